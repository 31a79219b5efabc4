package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Test helper: runs the app from its launcher activity the way a user starts it. */
public final class AppStart {

    private AppStart() {
    }

    /** No network from now on. */
    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Lets the main looper run the app's posted work for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts SplashActivity, lets it route and opens the screen it hands over to, which must be MainActivity. */
    public static MainActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(5000);
        return next(splash, MainActivity.class);
    }

    /** Opens the activity that `from` started last, which must be of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        Intent asked = shadowOf(activity).peekNextStartedActivity();
        if (asked != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.getAction())) {
            shadowOf(activity).getNextStartedActivity(); // the system's permission dialog, left unanswered
        }
        return activity;
    }

    /** Clicks the view `id` of `from` (or else its options-menu item `id`) and opens the activity that starts, of the given type. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        View view = from.findViewById(id);
        if (view != null) {
            view.performClick();
        } else {
            shadowOf(from).clickMenuItem(id);
        }
        idle(100);
        return next(from, type);
    }

    /** The app's settings file, as AppPrefs keeps it. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spFile", Context.MODE_PRIVATE);
    }

    /** Types the text one key at a time, as the soft keyboard does. */
    public static void type(EditText input, String text) {
        for (char c : text.toCharArray()) {
            input.append(String.valueOf(c));
        }
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the alert dialog shown last. */
    public static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(100);
    }

    /** Clicks the item with this title in the popup menu shown last. */
    public static void pick(String title) {
        pick(title, 0);
    }

    /** Clicks the item with this id in the popup menu shown last. */
    public static void pick(int itemId) {
        pick(null, itemId);
    }

    private static void pick(String title, int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title == null ? menu.getItem(i).getItemId() == itemId : title.contentEquals(menu.getItem(i).getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + (title == null ? itemId : title));
    }
}
