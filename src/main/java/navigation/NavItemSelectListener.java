/*
 * Routes a tap on a MainActivity drawer item. The drawer is closed first. The item id then either
 * starts one of seven screens or is passed to the activity's options-menu handler, so the drawer
 * and the options menu share one set of actions for every other id. The listener keeps the
 * activity it serves and an int kind.
 */
package navigation;

import android.content.Intent;
import android.view.MenuItem;

import com.brisavio.typingspeedtestapp.AboutActivity;
import com.brisavio.typingspeedtestapp.HelpQueryActivity;
import com.brisavio.typingspeedtestapp.LanguageActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.OwnWordsActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;
import com.google.android.material.navigation.NavigationView;

/**
 * The home screen's drawer items (kind 6). The drawer closes first; the pro, own-words, about,
 * help, language and the two other reminder items open their screens, and every other item does
 * what the options menu item of the same id does.
 */
public final class NavItemSelectListener implements NavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    /**
     * Supplies both the drawer that is closed and the Context for every Intent, so its
     * drawerLayout must be set before any item can be selected.
     */
    public final MainActivity activity;

    public NavItemSelectListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes before the branch runs, so it is also shut for ids that fall through
        // to onOptionsItemSelected.
        activity.drawerLayout.closeDrawers();
        // Ids are compared in order against the seven screen items, and the first match wins. An
        // id matching none reaches the else branch.
        if (item.getItemId() == R.id.navPro) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        } else if (item.getItemId() == R.id.navOwnWords) {
            activity.startActivity(new Intent(activity, OwnWordsActivity.class));
        } else if (item.getItemId() == R.id.navAbout) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else if (item.getItemId() == R.id.navHelpQuery) {
            activity.startActivity(new Intent(activity, HelpQueryActivity.class));
        } else if (item.getItemId() == R.id.navLanguage) {
            activity.startActivity(new Intent(activity, LanguageActivity.class));
        } else if (item.getItemId() == R.id.navDailyReminder) {
            activity.startActivity(new Intent(activity, ReminderActivity3.class));
        } else if (item.getItemId() == R.id.navBackgroundReminders) {
            activity.startActivity(new Intent(activity, TypingReminderActivity2.class));
        } else {
            // The boolean returned by onOptionsItemSelected is not used. For an id that method
            // does not handle, the only visible effect is the closed drawer.
            activity.onOptionsItemSelected(item);
        }
        // Returning true tells NavigationView the item was handled, so it shows the item as
        // selected in every branch.
        return true;
    }
}
