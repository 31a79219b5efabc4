// Stand-in for androidx.appcompat.app.ActionBar as AppCompat makes it for a toolbar (ToolbarActionBar; the
// code's names for it are app.dispatch.ToastActivityHolder and appbar/actionbar.ComputerQuizHolder): what
// base.ActivityRef.getSupportActionBar() gives, working on the framework action bar that the activity's
// toolbar became. windowCallback = the window's callback its menu goes through, decorToolbar.toolbar = the
// toolbar, getMenu() = the toolbar's menu.
package app.dispatch;

import android.app.ActionBar;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToastActivityHolder {
    public final Window.Callback windowCallback;
    public final DecorToolbar decorToolbar;
    private final ActionBar bar;

    public ToastActivityHolder(Toolbar toolbar, Window.Callback windowCallback, ActionBar bar) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
        this.bar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    public void hide() {
        bar.hide();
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
