/*
 * Closes the sentence-practice alert when one of its buttons is clicked, regardless of which
 * button index is passed in. The activity's alertDialog field is read at click time. As a result,
 * the dialog closed is whichever one the activity holds at that moment, which may not be the
 * dialog this listener was attached to. A null dialog, or one that is not showing, is left alone.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

/**
 * Every variant does the same thing. It dismisses SentencePractActivity's alertDialog if that
 * dialog is showing. host.target must be a SentencePractActivity, or the cast throws.
 */
public final class SentenceDialogListener implements DialogInterface.OnClickListener {
    /**
     * Read only by the switch. It does not change the result.
     */
    public final int variant;
    public final ScreenClickListener2 host;

    public SentenceDialogListener(ScreenClickListener2 host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (variant) {
            case 0: {
                ScreenClickListener2 host = this.host;
                // The dialog is read through a fresh cast for the check and again for dismiss.
                // Both reads go to the same activity field.
                Dialog dialog = ((SentencePractActivity) host.target).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.target).alertDialog.dismiss();
                }
                return;
            }


            case 1: {
                ScreenClickListener2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.target).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.target).alertDialog.dismiss();
                }
                return;
            }


            case 2: {
                ScreenClickListener2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.target).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.target).alertDialog.dismiss();
                }
                return;
            }


            case 3: {
                ScreenClickListener2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.target).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.target).alertDialog.dismiss();
                }
                return;
            }


            case 4: {
                ScreenClickListener2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.target).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.target).alertDialog.dismiss();
                }
                return;
            }


            case 5: {
                ScreenClickListener2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.target).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.target).alertDialog.dismiss();
                }
                return;
            }


            default: {
                // Reads the host field directly. Variants 0 to 5 copy it into a local first, with
                // the same effect.
                Dialog dialog = ((SentencePractActivity) host.target).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.target).alertDialog.dismiss();
                }
                return;
            }
        }
    }
}
