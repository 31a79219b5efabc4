// Stand-in for the AppCompat MenuBuilder: a Menu whose change updates can be held back (suspendUpdates) while
// it is rebuilt, and let through again (resumeUpdates).
package menus;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    protected boolean updatesSuspended;

    public void suspendUpdates() {
        updatesSuspended = true;
    }

    public void resumeUpdates() {
        updatesSuspended = false;
    }
}
