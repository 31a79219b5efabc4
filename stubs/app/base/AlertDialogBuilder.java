// Stand-in for the parameters of androidx.appcompat.app.AlertDialog.Builder (AlertController.AlertParams;
// the code names it app.base.AlertDialogBuilder): what a dialog is built from.
package app.base;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }
}
