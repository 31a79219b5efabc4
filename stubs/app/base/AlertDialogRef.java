// Stand-in for androidx.appcompat.app.AlertDialog (the code names it app.base.AlertDialogRef): the framework
// AlertDialog.
package app.base;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogRef extends AlertDialog {
    public AlertDialogRef(Context context) {
        super(context);
    }
}
