/*
 * Dismisses the confirmDialog2 of the GiveTestActivity reached through the owning
 * ActionClickListener's target, skipping it when it is absent or not showing; both index values do
 * the same thing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

public final class GiveTestDismissListener implements DialogInterface.OnClickListener {

    public final int index;
    /**
     * owner.target must be a GiveTestActivity, or every click fails with a ClassCastException.
     */
    public final ActionClickListener owner;

    public GiveTestDismissListener(ActionClickListener owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // The button argument n is not read, so every button wired to this listener behaves alike.
        switch (this.index) {
            case 0:
                if (((GiveTestActivity) this.owner.target).confirmDialog2 != null && ((GiveTestActivity) this.owner.target).confirmDialog2.isShowing()) {
                    ((GiveTestActivity) this.owner.target).confirmDialog2.dismiss();
                }
                break;

            default:
                if (((GiveTestActivity) this.owner.target).confirmDialog2 != null && ((GiveTestActivity) this.owner.target).confirmDialog2.isShowing()) {
                    ((GiveTestActivity) this.owner.target).confirmDialog2.dismiss();
                }
                break;
        }
    }
}
