// Stand-in for androidx.appcompat.app.AppCompatActivity, the base of the app's activities (the code
// also names it i.i_2, app.base.ActivityRef, activitysupport.ActivityRef). Written on the framework
// Activity: the toolbar becomes the window's action bar, back presses go through an
// OnBackPressedDispatcher, fragments through this activity's FragmentManager.
package base;

import android.app.ActionBar;
import android.app.Activity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.s_2;

import app.dispatch.ToastActivityHolder;

public class ActivityRef extends Activity implements s_2 {
    private final OnBackPressedDispatcher backDispatcher =
            new OnBackPressedDispatcher(ActivityRef.super::onBackPressed);
    private ToastActivityHolder supportActionBar;
    private FragmentManager fragmentManager;

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    /** Runs the newest enabled back-press callback; with none, the framework's back (finish). */
    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /** Makes the toolbar this window's action bar (the themes have no decor action bar). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        ActionBar bar = getActionBar();
        supportActionBar = bar == null ? null : new ToastActivityHolder(toolbar, getWindow().getCallback(), bar);
    }

    public ToastActivityHolder getSupportActionBar() {
        return supportActionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
