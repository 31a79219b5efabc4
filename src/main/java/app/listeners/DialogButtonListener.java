/*
 * Routes a dialog button press to one of nineteen numbered behaviours, or a fallback, chosen by
 * the integer kind given at construction; target holds the object that behaviour acts on. Most
 * kinds cast target to a listener or activity, follow it to a dialog field, and dismiss that
 * dialog only when it exists and is showing. Some kinds also reset stored state, finish the
 * activity or return to MainActivity. Kind 17 records the pressed index, kind 18 hands control to
 * a DialogAction, and any other kind opens a fixed web address. Kind and target must be paired by
 * the caller, since a mismatched target fails with ClassCastException when clicked.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ads.DialogAction;
import ads.LinkOpener;
import adsruntime.AdsRuntime;

import com.brisavio.typingspeedtestapp.AboutActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SettingsActivity;
import com.brisavio.typingspeedtestapp.TypingResultActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 18 have their own branches and any other value
     * reaches the link-opening default.
     */
    public final int kind;
    /**
     * Its required type differs per kind: kind 3 needs a ComputerQuizResultActivity, kind 17 an
     * AtomicInteger, kind 18 a DialogAction and the default a Context.
     */
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog argument is not used, so each branch reaches the dialog through a field its
        // target owns; which is read only by kind 17.
        switch (this.kind) {
            case 0: {
                ActionClickListener listener = (ActionClickListener) target;
                // The null test covers a dialog that was never built, and the isShowing test skips
                // one that is already closed; every dismissing branch below repeats this pair.
                if (((AboutActivity) listener.target).alertDialog != null) {
                    if (((AboutActivity) listener.target).alertDialog.isShowing())
                        ((AboutActivity) listener.target).alertDialog.dismiss();
                }
                break;
            }
            case 1: {
                AboutClickListener2 listener = (AboutClickListener2) target;
                if (listener.activity.alertDialog != null) {
                    if (listener.activity.alertDialog.isShowing())
                        listener.activity.alertDialog.dismiss();
                }
                break;
            }
            case 2: {
                AddOwnWordsClickListener listener = (AddOwnWordsClickListener) target;
                if (listener.activity.exitDialog != null) {
                    if (listener.activity.exitDialog.isShowing())
                        listener.activity.exitDialog.dismiss();
                }
                break;
            }
            case 3: {
                ComputerQuizResultActivity activity = (ComputerQuizResultActivity) target;
                if (activity.exitDialog != null) {
                    if (activity.exitDialog.isShowing())
                        activity.exitDialog.dismiss();
                }
                break;
            }
            case 4: {
                EditWordsClickListener listener = (EditWordsClickListener) target;
                if (listener.activity.dialog != null) {
                    if (listener.activity.dialog.isShowing())
                        listener.activity.dialog.dismiss();
                }
                break;
            }
            case 5: {
                PassageItemClickListener2 listener = (PassageItemClickListener2) target;
                // Kind 5 reaches the dialog through the holder's owner, which must be a
                // GiveTestActivity here; kind 8 uses the same route with a SentencePractActivity.
                if (((GiveTestActivity) listener.holder.owner).confirmDialog2 != null) {
                    if (((GiveTestActivity) listener.holder.owner).confirmDialog2.isShowing())
                        ((GiveTestActivity) listener.holder.owner).confirmDialog2.dismiss();
                }
                break;
            }
            case 6: {
                MainMenuClickListener2 listener = (MainMenuClickListener2) target;
                if (listener.activity.confirmRateDialog != null) {
                    if (listener.activity.confirmRateDialog.isShowing())
                        listener.activity.confirmRateDialog.dismiss();
                }
                // StoreIDS is reset only after the menu dialog has closed.
                listener.activity.settings.resetStoreIDS();
                break;
            }
            case 7: {
                ResultDeleteClickListener listener = (ResultDeleteClickListener) target;
                // Kind 7 takes two hops: the delete listener's owner is a MultiItemClickListener
                // whose target is the QuizHistoryFragment holding the dialog. Kind 13 takes the
                // same route to a HistoryFragment, and kind 14 takes one hop because its owner is
                // the HistoryFragment itself.
                if (((QuizHistoryFragment) ((MultiItemClickListener) listener.owner).target).alertDialog != null) {
                    if (((QuizHistoryFragment) ((MultiItemClickListener) listener.owner).target).alertDialog.isShowing())
                        ((QuizHistoryFragment) ((MultiItemClickListener) listener.owner).target).alertDialog.dismiss();
                }
                break;
            }
            case 8: {
                PassageItemClickListener listener = (PassageItemClickListener) target;
                if (((SentencePractActivity) listener.holder.owner).alertDialog != null) {
                    if (((SentencePractActivity) listener.holder.owner).alertDialog.isShowing())
                        ((SentencePractActivity) listener.holder.owner).alertDialog.dismiss();
                }
                break;
            }
            case 9: {
                SettingsCheckedChangeListener listener = (SettingsCheckedChangeListener) target;
                SettingsActivity settingsActivity = listener.activity;
                // Kind 9 confirms disabling the mobile keyboard: it records the confirmation,
                // stores disabled as true and enabled as false, and sets the primary switch on and
                // the secondary switch off to match.
                settingsActivity.keyboardDisableConfirmed = true;
                settingsActivity.settings.setMobileKeyboardDisabled(true);
                listener.activity.primarySwitch.setChecked(true);
                listener.activity.settings.setMobileKeyboardEnabled(false);
                listener.activity.secondarySwitch.setChecked(false);
                break;
            }
            case 10: {
                // Kinds 10 and 11 run the same steps: the purchase dialog is dismissed before
                // finish, so it is not left attached to an activity that is closing.
                PurchaseSuccessRunnable listener = (PurchaseSuccessRunnable) target;
                if (listener.activity.purchaseDialog != null) {
                    if (listener.activity.purchaseDialog.isShowing())
                        listener.activity.purchaseDialog.dismiss();
                }
                listener.activity.finish();
                break;
            }
            case 11: {
                PurchaseSuccessRunnable listener = (PurchaseSuccessRunnable) target;
                if (listener.activity.purchaseDialog != null) {
                    if (listener.activity.purchaseDialog.isShowing())
                        listener.activity.purchaseDialog.dismiss();
                }
                listener.activity.finish();
                break;
            }
            case 12: {
                SubscriptionClickListener listener = (SubscriptionClickListener) target;
                if (listener.activity.promptDialog != null) {
                    if (listener.activity.promptDialog.isShowing())
                        listener.activity.promptDialog.dismiss();
                }
                break;
            }
            case 13: {
                ResultDeleteClickListener listener = (ResultDeleteClickListener) target;
                if (((HistoryFragment) ((MultiItemClickListener) listener.owner).target).alertDialog != null) {
                    if (((HistoryFragment) ((MultiItemClickListener) listener.owner).target).alertDialog.isShowing())
                        ((HistoryFragment) ((MultiItemClickListener) listener.owner).target).alertDialog.dismiss();
                }
                break;
            }
            case 14: {
                ResultDeleteClickListener listener = (ResultDeleteClickListener) target;
                if (((HistoryFragment) listener.owner).alertDialog != null) {
                    if (((HistoryFragment) listener.owner).alertDialog.isShowing())
                        ((HistoryFragment) listener.owner).alertDialog.dismiss();
                }
                break;
            }
            case 15: {
                // returnToMain is set before the dialogs close and StoreIDS is reset.
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task forward and
                // removes the activities above it.
                TypingResultActivity activity = (TypingResultActivity) target;
                activity.returnToMain = true;
                if (activity.alertDialog != null) {
                    if (activity.alertDialog.isShowing())
                        activity.alertDialog.dismiss();
                }
                if (activity.dialog != null) {
                    if (activity.dialog.isShowing())
                        activity.dialog.dismiss();
                }
                activity.settings.resetStoreIDS();
                // The intent is started from the result activity itself, and the in-progress flag
                // is cleared only after that call.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.settings.setInProgress(false);
                break;
            }
            case 16: {
                // Unlike kind 15, this path does not reset StoreIDS. It clears the in-progress
                // flag and sets returnToMain only after MainActivity is started.
                TypingResultClickListener listener = (TypingResultClickListener) target;
                if (listener.activity.dialog != null) {
                    if (listener.activity.dialog.isShowing())
                        listener.activity.dialog.dismiss();
                }
                Intent intent = new Intent(listener.activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                listener.activity.startActivity(intent);
                listener.activity.settings.setInProgress(false);
                listener.activity.returnToMain = true;
                break;
            }
            case 17: {
                ((AtomicInteger) target).set(which);
                break;
            }
            case 18: {
                ((DialogAction) target).perform();
                break;
            }
            default: {
                // The default treats target as a Context and opens a fixed web address through the
                // static LinkOpener.openUri.
                LinkOpener opener = AdsRuntime.instance.linkOpener;
                LinkOpener.openUri((Context) target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            }
        }
    }
}
