/*
 * Handles a GiveTestActivity dialog button reached through an ActionClickListener holder. The
 * holder's target must be a GiveTestActivity, or the cast throws ClassCastException. Both branches
 * of the switch run the same steps, so mode does not change the outcome. Each branch closes
 * whichever of confirmDialog2 and exitDialog is showing, then opens SubscriptionActivity with
 * cameFromWhichAct set to GiveTestAct.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

final public class GiveTestSubscribeListener implements DialogInterface.OnClickListener
{
    public final ActionClickListener holder;
    public final int mode;

    public GiveTestSubscribeListener(ActionClickListener holder, int mode)
    {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (mode)
        {
            case 0:
            {
                GiveTestActivity a = (GiveTestActivity) holder.target;
                // Each dialog is checked for null and for being shown, so a dialog that was never
                // built or is already closed is skipped.
                if (a.confirmDialog2 != null && a.confirmDialog2.isShowing())
                {
                    a.confirmDialog2.dismiss();
                }
                if (a.exitDialog != null && a.exitDialog.isShowing())
                {
                    a.exitDialog.dismiss();
                }
                Intent intent = new Intent(a, SubscriptionActivity.class);
                intent.putExtra("cameFromWhichAct", "GiveTestAct");
                a.startActivity(intent);
                return;
            }
            default:
            {
                GiveTestActivity a = (GiveTestActivity) holder.target;
                if (a.confirmDialog2 != null && a.confirmDialog2.isShowing())
                {
                    a.confirmDialog2.dismiss();
                }
                if (a.exitDialog != null && a.exitDialog.isShowing())
                {
                    a.exitDialog.dismiss();
                }
                // Same intent as mode 0, including the cameFromWhichAct extra.
                Intent intent = new Intent(a, SubscriptionActivity.class);
                intent.putExtra("cameFromWhichAct", "GiveTestAct");
                a.startActivity(intent);
                return;
            }
        }
    }
}
