package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.TypingResultActivity;


/**
 * The app's dialog dismiss handler; kind picks what target holds and what closing the dialog
 * undoes.
 */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DialogDismissHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 1:
                // The finish prompt is gone, so Back may ask again.
                ((CharPractActivity) target).finishGuard = false;
                return;
            case 2:
                // The pro prompt closed without an upgrade here: the own-paragraph box goes off.
                ((CheckBoxToggleListener) target).checkOwn.setChecked(false);
                return;
            case 3:
                ((LearnTypingActivity) target).finishing = false;
                return;
            case 4: {
                MainActivity main = (MainActivity) target;
                if (main.pulseAnimator != null) {
                    main.pulseAnimator.cancel();
                }
                return;
            }
            case 5:
                ((SentenceCheckedChangeListener) target).firstBox.setChecked(false);
                return;
            case 6: {
                // Cancel leaves the mobile keyboard on; the box's own listener restores the settings.
                SettingsCheckedChangeListener listener = (SettingsCheckedChangeListener) target;
                if (!listener.activity.keyboardDisableConfirmed) {
                    listener.activity.disableKeyboardCheckBox.setChecked(false);
                }
                return;
            }
            case 7:
            case 8:
                // The purchase is done; leaving the success dialog leaves the screen.
                ((PurchaseSuccessRunnable) target).activity.finish();
                return;
            default: {
                TypingResultActivity activity = (TypingResultActivity) target;
                if (activity.fadeAnimator != null) {
                    activity.fadeAnimator.cancel();
                }
                return;
            }
        }
    }
}
