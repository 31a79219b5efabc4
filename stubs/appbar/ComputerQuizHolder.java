// Stand-in for the AppCompat ToolbarActionBar (the code also names it actionbar.ComputerQuizHolder): an action
// bar drawn by a Toolbar; windowCallback = the window's callback its menu goes through, decorToolbar.toolbar =
// the toolbar, getMenu() = the toolbar's menu.
package appbar;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ComputerQuizHolder {
    public final Window.Callback windowCallback;
    public final DecorToolbar decorToolbar;

    public ComputerQuizHolder(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    public Menu getMenu() {
        return decorToolbar.toolbar.getMenu();
    }

    /** The toolbar wrapper. */
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
