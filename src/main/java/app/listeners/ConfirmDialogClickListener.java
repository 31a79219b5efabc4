/*
 * Handles the confirm click of several dialogs across the typing screens. actionId chooses what
 * happens, and owner must have a different type for each actionId. Actions 0 and 4 stop whichever
 * countdown is live on a test or practice screen, close its dialog, and then either show an
 * interstitial or end the session directly. Actions 1 and 5 close the open dialogs and open the
 * subscription screen. Actions 2 and 6 replace a dialog with a full-screen form, action 3 resets
 * store ids and closes a dialog, and every other value returns to the main screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingResultActivity;

import np.NPFog;

/**
 * Apart from its two final fields the listener keeps no state, so it can take repeated clicks. The
 * two fields must be chosen together, because onClick casts owner to a different type for each
 * actionId and a mismatch throws ClassCastException on click.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The type owner needs for each actionId: a TypingTextWatcher for 0 and 4, a
     * PassageItemClickListener2 for 1, a MainActivity for 2, a MainMenuClickListener2 for 3, a
     * PassageItemClickListener for 5, a TypingResultActivity for 6, and a
     * TypingResultClickListener for any other value.
     */
    public final Object owner;
    /**
     * Values 0 to 6 have their own cases, and anything else, negatives included, falls to the
     * default branch.
     */
    public final int actionId;

    public ConfirmDialogClickListener(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }

    /**
     * Neither the dialog nor the which argument is read, so the same action runs whichever dialog
     * button this listener is attached to.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (actionId) {
            case 0: {
                // The GiveTestActivity is reached through the watcher's host, so the watcher must
                // have been created on that screen.
                app.listeners.TypingTextWatcher watcher = (app.listeners.TypingTextWatcher) owner;
                GiveTestActivity activity = (GiveTestActivity) watcher.host;
                // The six flags are tested in a fixed order, and only the first true one chooses
                // the timer to cancel; with both firstModeActive and isRunning true, only
                // firstTimer is cancelled. When none of the flags is set, the click does nothing
                // at all, not even close the dialog.
                if (activity.firstModeActive) {
                    activity.firstTimer.cancel();
                    // The dialog is dismissed only when it exists and is showing, so a null or
                    // already closed dialog is skipped without throwing.
                    Dialog dialog = activity.confirmDialog2;
                    if (dialog != null && dialog.isShowing()) {
                        activity.confirmDialog2.dismiss();
                    }
                    // When isSpecialLevel is true and an ad object exists, the interstitial is
                    // shown and finishTest is not called from here. If the ad is null or the level
                    // check is false, finishTest runs at once.
                    if (activity.isSpecialLevel()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.finishTest();
                        }
                    } else {
                        activity.finishTest();
                    }
                } else if (activity.isRunning) {
                    activity.secondTimer.cancel();
                    Dialog dialog = activity.confirmDialog2;
                    if (dialog != null && dialog.isShowing()) {
                        activity.confirmDialog2.dismiss();
                    }
                    if (activity.isSpecialLevel()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.finishTest();
                        }
                    } else {
                        activity.finishTest();
                    }
                } else if (activity.started) {
                    activity.breakTimer.cancel();
                    Dialog dialog = activity.confirmDialog2;
                    if (dialog != null && dialog.isShowing()) {
                        activity.confirmDialog2.dismiss();
                    }
                    if (activity.isSpecialLevel()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.finishTest();
                        }
                    } else {
                        activity.finishTest();
                    }
                } else if (activity.fourthModeActive) {
                    activity.fourthTimer.cancel();
                    Dialog dialog = activity.confirmDialog2;
                    if (dialog != null && dialog.isShowing()) {
                        activity.confirmDialog2.dismiss();
                    }
                    if (activity.isSpecialLevel()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.finishTest();
                        }
                    } else {
                        activity.finishTest();
                    }
                } else if (activity.fifthModeActive) {
                    // This flag is paired with fifthTimer.
                    activity.fifthTimer.cancel();
                    Dialog dialog = activity.confirmDialog2;
                    if (dialog != null && dialog.isShowing()) {
                        activity.confirmDialog2.dismiss();
                    }
                    if (activity.isSpecialLevel()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.finishTest();
                        }
                    } else {
                        activity.finishTest();
                    }
                } else if (activity.isStarted) {
                    activity.finishTimer.cancel();
                    Dialog dialog = activity.confirmDialog2;
                    if (dialog != null && dialog.isShowing()) {
                        activity.confirmDialog2.dismiss();
                    }
                    if (activity.isSpecialLevel()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.finishTest();
                        }
                    } else {
                        activity.finishTest();
                    }
                }
                break;
            }
            case 1: {
                // The activity is found through the item listener's holder, whose owner must be a
                // GiveTestActivity.
                GiveTestActivity activity = (GiveTestActivity) ((PassageItemClickListener2) owner).holder.owner;
                Dialog dialog = activity.confirmDialog2;
                if (dialog != null && dialog.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                // Both confirmDialog2 and exitDialog are closed before the subscription screen
                // starts, so neither is left open behind it.
                Dialog dialog2 = activity.exitDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity.exitDialog.dismiss();
                }
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                // The extra names the screen that opened the subscription page; case 5 sends
                // SentenceAct instead.
                intent.putExtra("cameFromWhichAct", "GiveTestAct");
                activity.startActivity(intent);
                break;
            }
            case 2: {
                // Here owner is the activity itself, not a listener that wraps it.
                MainActivity activity = (MainActivity) owner;
                Dialog dialog = activity.ratePromptDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.ratePromptDialog.dismiss();
                }
                // A new dialog is built on every click and stored in both promptDialog and
                // ratingDialog, so both fields point to this instance and any dialog they held
                // before is dropped.
                Dialog promptDialog = new Dialog(activity, R.style.FullScreenDialog);
                activity.promptDialog = activity.ratingDialog = promptDialog;
                // The layout and the three view ids go through NPFog.d. The views are cast to
                // EditText, Button and TextView, so the layout must hold those types under those
                // ids, or the casts or requestFocus fail.
                promptDialog.setContentView(NPFog.d(2119431680));
                // Because it is not cancelable, back presses and outside touches do not close this
                // dialog.
                activity.promptDialog.setCancelable(false);
                EditText editText = (EditText) activity.promptDialog.findViewById(NPFog.d(2119628557));
                Button button = (Button) activity.promptDialog.findViewById(NPFog.d(2119628441));
                TextView textView = (TextView) activity.promptDialog.findViewById(NPFog.d(2119627476));
                editText.requestFocus();
                button.setOnClickListener(new ActionClickListener(activity, 4, editText));
                textView.setOnClickListener(new MainMenuClickListener2(activity, 2));
                try {
                    // The dialog is shown only while the activity reference still resolves and
                    // isDestroyed is false. Any exception from show is caught and printed, which
                    // leaves the dialog built but not visible.
                    if ((MainActivity) activity.activityRef.get() != null && !activity.isDestroyed) {
                        activity.promptDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                // The activity is reached through the menu listener's activity field.
                MainActivity activity = ((MainMenuClickListener2) owner).activity;
                // StoreIDS is reset twice, and the progress dialog is closed only after both calls
                // have returned.
                activity.settings.resetStoreIDS();
                activity.settings.resetStoreIDS();
                Dialog dialog = activity.confirmRateDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.confirmRateDialog.dismiss();
                }
                break;
            }
            case 4: {
                // This case mirrors case 0 for sentence practice, using saveResult, isPremiumUser
                // and alertDialog in place of finishTest, isSpecialLevel and confirmDialog2.
                app.listeners.TypingTextWatcher watcher = (app.listeners.TypingTextWatcher) owner;
                SentencePractActivity activity = (SentencePractActivity) watcher.host;
                // As in case 0, only the first true flag in the order isPaused, hasStarted,
                // hintShown, isFinished, completed, isRestarted decides which timer is cancelled.
                // With none of them set, the click does nothing.
                if (activity.isPaused) {
                    activity.practiceTimer.cancel();
                    Dialog dialog = activity.alertDialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.alertDialog.dismiss();
                    }
                    // When isPremiumUser is true and the ad is non-null, the interstitial is shown
                    // and saveResult is skipped here; every other combination saves at once.
                    if (activity.isPremiumUser()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.saveResult();
                        }
                    } else {
                        activity.saveResult();
                    }
                } else if (activity.hasStarted) {
                    activity.sentenceTimer.cancel();
                    Dialog dialog = activity.alertDialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.alertDialog.dismiss();
                    }
                    if (activity.isPremiumUser()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.saveResult();
                        }
                    } else {
                        activity.saveResult();
                    }
                } else if (activity.hintShown) {
                    activity.hintTimer.cancel();
                    Dialog dialog = activity.alertDialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.alertDialog.dismiss();
                    }
                    if (activity.isPremiumUser()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.saveResult();
                        }
                    } else {
                        activity.saveResult();
                    }
                } else if (activity.isFinished) {
                    activity.finishTimer.cancel();
                    Dialog dialog = activity.alertDialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.alertDialog.dismiss();
                    }
                    if (activity.isPremiumUser()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.saveResult();
                        }
                    } else {
                        activity.saveResult();
                    }
                } else if (activity.completed) {
                    activity.breakTimer.cancel();
                    Dialog dialog = activity.alertDialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.alertDialog.dismiss();
                    }
                    if (activity.isPremiumUser()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.saveResult();
                        }
                    } else {
                        activity.saveResult();
                    }
                } else if (activity.isRestarted) {
                    activity.idleTimer.cancel();
                    Dialog dialog = activity.alertDialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.alertDialog.dismiss();
                    }
                    if (activity.isPremiumUser()) {
                        MaxInterstitialAd ad = activity.interstitialAd;
                        if (ad != null) {
                            ad.showAd();
                        } else {
                            activity.saveResult();
                        }
                    } else {
                        activity.saveResult();
                    }
                }
                break;
            }
            case 5: {
                // Here owner is a PassageItemClickListener, not the PassageItemClickListener2 of
                // case 1, and its holder's owner must be a SentencePractActivity.
                SentencePractActivity activity = (SentencePractActivity) ((PassageItemClickListener) owner).holder.owner;
                Dialog dialog = activity.alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                // pauseDialog plays the part that exitDialog has in case 1: both are closed before
                // the subscription screen opens.
                Dialog dialog2 = activity.pauseDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity.pauseDialog.dismiss();
                }
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                intent.putExtra("cameFromWhichAct", "SentenceAct");
                activity.startActivity(intent);
                break;
            }
            case 6: {
                TypingResultActivity activity = (TypingResultActivity) owner;
                Dialog dialog = activity.alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                // Builds the same layout with the same view ids as case 2. The dialog is kept only
                // in loadingDialog, and the button and label get action code 8 and
                // TypingResultClickListener code 1.
                Dialog dialog2 = new Dialog(activity, R.style.FullScreenDialog);
                activity.loadingDialog = dialog2;
                dialog2.setContentView(NPFog.d(2119431680));
                activity.loadingDialog.setCancelable(false);
                EditText editText = (EditText) activity.loadingDialog.findViewById(NPFog.d(2119628557));
                Button button = (Button) activity.loadingDialog.findViewById(NPFog.d(2119628441));
                TextView textView = (TextView) activity.loadingDialog.findViewById(NPFog.d(2119627476));
                editText.requestFocus();
                button.setOnClickListener(new ActionClickListener(activity, 8, editText));
                textView.setOnClickListener(new TypingResultClickListener(activity, 1));
                try {
                    // The guard reads the activity's destroyed field rather than isDestroyed as in
                    // case 2; failures are caught and printed in the same way.
                    if ((TypingResultActivity) activity.activityRef.get() != null && !activity.destroyed) {
                        activity.loadingDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // Reached for every actionId above 6 or below 0, with owner a
                // TypingResultClickListener.
                TypingResultActivity activity = ((TypingResultClickListener) owner).activity;
                // StoreIDS is reset before leaving. setFlag(false) runs after startActivity has
                // queued the navigation, not before it.
                activity.settings.resetStoreIDS();
                Dialog dialog = activity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                // returnToMain is set before the intent starts, and the in-progress setting is
                // cleared only after startActivity returns.
                activity.returnToMain = true;
                Intent intent = new Intent(activity, MainActivity.class);
                // If a MainActivity is already in the task, CLEAR_TOP finishes every activity
                // above it, so this result screen does not stay on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.settings.setInProgress(false);
                break;
            }
        }
    }
}
