/*
 * Robolectric tests that drive the home screen through its buttons, drawer, options menu, share
 * and rate prompts and the back-press exit dialog. They check which activity each action starts
 * and what it writes to shared preferences. The static helpers click a view, idle, and return the
 * next started Intent from the activity's shadow. findText and fromDrawer are also used by
 * InfoScreensJobsTest to reach drawer items by their visible title. Many tests seed preference
 * counters such as StoreNoOfResult before building MainActivity, because the prompt shown at
 * creation depends on those saved values.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.storage.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Looks the view up by id and hands it to clickView, so an id missing from the layout fails
     * with a NullPointerException at performClick rather than returning null.
     */
    static Intent click(MainActivity home, int id) {
        return clickView(home, home.findViewById(id));
    }

    /**
     * Clicks, idles 100 through AppStart, then pops the next started Intent from the shadow. It
     * returns null when the click started nothing, which tests check with assertNull. Each
     * getNextStartedActivity call consumes one intent, so a second read returns the following
     * start, not the same one.
     */
    static Intent clickView(android.app.Activity a, View view) {
        view.performClick();
        AppStart.idle(100);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Works only for explicit intents: a chooser or an ACTION_VIEW link has no component, and this
     * throws on it. Tests check the action of those intents instead.
     */
    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void homeButtonsOpenTheirScreensForAFreeUserWhenNoAdLoads() {
        MainActivity home = AppStart.home();
        assertEquals("words", AppStart.open(home, R.id.word_practice_button, WordPractActivity.class).getIntent().getStringExtra("wordsOrNumbers"));
        assertEquals("numbers", AppStart.open(home, R.id.number_practice_button, WordPractActivity.class).getIntent().getStringExtra("wordsOrNumbers"));
        AppStart.open(home, R.id.char_practice_button, CharPractActivity.class);
        AppStart.open(home, R.id.sentence_practice_button, SentencePractActivity.class);
        // Clicked directly instead of through AppStart.open so the modes set by the click can be
        // read before the started activity is taken with AppStart.next.
        home.findViewById(R.id.typing_test_button).performClick();
        assertTrue(home.settings.getExmMode());
        assertFalse(home.settings.getPrcMode());
        assertTrue(home.settings.getNotHighlightMode());
        assertTrue(home.settings.getHideRMode());
        assertTrue(home.settings.getMnlScrMode());
        AppStart.next(home, GiveTestActivity.class);
        // AdCounter still reads 0 after the typing test starts, so a start with no ad loaded does
        // not count toward it.
        assertEquals(0, AppStart.prefs().getInt("AdCounter", 0));
        AppStart.open(home, R.id.computer_theory_button, CompTheoryActivity.class);
        AppStart.open(home, R.id.computer_quiz_button, ComputerQuizActivity.class);
        AppStart.open(home, R.id.learn_typing_button, LearnTypingActivity.class);
        AppStart.open(home, R.id.open_settings_text, SettingsActivity.class);
        AppStart.open(home, R.id.try_pro_text, SubscriptionActivity.class);
    }

    @Test
    public void offlineFreeUserGetsLearnTypingOnTheTwentySecondTap() {
        AppStart.offline();
        MainActivity home = AppStart.home();
        // The no-internet dialog is checked only after idling 3500, so the first assertion depends
        // on that much simulated time passing.
        AppStart.idle(3500);
        assertTrue(home.noInternetDialog.isShowing());
        // Closes the dialog shown at startup, so each loop pass starts with it hidden and can
        // prove the tap itself reopened it.
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        for (int tap = 1; tap <= 21; tap++) {
            assertNull(click(home, R.id.learn_typing_button));
            assertTrue(home.noInternetDialog.isShowing());
            AppStart.press(DialogInterface.BUTTON_POSITIVE);
            assertFalse(home.noInternetDialog.isShowing());
        }
        assertEquals(21, home.settings.getStoreIDS());
        assertEquals(LearnTypingActivity.class.getName(), target(click(home, R.id.learn_typing_button)));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity home = AppStart.home();
        click(home, R.id.open_menu_text);
        assertTrue(androidx.drawerlayout.widget.DrawerLayout.isDrawerOpen(home.drawerLayout.findDrawerWithGravity(android.view.Gravity.START)));
        // Each row pairs a drawer item's visible title with the class its click must start. The
        // title is also the assertion message, so a failure names the item.
        String[][] rows = {
                {"Get Pro", SubscriptionActivity.class.getName()},
                {"Own paragraphs (Pro)", OwnWordsActivity.class.getName()},
                {"Typing rules", TypingRulesActivity.class.getName()},
                {"How to use", HowToUseActivity.class.getName()},
                {"Reminders", TypingReminderActivity.class.getName()},
                {"Computer quiz", ComputerQuizActivity.class.getName()},
                {"Typing history", TypingHistoryActivity.class.getName()},
                {"Quiz history", QuizHistoryActivity.class.getName()},
                {"More apps", MoreAppsActivity.class.getName()},
                {"Daily reminder", ReminderActivity3.class.getName()},
                {"Background reminders", TypingReminderActivity2.class.getName()},
                {"Language", LanguageActivity.class.getName()},
                {"Help and queries", HelpQueryActivity.class.getName()},
                {"About", AboutActivity.class.getName()},
        };
        for (String[] row : rows) {
            // The drawer is opened only once, before the loop, and each item is found again by
            // title in the nav view on every pass.
            Intent intent = clickView(home, findText(home.findViewById(R.id.home_nav_view), row[0]));
            assertEquals(row[0], row[1], target(intent));
        }
        // Share starts a chooser rather than an explicit screen, so its action is checked, and the
        // drawer is closed afterwards.
        Intent share = clickView(home, findText(home.findViewById(R.id.home_nav_view), "Share the app"));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertFalse(androidx.drawerlayout.widget.DrawerLayout.isDrawerOpen(home.drawerLayout.findDrawerWithGravity(android.view.Gravity.START)));
    }

    /** Opens the drawer of the home screen and the screen that its item of this title starts. */
    static <T extends android.app.Activity> T fromDrawer(MainActivity home, String title, Class<T> type) {
        // The item is clicked with performClick instead of clickView so its started intent stays
        // queued for AppStart.next to read; clickView would consume it.
        click(home, R.id.open_menu_text);
        findText(home.findViewById(R.id.home_nav_view), title).performClick();
        AppStart.idle(100);
        return AppStart.next(home, type);
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text matches exactly,
     * compared by characters with contentEquals. It also matches views that are not visible.
     * Returns null when nothing matches, and callers then fail at performClick.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void optionsMenuItemsOpenTheirScreens() {
        MainActivity home = AppStart.home();
        // ids and screens are parallel arrays of length 9: the menu item at index i must start the
        // class at index i.
        int[] ids = {R.id.opMainTypingRules, R.id.opMainUsesGuide, R.id.opMainReminder, R.id.opMainOwnWords, R.id.opMainPro,
                R.id.opMainCompQuiz, R.id.opMainTypingHistory, R.id.opMainCompHistory, R.id.opMainMoreApps};
        Class<?>[] screens = {TypingRulesActivity.class, HowToUseActivity.class, TypingReminderActivity.class, OwnWordsActivity.class,
                SubscriptionActivity.class, ComputerQuizActivity.class, TypingHistoryActivity.class, QuizHistoryActivity.class,
                MoreAppsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // clickMenuItem returns true only when the activity handled the item, so an item
            // missing from the menu fails here.
            assertTrue(shadowOf(home).clickMenuItem(ids[i]));
            assertEquals(screens[i].getName(), target(shadowOf(home).getNextStartedActivity()));
        }
        // Share opens a chooser; the inner ACTION_SEND intent is unwrapped from EXTRA_INTENT to
        // check the store link in its text.
        shadowOf(home).clickMenuItem(R.id.opMainShare);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp"));
    }

    @Test
    public void sharePromptAtTheFifteenthResult() {
        AppStart.prefs().edit().putInt("StoreNoOfResult", 15).apply();
        MainActivity home = AppStart.home();
        assertTrue(home.promoDialog.isShowing());
        Intent chooser = clickView(home, home.promoDialog.findViewById(R.id.dialog_submit_button));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertFalse(home.promoDialog.isShowing());
        assertEquals(16, home.settings.getStoreNoOfResult());

        AppStart.prefs().edit().putInt("StoreNoOfResult", 37).apply();
        // A new activity is built so that creation reads the freshly saved count of 37.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(clickView(home, home.promoDialog.findViewById(R.id.dialog_later_button)));
        assertFalse(home.promoDialog.isShowing());
        assertEquals(38, home.settings.getStoreNoOfResult());
    }

    @Test
    public void ratePromptFiveStarsOpensTheStoreAndLaterSkips() {
        AppStart.prefs().edit().putInt("StoreNoOfResult", 5).apply();
        MainActivity home = AppStart.home();
        assertTrue(home.ratePromptDialog.isShowing());
        Intent store = clickView(home, home.ratePromptDialog.findViewById(R.id.star5_image));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
        assertTrue(AppStart.prefs().getBoolean("StoreAlreadyRated", false));
        assertEquals(6, home.settings.getStoreNoOfResult());
        assertFalse(home.ratePromptDialog.isShowing());

        // StoreAlreadyRated is cleared first because, as the last test shows, a true flag stops
        // ratePromptDialog from being created at all.
        AppStart.prefs().edit().putBoolean("StoreAlreadyRated", false).putInt("StoreNoOfResult", 7).apply();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(clickView(home, home.ratePromptDialog.findViewById(R.id.dialog_later_button)));
        assertFalse(home.ratePromptDialog.isShowing());
        assertEquals(8, home.settings.getStoreNoOfResult());
        assertFalse(AppStart.prefs().getBoolean("StoreAlreadyRated", false));

        AppStart.prefs().edit().putInt("StoreNoOfResult", 42).apply();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent noStars = clickView(home, home.ratePromptDialog.findViewById(R.id.dialog_submit_button));
        assertEquals(Intent.ACTION_VIEW, noStars.getAction());
        assertTrue(AppStart.prefs().getBoolean("StoreAlreadyRated", false));
        assertEquals(43, home.settings.getStoreNoOfResult());
    }

    /** Home at a rating count: the rate prompt, 2 stars, Submit, "Why 2 star only?", Send feedback. */
    static MainActivity feedbackBox() {
        AppStart.prefs().edit().putInt("StoreNoOfResult", 26).apply();
        MainActivity home = AppStart.home();
        home.ratePromptDialog.findViewById(R.id.star2_image).performClick();
        // With two stars picked, Submit starts nothing and opens an AlertDialog whose title keeps
        // its leading spaces. Its positive button then opens promptDialog for typed feedback.
        assertNull(clickView(home, home.ratePromptDialog.findViewById(R.id.dialog_submit_button)));
        assertEquals("        Why 2 star only?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.promptDialog.isShowing());
        return home;
    }

    @Test
    public void ratePromptLowStarsSendsFeedbackMail() {
        MainActivity home = feedbackBox();
        clickView(home, home.promptDialog.findViewById(R.id.input_cancel_text));
        assertFalse(home.promptDialog.isShowing() || home.ratePromptDialog.isShowing());

        home = feedbackBox();
        ((EditText) home.promptDialog.findViewById(R.id.dialog_input)).setText("Needs more lessons");
        Intent chooser = clickView(home, home.promptDialog.findViewById(R.id.input_ok_button));
        assertFalse(home.promptDialog.isShowing());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Feedback(Typing Test App)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("App version: " + home.getString(R.string.app_version_name) + "\nAndroid API: 35\n"));
        // The rating line holds one white star, U+2606, per star chosen, so two stars give two
        // characters.
        assertTrue(body, body.endsWith("Notification Permission: denied\n\nRating: \u2606\u2606\n\nYour feedback here: Needs more lessons"));
        assertFalse(home.ratePromptDialog.isShowing());
        assertTrue(AppStart.prefs().getBoolean("StoreAlreadyRated", false));
    }

    @Test
    public void ratePromptNoThanksAsksWhetherAlreadyRated() {
        AppStart.prefs().edit().putInt("StoreNoOfResult", 8).putInt("StoreIDS", 4).apply();
        MainActivity home = AppStart.home();
        clickView(home, home.ratePromptDialog.findViewById(R.id.dialog_no_thanks_button));
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Have you already rated this app?", shadowOf(sure).getMessage().toString());
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(sure.isShowing());
        assertEquals(0, home.settings.getStoreIDS());
    }

    @Test
    public void backShowsTheExitDialogNoStaysYesResetsModesAndCloses() {
        MainActivity home = AppStart.home();
        AppPrefs settings = home.settings;
        settings.setNotHighlightMode(true);
        settings.setExmMode(true);
        settings.setMnlScrMode(true);
        settings.setHideRMode(true);
        settings.setLandscapeMode(true);
        // Seeded high so the reset is visible: MainBackP goes from 151 to 1, StoreNoOfResult from
        // 155 to 5, and NRS150CRS ends at 1.
        AppStart.prefs().edit().putInt("MainBackP", 151).putInt("StoreNoOfResult", 155).apply();
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.fullScreenDialog.isShowing());
        home.fullScreenDialog.findViewById(R.id.exit_no_button).performClick();
        assertFalse(home.fullScreenDialog.isShowing());
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.fullScreenDialog.isShowing());
        home.fullScreenDialog.findViewById(R.id.exit_yes_button).performClick();
        assertTrue(home.isFinishing());
        assertFalse(settings.getNotHighlightMode());
        assertTrue(settings.getHighlightMode());
        assertFalse(settings.getExmMode());
        assertFalse(settings.getMnlScrMode());
        assertTrue(settings.getAScrMode());
        assertFalse(settings.getHideRMode());
        assertTrue(AppStart.prefs().getBoolean("InstantRMode", false));
        assertFalse(settings.getLandscapeMode());
        assertEquals(1, settings.getMainBackP());
        assertEquals(5, settings.getStoreNoOfResult());
        assertEquals(1, settings.getNRS150CRS());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        MainActivity home = AppStart.home();
        click(home, R.id.open_menu_text);
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(androidx.drawerlayout.widget.DrawerLayout.isDrawerOpen(home.drawerLayout.findDrawerWithGravity(android.view.Gravity.START)));
        assertNull(home.fullScreenDialog);
    }

    @Test
    public void exitDialogOfAFreeUserSuggestsAnotherApp() {
        AppStart.prefs().edit().putInt("MainBackP", 3).apply();
        MainActivity home = AppStart.home();
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.fullScreenDialog.isShowing());
        Intent store = clickView(home, home.fullScreenDialog.findViewById(R.id.install_app_button));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void ratePromptOnlyAtTheCountsGivenForAFreeUser() {
        // Each case is {StoreNoOfResult, NRS150CRS, 1 if the rate prompt must show}. A count of 5
        // shows the prompt at the default NRS150CRS of 0, as the earlier test shows, but not when
        // NRS150CRS is 1. 61 with 1 shows it, and 14 with 0 and 137 with 2 do not.
        int[][] cases = {{14, 0, 0}, {5, 1, 0}, {61, 1, 1}, {137, 2, 0}};
        for (int[] c : cases) {
            AppStart.prefs().edit().putInt("StoreNoOfResult", c[0]).putInt("NRS150CRS", c[1]).apply();
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // ratePromptDialog is null when no prompt was built, so the guard turns that into "not
            // showing" instead of a NullPointerException.
            assertEquals(c[0] + "/" + c[1], c[2] == 1, home.ratePromptDialog != null && home.ratePromptDialog.isShowing());
        }
        // Once StoreAlreadyRated is true, the field is never assigned on creation.
        AppStart.prefs().edit().putBoolean("StoreAlreadyRated", true).apply();
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().ratePromptDialog);
    }
}
