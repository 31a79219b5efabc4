package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

/**
 * Every variant does the same thing. It dismisses SentencePractActivity's alertDialog if that
 * dialog is showing. host.b must be a SentencePractActivity, or the cast throws.
 */
public final class SentenceDialogListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final com.google.android.material.datepicker.k_2 host;

    public SentenceDialogListener(com.google.android.material.datepicker.k_2 host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The variant changes nothing here. Any value, including ones above 5, only dismisses the
        // dialog.
        switch (variant) {
            case 0: {
                com.google.android.material.datepicker.k_2 host = this.host;
                // The dialog dismissed is the one held in the activity field, not dialogInterface.
                // If the field points to a different dialog, that one is closed instead.
                Dialog dialog = ((SentencePractActivity) host.b).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.b).alertDialog.dismiss();
                }
                return;
            }


            case 1: {
                com.google.android.material.datepicker.k_2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.b).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.b).alertDialog.dismiss();
                }
                return;
            }


            case 2: {
                com.google.android.material.datepicker.k_2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.b).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.b).alertDialog.dismiss();
                }
                return;
            }


            case 3: {
                com.google.android.material.datepicker.k_2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.b).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.b).alertDialog.dismiss();
                }
                return;
            }


            case 4: {
                com.google.android.material.datepicker.k_2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.b).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.b).alertDialog.dismiss();
                }
                return;
            }


            case 5: {
                com.google.android.material.datepicker.k_2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.b).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.b).alertDialog.dismiss();
                }
                return;
            }


            default: {
                com.google.android.material.datepicker.k_2 host = this.host;
                Dialog dialog = ((SentencePractActivity) host.b).alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((SentencePractActivity) host.b).alertDialog.dismiss();
                }
                return;
            }
        }
    }
}
