/*
 * Handles the two buttons of the empty-paragraphs dialog that CheckBoxToggleListener opens,
 * reaching the give-test activity and both checkboxes through that host. Mode 0 closes any open
 * dialog and opens the add-own-paragraphs screen; any other mode closes the dialog and goes back
 * to default passages.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.AddOwnWordsActivity;

public final class GiveTestDialogListener2 implements View.OnClickListener {
    public final int mode;
    public final CheckBoxToggleListener host;

    public GiveTestDialogListener2(CheckBoxToggleListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                CheckBoxToggleListener host1 = host;
                Dialog dialog = host1.activity.pauseDialog;
                // Each dialog is dismissed only if it exists and is showing, so a null or already
                // closed dialog is skipped.
                if (dialog != null && dialog.isShowing()) {
                    host1.activity.pauseDialog.dismiss();
                }

                // The exit dialog is closed too, so neither of the activity's two dialogs is left
                // showing behind the new screen.
                Dialog dialog2 = host1.activity.exitDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    host1.activity.exitDialog.dismiss();
                }
                Intent intent = new Intent(host1.activity, AddOwnWordsActivity.class);
                intent.putExtra("cameFromWhichAct", "GiveTestAct");
                host1.activity.startActivity(intent);
                break;
            }

            default: {
                CheckBoxToggleListener host2 = host;
                Dialog dialog3 = host2.activity.pauseDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    host2.activity.pauseDialog.dismiss();
                }
                // Mode 1 turns the own-paragraphs setting off and unchecks checkOwn. It turns the
                // default-passages setting on and checks checkDefault.
                host2.activity.settings.setOwnWMode(false);
                host2.checkOwn.setChecked(false);
                host2.activity.settings.setDefaultPW(true);
                host2.checkDefault.setChecked(true);
            }
        }
    }
}
