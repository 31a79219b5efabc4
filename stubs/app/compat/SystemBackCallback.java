// Stand-in for AppCompat's back-invoked callback type (the code names it app.compat.SystemBackCallback):
// an OnBackInvokedCallback that BackInvokedCompat registers at overlay priority.
package app.compat;

import android.window.OnBackInvokedCallback;

public interface SystemBackCallback extends OnBackInvokedCallback {
}
