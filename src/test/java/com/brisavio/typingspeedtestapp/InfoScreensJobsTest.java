/*
 * Robolectric tests for the settings, language, about, help, how-to-use, typing rules, keyboard
 * setup, more apps, colour test, update and computer theory screens. Screens are reached from home
 * through AppStart or HomeJobsTest.fromDrawer, or built directly with Robolectric and idled by
 * open. The click helpers press a view in an activity or dialog, idle, and return the next Intent
 * recorded on the activity's shadow, or null when nothing started. shown walks only visible views,
 * looking for a TextView whose text starts with a prefix. Settings choices that relaunch the
 * screen are followed by tick, so later assertions act on the live activity.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensJobsTest {

    /**
     * Always enters settings through the home screen's settings text, so each call also builds a
     * fresh MainActivity.
     */
    static SettingsActivity settings() {
        return AppStart.open(AppStart.home(), R.id.open_settings_text, SettingsActivity.class);
    }

    /** Ticks a box of the settings screen; a choice that relaunches the screen is followed to the new one. */
    static SettingsActivity tick(SettingsActivity screen, int id) {
        ((CheckBox) screen.findViewById(id)).performClick();
        // When a choice finished the screen to relaunch it, the replacement SettingsActivity is
        // read with AppStart.next; otherwise the same instance comes back. Callers must reassign
        // the result, because the old instance is finishing.
        AppStart.idle(100);
        return screen.isFinishing() ? AppStart.next(screen, SettingsActivity.class) : screen;
    }

    @Test
    public void settingsProThemesAskAFreeUserForProAndStayUnchosen() {
        SettingsActivity screen = settings();
        int[] boxes = {R.id.theme_peach_check, R.id.theme_cool_check, R.id.theme_mint_check};
        String[] names = {"Pastel Peach", "Cool", "Pastel Mint"};
        for (int i = 0; i < boxes.length; i++) {
            CheckBox box = screen.findViewById(boxes[i]);
            box.performClick();
            assertEquals(names[i] + " Theme is available in Pro Version", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            AppStart.press(DialogInterface.BUTTON_NEUTRAL);
            assertFalse(box.isChecked());
            // This also proves no earlier start is still queued, so the next read after the
            // positive button sees only the subscription start.
            assertNull(shadowOf(screen).getNextStartedActivity());
            box.performClick();
            AppStart.press(DialogInterface.BUTTON_POSITIVE);
            assertFalse(box.isChecked());
            assertEquals(SubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(screen.settings.getPPTheme() || screen.settings.getCoolTm() || screen.settings.getPMTheme());
        assertTrue(((CheckBox) screen.findViewById(R.id.theme_default_check)).isChecked());
    }

    @Test
    public void settingsChoicesAreSavedAndApplied() {
        SettingsActivity screen = tick(settings(), R.id.theme_night_check);
        assertTrue(screen.settings.getNightTm());
        assertTrue(((CheckBox) screen.findViewById(R.id.theme_night_check)).isChecked());
        screen = tick(screen, R.id.text_small_check);
        assertTrue(screen.settings.getSmFontMode());
        screen = tick(screen, R.id.landscape_check);
        assertTrue(screen.settings.getLandscapeMode());
        screen = tick(screen, R.id.speed_medium_check);
        assertTrue(screen.settings.getHardLMode());
        assertFalse(screen.settings.getMediumLMode());
        screen = tick(screen, R.id.no_highlight_check);
        assertTrue(screen.settings.getNotHighlightMode());
        assertFalse(((CheckBox) screen.findViewById(R.id.highlight_check)).isChecked());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(home.getColor(R.color.night_status_bar), home.getWindow().getStatusBarColor());
        float background = Color.luminance(((ColorDrawable) home.findViewById(R.id.home_drawer).getBackground()).getColor());
        float text = Color.luminance(((TextView) home.findViewById(R.id.open_settings_text)).getCurrentTextColor());
        // Luminance runs from 0 to 1, so a gap above 0.5 needs text much lighter than the drawer
        // background. The message shows both values when it fails.
        assertTrue(background + " under " + text, text - background > 0.5f);
        // Checked within 0.001 because font scale is a float.
        assertEquals(1.02f, home.getResources().getConfiguration().fontScale, 0.001f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
    }

    @Test
    public void settingsMobileKeyboardOffAsksToConfirm() {
        SettingsActivity screen = settings();
        CheckBox off = screen.findViewById(R.id.sound_on_setting_check);
        off.performClick();
        assertTrue(screen.settings.getHideSoftK());
        AppStart.press(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(off.isChecked());
        assertFalse(screen.settings.getHideSoftK());
        assertTrue(((CheckBox) screen.findViewById(R.id.sound_off_check)).isChecked());
        off.performClick();
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(off.isChecked());
        assertTrue(screen.settings.getHideSoftK());
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((CheckBox) screen.findViewById(R.id.sound_on_setting_check)).isChecked());
    }

    /**
     * Builds and sets up the activity directly, without going through home, then idles 100 so work
     * posted during creation can run before the test reads the screen.
     */
    static <T extends Activity> T open(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        AppStart.idle(100);
        return screen;
    }

    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppStart.idle(100);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The view is found in the dialog, but the started intent is read from the shadow of the
     * activity passed in.
     */
    static Intent click(android.app.Dialog dialog, int id, Activity screen) {
        dialog.findViewById(id).performClick();
        AppStart.idle(100);
        return shadowOf(screen).getNextStartedActivity();
    }

    static boolean textShown(Activity screen, String start) {
        return shown(screen.getWindow().getDecorView(), start);
    }

    /**
     * A view that is not VISIBLE ends the search for its whole subtree, so text inside a hidden or
     * gone parent counts as not shown. The match is a prefix test on toString(), so an empty
     * prefix matches any visible TextView.
     */
    static boolean shown(View view, String start) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), start)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void languageChoiceIsSavedAndReturnsHome() {
        LanguageActivity screen = HomeJobsTest.fromDrawer(AppStart.home(), "Language", LanguageActivity.class);
        assertTrue(((CheckBox) screen.findViewById(R.id.englishCheckBox)).isChecked());
        Intent home = click(screen, R.id.hindiCheckBox);
        assertEquals(MainActivity.class.getName(), target(home));
        // The flag is masked out, so other flags set on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(screen.isFinishing());
        assertTrue(AppStart.prefs().getBoolean("HindiKrd", false));
        // The getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the assertion instead of passing by default.
        assertFalse(AppStart.prefs().getBoolean("EnglishTMode", true));

        screen = open(LanguageActivity.class);
        assertTrue(((CheckBox) screen.findViewById(R.id.hindiCheckBox)).isChecked());
        assertEquals(MainActivity.class.getName(), target(click(screen, R.id.englishCheckBox)));
        assertFalse(AppStart.prefs().getBoolean("HindiKrd", true));
        assertTrue(AppStart.prefs().getBoolean("EnglishTMode", false));

        screen = open(LanguageActivity.class);
        Intent viaContinue = click(screen, R.id.continueButton);
        // Continue, unlike a language box, marks the return with isLangUpdated set to
        // "yesUpdated".
        assertEquals("yesUpdated", viaContinue.getStringExtra("isLangUpdated"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndProStatusAndFindsNoPurchase() {
        AboutActivity screen = HomeJobsTest.fromDrawer(AppStart.home(), "About", AboutActivity.class);
        assertEquals(screen.getString(R.string.version_string_free), ((TextView) screen.findViewById(R.id.versionTextView)).getText().toString());
        assertEquals(screen.getString(R.string.version_free), ((TextView) screen.findViewById(R.id.versionLabelTv)).getText().toString());
        assertEquals(SubscriptionActivity.class.getName(), target(click(screen, R.id.proUserTextView)));

        click(screen, R.id.purchaseDetailstv);
        assertEquals("Checking...", ShadowToast.getTextOfLatestToast());
        AppStart.idle(4000);
        AlertDialog found = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(found.isShowing());
        assertEquals("No Purchased Plan Found", shadowOf(found).getTitle().toString());
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(found.isShowing());
        assertFalse(AppStart.prefs().getBoolean("IAProMode", false) || AppStart.prefs().getBoolean("SProMode", false));

        click(screen, R.id.cancelTextView);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void helpQueryRefusesAnEmptyMessageAndMailsAQuery() {
        HelpQueryActivity screen = HomeJobsTest.fromDrawer(AppStart.home(), "Help and queries", HelpQueryActivity.class);
        assertNull(click(screen, R.id.help_submit_button));
        assertEquals("No message entered. Please write your message first", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.query_input)).setText("Login");
        ((EditText) screen.findViewById(R.id.query_detail_input)).setText("My results are gone");
        Intent chooser = click(screen, R.id.help_submit_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Help(Login)(Typing Test App)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("App version: " + screen.getString(R.string.app_version_name) + "\nAndroid API: 35\nDevice: "));
        assertTrue(body, body.contains("\n\nNotification permission:not granted\nLauncher: "));
        assertTrue(body, body.endsWith("\n\nYour Message here: My results are gone"));
    }

    @Test
    public void howToUseAndTypingRulesShowTheirTextAndButtons() {
        AppStart.prefs().edit().putInt("StoreNoOfResult", 1).apply();
        MainActivity home = AppStart.home();
        shadowOf(home).clickMenuItem(R.id.opMainUsesGuide);
        HowToUseActivity howTo = AppStart.next(home, HowToUseActivity.class);
        assertTrue(textShown(howTo, "Pick a practice from the home screen"));
        TypingRulesActivity rules = AppStart.open(howTo, R.id.homeSetting_btn, TypingRulesActivity.class);
        assertTrue(textShown(rules, "Typing rules\n\n1."));
        // A RoboMenu filled through onCreateOptionsMenu exposes the item's visibility, which
        // clickMenuItem alone does not check.
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(rules);
        rules.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.op2RemoveAds).isVisible());
        shadowOf(rules).clickMenuItem(R.id.op2RemoveAds);
        // Cancel in the remove-ads dialog starts nothing and closes it. The dialog is opened again
        // before testing the go-pro button.
        assertNull(click(rules.dialog, R.id.dialog_cancel_text, rules));
        assertFalse(rules.dialog.isShowing());
        shadowOf(rules).clickMenuItem(R.id.op2RemoveAds);
        assertEquals(SubscriptionActivity.class.getName(), target(click(rules.dialog, R.id.go_pro_button, rules)));
        click(rules, R.id.back_text);
        assertTrue(rules.isFinishing());
        shadowOf(howTo).clickMenuItem(R.id.op2RemoveAds);
        // On the how-to-use screen, the remove-ads dialog's IAP button both starts
        // SubscriptionActivity and closes the dialog.
        assertEquals(SubscriptionActivity.class.getName(), target(click(howTo.removeAdsDialog, R.id.openIAP_btn, howTo)));
        assertFalse(howTo.removeAdsDialog.isShowing());
        shadowOf(howTo).clickMenuItem(R.id.navRate);
        assertEquals(Intent.ACTION_VIEW, shadowOf(howTo).getNextStartedActivity().getAction());
        click(howTo, R.id.backButton);
        assertTrue(howTo.isFinishing());
    }

    @Test
    public void keyboardSetupGuideLinksOpenTheirPages() {
        MainActivity home = AppStart.home();
        LearnTypingActivity learn = AppStart.open(home, R.id.learn_typing_button, LearnTypingActivity.class);
        learn.menuButton.performClick();
        // Keyboard setup is reached through the learn typing menu, using the entry chosen by
        // AppStart.pick(1).
        AppStart.pick(1);
        KeyboardSetupActivity setup = AppStart.next(learn, KeyboardSetupActivity.class);
        int[] links = {R.id.enableKeyboardText, R.id.keyboardIconView, R.id.selectKeyboardText, R.id.settingsIconView};
        // The links come in pairs, text then icon: the first two lead to the same keyboard page
        // and the last two to the same OTG cable page.
        String[] pages = {"best-desktop-keyboard-for-typing/", "best-desktop-keyboard-for-typing/", "best-otg-cable-for-typing/", "best-otg-cable-for-typing/"};
        for (int i = 0; i < links.length; i++) {
            Intent page = click(setup, links[i]);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString(), page.getDataString().endsWith(pages[i]));
        }
        shadowOf(setup).clickMenuItem(R.id.opMainMoreApps);
        assertEquals(MoreAppsActivity.class.getName(), target(shadowOf(setup).getNextStartedActivity()));
        click(setup, R.id.dismissText);
        assertTrue(setup.isFinishing());
    }

    @Test
    public void moreAppsEntriesOpenTheirLinks() {
        MainActivity home = AppStart.home();
        shadowOf(home).clickMenuItem(R.id.opMainMoreApps);
        MoreAppsActivity screen = AppStart.next(home, MoreAppsActivity.class);
        // Every child of the entries list must open a store link, and collecting the links in a
        // set checks that they are distinct.
        ViewGroup entries = screen.findViewById(R.id.moreAppsEntries);
        java.util.Set<String> links = new java.util.HashSet<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).performClick();
            Intent link = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertTrue(link.getDataString().startsWith("https://play.google.com/store/apps/"));
            links.add(link.getDataString());
        }
        // The count is checked after the loop because a list with no children would pass the loop
        // untouched. Twelve children with twelve distinct links means no two entries share a link.
        assertEquals(12, entries.getChildCount());
        assertEquals(12, links.size());
    }

    @Test
    public void colourTestOpensInTheChosenThemeColours() {
        // With NightTm saved as true before creation, the colour test screen takes the night-mode
        // dark primary colour for its status bar.
        AppStart.prefs().edit().putBoolean("NightTm", true).apply();
        ColorTestActivity screen = open(ColorTestActivity.class);
        assertTrue(textShown(screen, "Colour test"));
        assertEquals(screen.getColor(R.color.colorPrimaryDarkNightMode), screen.getWindow().getStatusBarColor());
    }

    @Test
    public void updateOpensTheStoreLaterBlinksAndBackFollowsTheRequirement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .putExtra("updateDesc", "Bug fixes. We strongly recommend to update.");
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.update_message_text)).getText().toString().startsWith("Bug fixes."));
        assertNull(click(screen, R.id.update_later_text));
        assertEquals(screen.updateButton, screen.blinkAnimator.getTarget());
        for (int press = 1; press <= 2; press++) {
            screen.getOnBackPressedDispatcher().onBackPressed();
            assertEquals("You should Update this app", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.updateDialog.isShowing());
        AppStart.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));
        assertTrue(screen.isFinishing());

        // Built without the extra: here the update button opens the store and then MainActivity,
        // and back goes home on the first press.
        screen = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        screen.findViewById(R.id.update_button).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
        // Starts are read in order, so the store link is consumed first and MainActivity second.
        assertEquals(MainActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void updateWithNoAppForTheStoreLinkFinishesWithoutCrashing() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // installed activity resolves. The store link then has no handler, and the screen must
        // still finish on both paths.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .putExtra("updateDesc", "Bug fixes. We strongly recommend to update.");
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        for (int press = 1; press <= 3; press++) {
            screen.getOnBackPressedDispatcher().onBackPressed();
        }
        assertTrue(screen.updateDialog.isShowing());
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        screen.findViewById(R.id.update_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void computerTheoryShowsSixteenTabsAndTheChosenPage() {
        AppStart.prefs().edit().putInt("StoreNoOfQuizR", 9).apply();
        MainActivity home = AppStart.home();
        CompTheoryActivity screen = AppStart.open(home, R.id.computer_theory_button, CompTheoryActivity.class);
        assertTrue(screen.isAdEligibleLevel());
        String[] pages = screen.getResources().getStringArray(R.array.theory_pages);
        assertEquals(16, screen.tabLayout.getTabCount());
        assertEquals("Topic 1", screen.tabLayout.getTabAt(0).view.getText().toString());
        assertTrue(textShown(screen, pages[0]));
        // Clicking tab 5 moves both the pager and the selected tab to index 5. Page 0's text is
        // then no longer visible, which shown detects through the visibility check.
        screen.tabLayout.getTabAt(5).view.performClick();
        AppStart.idle(100);
        assertEquals(5, screen.viewPager.getCurrentItem());
        assertEquals(5, screen.tabLayout.getSelectedTabPosition());
        assertTrue(textShown(screen, pages[5]));
        assertFalse(textShown(screen, pages[0]));
    }
}
