// Stand-in for androidx.appcompat.app.ActionBar (the code's name for it is app.dispatch.ToastActivityHolder):
// what base.ActivityRef.getSupportActionBar() gives, working on the framework action bar that the
// activity's toolbar became.
package app.dispatch;

import android.app.ActionBar;

public final class ToastActivityHolder {
    private final ActionBar bar;

    public ToastActivityHolder(ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    public void hide() {
        bar.hide();
    }
}
