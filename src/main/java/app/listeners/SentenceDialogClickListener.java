/*
 * Handles dialog clicks for sentence practice through owner.host, which must be a
 * SentencePractActivity or the casts throw: kind 0 sets one back-mode flag and dismisses
 * alertDialog, while any other kind only dismisses it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class SentenceDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TypingKeyListener owner;
    public SentenceDialogClickListener(TypingKeyListener typingKeyListener, int indicator) {
        kind = indicator;
        owner = typingKeyListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // With ExmMode on, FBackMode is the flag left true; otherwise LBackMode is.
                // NoBackMode is cleared in both cases, so exactly one of the three flags is true
                // after this branch.
                if (((SentencePractActivity) owner.host).settings.getExmMode()) {
                    ((SentencePractActivity) owner.host).settings.setNoBackMode(false);
                    ((SentencePractActivity) owner.host).settings.setLBackMode(false);
                    ((SentencePractActivity) owner.host).settings.setFBackMode(true);
                } else {
                    ((SentencePractActivity) owner.host).settings.setNoBackMode(false);
                    ((SentencePractActivity) owner.host).settings.setLBackMode(true);
                    ((SentencePractActivity) owner.host).settings.setFBackMode(false);
                }
                // The dismiss is guarded so a null or already closed alertDialog is skipped.
                if (((SentencePractActivity) owner.host).alertDialog != null && ((SentencePractActivity) owner.host).alertDialog.isShowing()) {
                    ((SentencePractActivity) owner.host).alertDialog.dismiss();
                }
                break;
            }

            default: {
                if (((SentencePractActivity) owner.host).alertDialog != null && ((SentencePractActivity) owner.host).alertDialog.isShowing()) {
                    ((SentencePractActivity) owner.host).alertDialog.dismiss();
                }
                break;
            }
        }
    }
}
