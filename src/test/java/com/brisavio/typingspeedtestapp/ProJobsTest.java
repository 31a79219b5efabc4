/*
 * Robolectric tests that follow a Play Billing purchase from the pro screen into the app's pro
 * flags, its stored order id, its thank-you and plan-detail dialogs, the splash routing and the
 * unlocked or ad-free screens. The purchase helper builds the Purchase JSON, openPro reaches the
 * pro screen from home, and splash starts the app at a chosen open count. Each test adds purchases
 * through the static test hook, waits with AppStart.idle so the queued billing answer is handled,
 * then reads flags from prefs and dialogs from ShadowAlertDialog. The @Before/@After hook empties
 * the hook's store, so each test starts with no purchase.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import app.listeners.QuizDatabaseHelper;
import billing.BillingConnection;
import com.android.billingclient.api.Purchase;
import lecho.lib.hellocharts.view.ColumnChartView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The pro screen, the purchase path and the pro checks. Billing answers unpaid; only
 * BillingConnection.addTestPurchase gives it a purchase, which the app then handles as its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ProJobsTest {

    /** A purchased, not yet acknowledged purchase of the product, as Play Billing reports it. */
    static Purchase purchase(String product, String token) throws Exception {
        // The order id is fixed so later asserts can find "GPA.0001" under OrderId and in About's
        // details. acknowledged is false so acknowledging is left to the app; product and token
        // vary so each test can pick a plan type.
        return new Purchase(new JSONObject().put("orderId", "GPA.0001").put("purchaseToken", token)
                .put("productIds", new JSONArray().put(product)).put("purchaseState", 1)
                .put("purchaseTime", 1700000000000L).put("acknowledged", false).toString());
    }

    /** Home, then Try Pro. */
    static SubscriptionActivity openPro() {
        return AppStart.open(AppStart.home(), R.id.try_pro_text, SubscriptionActivity.class);
    }

    /** Starts the app online at the given open count and lets the splash route. */
    static SplashActivity splash(int openCount) {
        // The count is written before the activity is built so the splash reads it on creation;
        // with this stored value, 3 goes home while 4 and 149 open the pro screen.
        AppStart.prefs().edit().putInt("MainBackP", openCount).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.idle(5000);
        return splash;
    }

    /**
     * addTestPurchase is a static call whose purchases would otherwise carry into the next test,
     * so the store is emptied on both sides of every test.
     */
    @Before
    @After
    public void forgetPurchases() {
        BillingConnection.clearTestPurchases();
    }

    @Test
    public void tryProOnlineListsNoPlansAndCloses() {
        SubscriptionActivity pro = openPro();
        AppStart.idle(500);
        // With no purchase added, both lists stay empty and the status line is shown instead.
        assertEquals(0, pro.productItems.size());
        assertEquals(0, pro.productRecycler.getAdapter().getItemCount());
        assertEquals(0, pro.purchasedRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, pro.statusText.getVisibility());
        // Closing by tvDetail1 only finishes the screen; no other activity is started, unlike the
        // splash path below.
        pro.tvDetail1.performClick();
        assertTrue(pro.isFinishing());
        assertNull(shadowOf(pro).getNextStartedActivity());
    }

    @Test
    public void lifetimePurchaseIsAcknowledgedSavedThankedAndRestoredAtStart() throws Exception {
        SubscriptionActivity pro = openPro();
        // The purchase is added while the pro screen is open, so that screen's billing listener is
        // the one that handles it.
        BillingConnection.addTestPurchase("inapp", purchase(pro.lifetimeProductId, "token-1"));
        AppStart.idle(100);
        // A lifetime ("inapp") purchase sets only the IA flag; the subscription flag stays off.
        assertTrue(pro.settings.getIAProMode());
        assertFalse(pro.settings.getSProMode());
        assertEquals("GPA.0001", pro.settings.prefs.getString("OrderId", null));
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(thanks).getMessage().toString().contains("for LifeTime"));
        // The positive button of the thank-you dialog is what closes the pro screen.
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pro.isFinishing());

        // Wiping every pref imitates a reinstall; the flag and the order id coming back at the
        // next splash can only come from the purchase billing still reports.
        pro.settings.prefs.edit().clear().commit();
        SplashActivity reinstalled = splash(4);
        assertTrue(reinstalled.settings.getIAProMode());
        assertEquals("GPA.0001", reinstalled.settings.prefs.getString("OrderId", null));
        // At open count 4, the count that offers pro to a free user, this owner goes straight
        // home.
        AppStart.next(reinstalled, MainActivity.class);
    }

    @Test
    public void ownerDetailsShowThePlanThenNoPlanOnceItExpired() throws Exception {
        SubscriptionActivity pro = openPro();
        // A "subs" purchase with the yearly id sets the subscription flag, and the thank-you text
        // differs from the lifetime one.
        BillingConnection.addTestPurchase("subs", purchase(pro.yearlyProductId, "token-2"));
        AppStart.idle(100);
        assertTrue(pro.settings.getSProMode());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("as long as your subscription is active"));

        MainActivity home = AppStart.home();
        // Once pro is on, home opens the same screen through opMainPro, which acts as the owner's
        // plan page.
        SubscriptionActivity owner = AppStart.open(home, R.id.opMainPro, SubscriptionActivity.class);
        owner.statusText.performClick();
        AppStart.idle(4000);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Details of Your Pro Plan", shadowOf(details).getTitle().toString());
        // Here the plan type is worded by period ("yearly"), while About words the same purchase
        // as "Subscription".
        assertTrue(shadowOf(details).getMessage().toString().startsWith("Plan type: yearly"));
        AppStart.press(DialogInterface.BUTTON_POSITIVE);

        // Emptying the store mid-test imitates an expired plan: the next check finds nothing,
        // shows the no-plan title and turns the subscription flag off.
        BillingConnection.clearTestPurchases();
        owner.statusText.performClick();
        AppStart.idle(4000);
        assertEquals("No Purchased Plan Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(owner.settings.getSProMode());
    }

    /** Taps About's purchase details and returns the title and message shown after the check. */
    static String aboutDetails(AboutActivity about) {
        about.findViewById(R.id.purchaseDetailstv).performClick();
        AppStart.idle(4000);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        // Title and message are joined with a newline, so callers can check the title with
        // startsWith and the message with contains.
        String text = shadowOf(details).getTitle() + "\n" + shadowOf(details).getMessage();
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        return text;
    }

    @Test
    public void aboutDetailsCheckTheOwnersOwnPlan() throws Exception {
        // The purchase is in place before About opens, so the check run by the tap sees it.
        BillingConnection.addTestPurchase("subs", purchase("typing_app_pro_subs_yearly_id", "token-5"));
        AboutActivity about = HomeJobsTest.fromDrawer(AppStart.home(), "About", AboutActivity.class);
        String details = aboutDetails(about);
        assertTrue(details, details.contains("Plan type: Subscription"));
        BillingConnection.clearTestPurchases();
        // Because the title comes first in the joined text, startsWith here checks the dialog
        // title.
        assertTrue(aboutDetails(about).startsWith("No Purchased Plan Found"));
        assertFalse(about.themeHelper.getSProMode());

        BillingConnection.addTestPurchase("inapp", purchase("typing_app_pro_lifetime_id", "token-6"));
        // About is opened again so a new screen runs the check against the lifetime purchase.
        about = HomeJobsTest.fromDrawer(AppStart.home(), "About", AboutActivity.class);
        details = aboutDetails(about);
        // The order id is printed on the line after its label.
        assertTrue(details, details.contains("Plan type: LifeTime") && details.contains("Order Id:\nGPA.0001"));
    }

    @Test
    public void offlineDialogLeadsToTheReloadLine() {
        // Offline is set before opening, so the no-connection dialog is already showing without
        // any idle.
        AppStart.offline();
        SubscriptionActivity pro = openPro();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet connection!", shadowOf(offline).getTitle().toString());
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        // Dismissing the dialog turns the status line into a reload prompt; tapping it finishes
        // the screen and starts SubscriptionActivity again.
        assertEquals("After connecting to the internet, click here to reload this page", pro.statusText.getText().toString());
        pro.statusText.performClick();
        assertTrue(pro.isFinishing());
        AppStart.next(pro, SubscriptionActivity.class);
    }

    @Test
    public void splashOffersProAtTheListedOpenCountsAndLeavingGoesHome() throws Exception {
        // The open counts 3, 4 and 149 show which stored counts route where; a pro screen reached
        // this way has originActivity "fromSplash".
        AppStart.next(splash(3), MainActivity.class);
        SubscriptionActivity pro = AppStart.next(splash(4), SubscriptionActivity.class);
        assertEquals("fromSplash", pro.originActivity);
        pro.tvDetail1.performClick();
        assertTrue(pro.isFinishing());
        // Leaving a splash-opened pro screen, by tvDetail1 or by back, starts MainActivity; opened
        // from home, it only finishes.
        AppStart.next(pro, MainActivity.class);

        pro = AppStart.next(splash(149), SubscriptionActivity.class);
        pro.onBackPressed();
        assertTrue(pro.isFinishing());
        AppStart.next(pro, MainActivity.class);

        // With a monthly subscription on record, the same count 4 no longer routes to pro and the
        // splash turns the flag on.
        BillingConnection.addTestPurchase("subs", purchase(pro.monthlyProductId, "token-4"));
        SplashActivity subscriber = splash(4);
        assertTrue(subscriber.settings.getSProMode());
        AppStart.next(subscriber, MainActivity.class);
    }

    @Test
    public void nightThemeReplacesAnActivePastelTheme() throws Exception {
        SubscriptionActivity pro = openPro();
        // A lifetime purchase turns pro on before the pastel theme is picked.
        BillingConnection.addTestPurchase("inapp", purchase(pro.lifetimeProductId, "token-7"));
        AppStart.idle(100);
        SettingsActivity settings = AppStart.open(AppStart.home(), R.id.open_settings_text, SettingsActivity.class);
        settings.findViewById(R.id.theme_peach_check).performClick();
        // Each theme tap restarts Settings, so the test reads prefs and boxes from the newly
        // started instance.
        settings = AppStart.next(settings, SettingsActivity.class);
        assertTrue(settings.prefs.getPPTheme());
        // Choosing night clears the pastel flag and unchecks the peach box, so at most one of the
        // two stays active.
        settings.findViewById(R.id.theme_night_check).performClick();
        settings = AppStart.next(settings, SettingsActivity.class);
        assertTrue(settings.prefs.getNightTm());
        assertFalse(settings.prefs.getPPTheme());
        assertFalse(((CheckBox) settings.findViewById(R.id.theme_peach_check)).isChecked());
    }

    @Test
    public void purchasedUserGetsEachProChoiceWithoutAds() throws Exception {
        SubscriptionActivity pro = openPro();
        BillingConnection.addTestPurchase("inapp", purchase(pro.lifetimeProductId, "token-3"));
        AppStart.idle(100);
        // Going offline after the purchase is handled means every check below runs without a
        // network.
        AppStart.offline();
        QuizDatabaseHelper db = new QuizDatabaseHelper(pro);
        db.openWritableDatabase();
        // Two typing rows and one quiz row set the column counts the two charts must show.
        db.insertHistory("10", "8", "2", "80 %", "20", "01 Jan, 2026 , 10:00 am");
        db.insertHistory("20", "19", "1", "95 %", "40", "02 Jan, 2026 , 10:00 am");
        db.insertQuizHistory("Set 1", "20", "18", "2", "0", "52", "Attempted on: 03 Jan, 2026");
        MainActivity home = AppStart.home();
        // For an owner, home hides Try Pro and never loads an interstitial.
        assertEquals(View.GONE, home.findViewById(R.id.try_pro_text).getVisibility());
        assertNull(home.interstitialAd);

        SettingsActivity settings = AppStart.open(home, R.id.open_settings_text, SettingsActivity.class);
        assertEquals(View.GONE, settings.adContainer.getVisibility());
        // Each pastel box stays checked after the restart; cool is tapped last, so its flag is the
        // one asserted on.
        for (int id : new int[] {R.id.theme_peach_check, R.id.theme_mint_check, R.id.theme_cool_check}) {
            settings.findViewById(id).performClick();
            settings = AppStart.next(settings, SettingsActivity.class);
            assertTrue(((CheckBox) settings.findViewById(id)).isChecked());
        }
        assertTrue(settings.prefs.getCoolTm());

        GiveTestActivity test = AppStart.open(home, R.id.typing_test_button, GiveTestActivity.class);
        test.containerLayout.performClick();
        // Practice Mode is picked first, then exam mode, whose 20-minute choice must be accepted
        // and shown as its label.
        AppStart.pick("Practice Mode");
        test.exitDialog.findViewById(R.id.exam_mode_option).performClick();
        AppStart.pick(R.id.minute_20);
        assertEquals("20 minutes", ((TextView) test.exitDialog.findViewById(R.id.option_exam_mode_label)).getText().toString());

        ComputerQuizActivity quiz = AppStart.open(home, R.id.computer_quiz_button, ComputerQuizActivity.class);
        quiz.nextButton.performClick();
        quiz.fullScreenDialog.findViewById(R.id.second_choice_layout).performClick();
        // Set 40 is picked, and the dialog's second choice shows it.
        AppStart.pick(R.id.quizSet40);
        assertEquals("Set 40", ((TextView) quiz.fullScreenDialog.findViewById(R.id.second_choice_text)).getText().toString());

        TypingHistoryActivity history = AppStart.open(home, R.id.opMainTypingHistory, TypingHistoryActivity.class);
        assertEquals(View.GONE, history.adView.getVisibility());
        history.graphButton.performClick();
        AppStart.idle(100);
        ColumnChartView chart = history.findViewById(R.id.history_chart);
        assertEquals(2, chart.getChartData().columns.size());
        // Two columns give a chart 900 wide (2 × 450); the quiz chart with one column below is
        // 480.
        assertEquals(2 * 450, chart.getWidth());

        QuizHistoryActivity quizHistory = AppStart.open(home, R.id.opMainCompHistory, QuizHistoryActivity.class);
        assertEquals(View.GONE, quizHistory.adView.getVisibility());
        quizHistory.subtitleText.performClick();
        AppStart.idle(100);
        chart = quizHistory.findViewById(R.id.history_chart);
        assertEquals(1, chart.getChartData().columns.size());
        assertEquals(480, chart.getWidth());

        // Learn Typing must also open with pro on.
        AppStart.open(home, R.id.learn_typing_button, LearnTypingActivity.class);
    }
}
