/*
 * Runs one deferred step chosen by kind, reaching its screen or receiver through target, which is
 * either that object or a listener holding it. Kinds 17 and 18 share showProPlan and differ only
 * in which listener holds the About screen and which DialogButtonListener mode answers Ok. The
 * receiver kinds release what the receiver opened: its database helper and, for kind 27, also a
 * wake lock. The default builds the purchased-product list on the subscription screen.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisavio.typingspeedtestapp.AboutActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.QuizHistoryActivity;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;
import com.brisavio.typingspeedtestapp.ReminderHandlerOnDeviceReStart3;
import com.brisavio.typingspeedtestapp.ReminderNotificationHandler;
import com.brisavio.typingspeedtestapp.ReminderNotificationHandler3;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.libraries.DelegatingCallbacks;
import app.webkit.features.DispatchListener;

/**
 * The app's delayed tasks; kind picks what target holds. 17 and 18 show the About screen's
 * purchase check result, 19 to 21, 24 and 28 retry an interstitial load, 22 warns offline users
 * on the home screen, 23 loads the quiz history banner, 25 to 27 close what a reminder receiver
 * opened, 29 lists the lifetime product.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // A kind paired with the wrong target type throws ClassCastException; any kind not listed,
        // not only 29, runs the default.
        switch (kind) {
            case 17:
                // Kind 17 reaches the activity through ActionClickListener.target, kind 18 through
                // AboutClickListener2.activity; each passes target on to its DialogButtonListener.
                showProPlan((AboutActivity) ((ActionClickListener) target).target, new DialogButtonListener(0, target));
                return;
            case 18:
                showProPlan(((AboutClickListener2) target).activity, new DialogButtonListener(1, target));
                return;
            case 19:
                ((ComputerQuizResultActivity) ((DelegatingCallbacks) target).target).interstitialAd.loadAd();
                return;
            case 20:
                ((GiveTestActivity) ((DispatchListener) target).target).interstitialAd.loadAd();
                return;
            case 21:
                ((LearnTypingActivity) ((DelegatingCallbacks) target).target).interstitialAd.loadAd();
                return;
            case 22: {
                // Only the lifetime version runs offline, so others are told to go online.
                MainActivity main = (MainActivity) target;
                // The isDestroyed check keeps a task that fires after the home screen is gone from
                // showing a dialog on it.
                if (!main.isDestroyed && !main.isNetworkAvailable()) {
                    main.showNoInternetDialog();
                }
                return;
            }
            case 23:
                ((QuizHistoryActivity) target).adView.loadAd();
                return;
            case 24:
                ((QuizSolutionsActivity) ((DelegatingCallbacks) target).target).interstitialAd.loadAd();
                return;
            case 25:
                ((ReminderHandlerOnDeviceReStart3) target).databaseHelper.close();
                return;
            case 26:
                ((ReminderNotificationHandler) target).databaseHelper.close();
                return;
            case 27: {
                ReminderNotificationHandler3 handler = (ReminderNotificationHandler3) target;
                handler.databaseHelper.close();
                // Releasing a wake lock that is not held throws, so release runs only while isHeld
                // reports it held.
                if (handler.wakeLock != null && handler.wakeLock.isHeld()) {
                    handler.wakeLock.release();
                }
                return;
            }
            case 28:
                ((SentencePractActivity) ((DelegatingCallbacks) target).target).interstitialAd.loadAd();
                return;
            default: {
                SubscriptionActivity activity = ((PurchaseListener) target).activity;
                // The adapter is kept in restoreUpdate on the activity before it is attached to
                // purchasedRecycler.
                activity.restoreUpdate = new TestListAdapter(activity.subscriptionItems, activity, 0);
                activity.purchasedRecycler.setHasFixedSize(false);
                activity.purchasedRecycler.setLayoutManager(new LinearLayoutManager(1));
                activity.purchasedRecycler.setAdapter(activity.restoreUpdate);
                return;
            }
        }
    }

    /**
     * Shows what the purchase check found, as SubscriptionActivity does. Nothing is shown once the
     * screen is gone.
     */
    private static void showProPlan(AboutActivity activity, DialogInterface.OnClickListener ok) {
        // A cleared weakReference or a set destroyed_bool means the screen is gone, so the delayed
        // result is dropped.
        if (activity.weakReference.get() == null || activity.destroyed_bool) {
            return;
        }
        // Cancels a toast the activity is still showing before the dialog appears.
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The details branch runs for a lifetime purchase or an active subscription; in every
        // other case the no-plan text is shown.
        if (activity.themeHelper.isLifetimePro() || activity.themeHelper.isSubscribed()) {
            // purchaseTime is read as milliseconds since the epoch; the pattern gives a two-digit
            // day, a short month name in the default locale, a four-digit year and a 12-hour time
            // with an AM or PM marker.
            String purchased = new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(activity.purchaseTime));
            builder.setTitle("Details of Your Pro Plan");
            // The plan type says LifeTime whenever isLifetimePro holds, even if a subscription is
            // also active; the order id line shows purchaseToken.
            builder.setMessage("Plan type: " + (activity.themeHelper.isLifetimePro() ? "LifeTime" : "Subscription") + ",\nPurchased Date & Time:\n"
                    + purchased + ",\nOrder Id:\n" + activity.purchaseToken + ",\nPurchase Status: Active");
        } else {
            builder.setTitle("No Purchased Plan Found");
            builder.setMessage("Either you have not purchased any Pro Plan yet or your pro plan has been expired. " +
                    "To enjoy all the premium features and ads free experience of this app then please get a Pro Plan");
        }
        builder.setPositiveButton("Ok", ok);
        // Not cancelable, so Back or a touch outside leaves it open; only Ok closes it, and the
        // given listener then runs.
        builder.setCancelable(false);
        activity.alertDialog = builder.create();
        activity.alertDialog.show();
    }
}
