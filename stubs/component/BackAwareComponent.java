// Stand-in for androidx.activity.ComponentDialog as the ads SDK's back-dispatch helpers take it: a dialog
// whose back events go through its OnBackInvokedDispatcher.
package component;

import android.app.Dialog;
import android.content.Context;

public class BackAwareComponent extends Dialog {
    public BackAwareComponent(Context context) {
        super(context);
    }
}
