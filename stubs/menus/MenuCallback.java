// Stand-in for the AppCompat MenuBuilder.Callback: an item was selected; the menu is ready to show.
package menus;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuPrepared(MenuModel menu);
}
