/*
 * Routes taps on the learn screen's popup menu. Item ids 1 to 8 each start a screen, build and
 * show a rating dialog, or open a web page, all through the LearnTypingActivity reached via the
 * owner's target. Every call returns true, including ids with no case, so the popup treats each
 * tap as handled.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.HowToUseActivity;
import com.brisavio.typingspeedtestapp.KeyboardSetupActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.MoreAppsActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SettingsActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;
import com.brisavio.typingspeedtestapp.TypingRulesActivity;

import np.NPFog;

public final class LearnMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Its target must be the LearnTypingActivity. The rating dialog's click listeners receive this
     * object, so they can reach the same activity.
     */
    public final ScreenClickListener2 owner;

    public LearnMenuListener(ScreenClickListener2 activity) {
        owner = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // owner.target must be a LearnTypingActivity, otherwise this cast throws before any item is
        // handled.
        LearnTypingActivity activity = (LearnTypingActivity) owner.target;
        // Ids 1 to 5 and 8 each launch an explicit activity with no extras.
        switch (item.getItemId()) {
            case (1) -> {
                Intent keyboardSetup = new Intent(activity, KeyboardSetupActivity.class);
                activity.startActivity(keyboardSetup);
                return true;
            }
            case (2) -> {
                Intent howToUse = new Intent(activity, HowToUseActivity.class);
                activity.startActivity(howToUse);
                return true;
            }
            case (3) -> {
                Intent typingRules = new Intent(activity, TypingRulesActivity.class);
                activity.startActivity(typingRules);
                return true;
            }
            case (4) -> {
                Intent reminderIntent = new Intent(activity, TypingReminderActivity.class);
                activity.startActivity(reminderIntent);
                return true;
            }
            case (5) -> {
                Intent settingsIntent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(settingsIntent);
                return true;
            }
            case (6) -> {
                // The new dialog is stored in both rateDialog and subscriptionDialog, so either
                // field refers to it afterwards. Because it is non-cancelable, back presses and
                // outside taps do not close it; only its own views can.
                activity.subscriptionDialog = activity.rateDialog = new Dialog(activity, R.style.CenterScreenDialog);
                activity.rateDialog.setContentView(NPFog.d((2119431812)));
                activity.rateDialog.setCancelable(false);
                // findViewById returns null for an id that is not in the inflated layout, and the
                // setOnClickListener calls below would then throw NullPointerException.
                LinearLayout mainRateLayout = activity.rateDialog.findViewById(NPFog.d((2119628673)));
                Button notNow = activity.rateDialog.findViewById(NPFog.d((2119628514)));
                TextView rate = activity.rateDialog.findViewById(NPFog.d((2119628482)));
                // A tap on the layout goes to a ScreenClickListener2 with code 5. The two buttons
                // share LearnTypingClickListener2 and are told apart by 0 for not now and 1 for
                // rate.
                mainRateLayout.setOnClickListener(new ScreenClickListener2(5, this));
                notNow.setOnClickListener(new LearnTypingClickListener2(this, 0));
                rate.setOnClickListener(new LearnTypingClickListener2(this, 1));
                activity.rateDialog.show();
                return true;
            }
            case (7) -> {
                // Opening the page needs an app that handles ACTION_VIEW. If startActivity throws,
                // for example ActivityNotFoundException, the error is only logged and the tap
                // still counts as handled.
                try {
                    Uri uri = Uri.parse("https://typingapp.example/best-desktop-keyboard-for-typing/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            case (8) -> {
                Intent intent = new Intent(activity, MoreAppsActivity.class);
                activity.startActivity(intent);
                return true;
            }
        }
        // Reached only by ids outside 1 to 8.
        return true;
    }
}
