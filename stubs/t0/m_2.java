// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand (R8 name t0.m_2): d(view) performs
// the command, true if it was handled.
package t0;

import android.view.View;

public interface m_2 {
    boolean d(View view);
}
