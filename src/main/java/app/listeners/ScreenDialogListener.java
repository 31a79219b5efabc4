/*
 * Handles the buttons of the computer-quiz warning dialog, which it reaches through the host's
 * activity. Every variant closes the warning dialog if it is showing. Variants 0 and 2 then also
 * save the quiz result, while variant 1 and the default only close the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

public final class ScreenDialogListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final ComputerQuizClickListener2 host;

    public ScreenDialogListener(ComputerQuizClickListener2 host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
      switch (variant) {
        case 0: {
          ComputerQuizClickListener2 host = this.host;
          // The dialog is read once to check for null and whether it is showing, so a missing or
          // hidden dialog is skipped without any error.
          Dialog dialog = host.activity.warningDialog;
          if (dialog != null && dialog.isShowing()) {
            host.activity.warningDialog.dismiss();
          }
          // The result is saved only after the dialog has been dismissed.
          host.activity.saveQuizResult();
          return;
        }


        case 1: {
          ComputerQuizClickListener2 host = this.host;
          Dialog dialog = host.activity.warningDialog;
          if (dialog != null && dialog.isShowing()) {
            host.activity.warningDialog.dismiss();
          }
          return;
        }


        case 2: {
          ComputerQuizClickListener2 host = this.host;
          Dialog dialog = host.activity.warningDialog;
          if (dialog != null && dialog.isShowing()) {
            host.activity.warningDialog.dismiss();
          }
          host.activity.saveQuizResult();
          return;
        }


        default: {
          // Reads the host field directly instead of through a local copy, but otherwise behaves
          // like variant 1.
          Dialog dialog = host.activity.warningDialog;
          if (dialog != null && dialog.isShowing()) {
            host.activity.warningDialog.dismiss();
          }
          return;
        }
      }
    }
}
