package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.brisavio.typingspeedtestapp.AddOwnWordsActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;

/**
 * One click handler for three GiveTest buttons. Every branch casts host.owner to GiveTestActivity.
 */
public final class GiveTestOptionClickListener implements View.OnClickListener {

    public final int variant; // Internal ID to distinguish between various button actions
    public final DialogHost host; // The listener holding the activity and its checkboxes

    // Constructor: Associates the listener with its owner and assigns a specific function ID
    public GiveTestOptionClickListener(DialogHost host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    // Routes the click event to the appropriate logic block based on the assigned variant ID
    @Override
    public void onClick(View v) {
        switch (this.variant) {
            case 0: {
                // Dismisses the alert dialog
                GiveTestActivity h = (GiveTestActivity) this.host.owner;
                // The null and isShowing checks mean a second click does nothing once the dialog
                // is closed.
                if (h.alertDialog != null && h.alertDialog.isShowing()) {
                    h.alertDialog.dismiss();
                }
                break;
            }
            case 1: {
                // Dismisses the open dialogs and navigates to AddOwnWords
                GiveTestActivity h = (GiveTestActivity) this.host.owner;
                // Dismiss the pause dialog if it is open
                if (h.pauseDialog != null && h.pauseDialog.isShowing()) {
                    h.pauseDialog.dismiss();
                }

                // Dismiss the exit dialog if it is open
                if (h.exitDialog != null && h.exitDialog.isShowing()) {
                    h.exitDialog.dismiss();
                }

                // Initialize an Intent to transition to the 'AddOwnWordsActivity' screen
                Intent intentAddOwn = new Intent(h, AddOwnWordsActivity.class);
                // Key and value are plain strings, and the receiving screen must read the same
                // key.
                intentAddOwn.putExtra("cameFromWhichAct", "GiveTestAct");
                h.startActivity(intentAddOwn); // Start the new Activity
                break;
            }
            // Own paragraphs and default passages are kept exclusive: each setting is written and
            // its checkbox updated to match. setChecked fires a checkbox's change listener only
            // when its state actually changes.
            default: {
                // Dismisses the pause dialog and switches from own paragraphs to default passages
                GiveTestActivity h = (GiveTestActivity) this.host.owner;
                // Dismiss the pause dialog if it is open
                if (h.pauseDialog != null && h.pauseDialog.isShowing()) {
                    h.pauseDialog.dismiss();
                }

                // Turn own paragraphs off
                h.settings.setOwnWMode(Boolean.FALSE);
                ((CheckBox) this.host.panel).setChecked(false); // Ensure checkbox is unchecked

                // Turn default passages on
                h.settings.setDefaultPW(Boolean.TRUE);
                ((CheckBox) this.host.checkBox).setChecked(true); // Ensure checkbox is checked
                break;
            }
        }
    }
}
