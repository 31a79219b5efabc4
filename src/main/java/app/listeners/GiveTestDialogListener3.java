/*
 * Handles a GiveTestActivity dialog button, reaching the activity and its two check boxes through
 * the CheckBoxToggleListener holder. Mode 0 closes the open dialogs and opens
 * SubscriptionActivity, tagging the intent with GiveTestAct under cameFromWhichAct. Any other mode
 * opens nothing and switches back to the default setting.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

final public class GiveTestDialogListener3 implements DialogInterface.OnClickListener
{
    public final CheckBoxToggleListener holder;
    public final int mode;

    public GiveTestDialogListener3(CheckBoxToggleListener holder, int mode)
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
                GiveTestActivity a = holder.activity;
                // The null checks cover dialogs the activity has not built yet; isShowing skips
                // dialogs already closed.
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
                // checkOwn is cleared and checkDefault is set, each paired with its stored setting
                // so the boxes and preferences stay in step. Only confirmDialog2 is dismissed on
                // this path.
                holder.checkOwn.setChecked(false);
                GiveTestActivity a = holder.activity;
                a.settings.setOwnWMode(false);
                holder.checkDefault.setChecked(true);
                a.settings.setDefaultPW(true);
                if (a.confirmDialog2 != null && a.confirmDialog2.isShowing())
                {
                    a.confirmDialog2.dismiss();
                }
                return;
            }
        }
    }
}
