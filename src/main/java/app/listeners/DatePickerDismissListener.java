/*
 * Closes the confirmation dialog of a GiveTestActivity, reached through a ScreenClickListener2,
 * when a dialog button is pressed. The dialog and which arguments are ignored: the confirmDialog2
 * field is what gets closed, whatever dialog sent the click.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

/**
 * Every mode does the same thing, closing confirmDialog2 when it is showing. The mode only tells
 * call sites apart. host.target must hold a GiveTestActivity, or the cast throws ClassCastException.
 */
public final class DatePickerDismissListener implements DialogInterface.OnClickListener {
    /**
     * Picks the case in onClick; values outside 0 to 4 fall to the default case, which behaves the
     * same.
     */
    public final int mode;
    /**
     * host.target is read on each click, not at construction, so the activity affected is the one
     * host holds when the button is pressed.
     */
    public final ScreenClickListener2 host;

    public DatePickerDismissListener(ScreenClickListener2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode){
            case 0: {
                // The null check comes first, so a click before confirmDialog2 is ever assigned
                // does nothing, and dismiss runs only while the dialog is showing.
                if (((GiveTestActivity) host.target).confirmDialog2 != null)
                    if (((GiveTestActivity) host.target).confirmDialog2.isShowing())
                        ((GiveTestActivity) host.target).confirmDialog2.dismiss();
                break;
            }
            case 1: {
                if (((GiveTestActivity) host.target).confirmDialog2 != null)
                    if (((GiveTestActivity) host.target).confirmDialog2.isShowing())
                        ((GiveTestActivity) host.target).confirmDialog2.dismiss();
                break;
            }
            case 2: {
                if (((GiveTestActivity) host.target).confirmDialog2 != null)
                    if (((GiveTestActivity) host.target).confirmDialog2.isShowing())
                        ((GiveTestActivity) host.target).confirmDialog2.dismiss();
                break;
            }
            case 3: {
                if (((GiveTestActivity) host.target).confirmDialog2 != null)
                    if (((GiveTestActivity) host.target).confirmDialog2.isShowing())
                        ((GiveTestActivity) host.target).confirmDialog2.dismiss();
                break;
            }
            case 4: {
                if (((GiveTestActivity) host.target).confirmDialog2 != null)
                    if (((GiveTestActivity) host.target).confirmDialog2.isShowing())
                        ((GiveTestActivity) host.target).confirmDialog2.dismiss();
                break;
            }
            default: {
                if (((GiveTestActivity) host.target).confirmDialog2 != null)
                    if (((GiveTestActivity) host.target).confirmDialog2.isShowing())
                        ((GiveTestActivity) host.target).confirmDialog2.dismiss();
                break;
            }
        }
    }
}
