// Stand-in for androidx.activity.ComponentActivity as the ads SDK's back-dispatch helpers take it: an
// activity whose back events go through its OnBackInvokedDispatcher.
package component;

import android.app.Activity;

public class BackAwareActivity extends Activity {
}
