package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.util.AppHelpers;

import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

import np.NPFog;

/**
 * Keeps the default-passages and own-paragraphs checkboxes exclusive. Variant 0 drives default
 * passages (DefaultPW); any other variant drives own paragraphs (OwnWMode), which needs Pro or a
 * purchase.
 */
public final class SentenceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final SentencePractActivity sentenceActivity; // The practice activity owning the settings
    public final CheckBox firstBox; // The checkbox toggled by this listener
    public final CheckBox secondBox; // The checkbox that gets cleared when firstBox is checked
    public final int variant; // Selects which branch of logic to execute

    public SentenceCheckedChangeListener(SentencePractActivity sentenceActivity, CheckBox firstBox, CheckBox secondBox, int variant) {
        this.variant = variant;
        this.sentenceActivity = sentenceActivity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (variant) {
            case 0: {
                if (isChecked) {
                    // Turn default passages on
                    this.sentenceActivity.settings.setDefaultPW(Boolean.TRUE);
                    // setChecked fires listeners only on an actual change. Re-checking firstBox
                    // from its own listener does nothing, while clearing secondBox can run
                    // secondBox's listener.
                    firstBox.setChecked(true);

                    // Turn own paragraphs off
                    this.sentenceActivity.settings.setOwnWMode(Boolean.FALSE);
                    secondBox.setChecked(false);
                } else {
                    // Turn default passages off
                    this.sentenceActivity.settings.setDefaultPW(Boolean.FALSE);
                    firstBox.setChecked(false);
                }
                break;
            }
            default: {
                if (sentenceActivity.settings.getSProMode() || sentenceActivity.settings.isPurchased()) {
                    if (isChecked) {
                        // Turn own paragraphs on
                        sentenceActivity.settings.setOwnWMode(Boolean.TRUE);
                        firstBox.setChecked(true);

                        // Turn default passages off
                        sentenceActivity.settings.setDefaultPW(Boolean.FALSE);
                        secondBox.setChecked(false);

                        // Test if the repository currently holds any saved passages
                        long number = this.sentenceActivity.dataStore.countParas();

                        // With no saved passages a blocking dialog appears; own paragraphs are
                        // already on at this point.
                        if (number == 0) {
                            // Initialize a modal dialog instance to prompt user
                            sentenceActivity.exitDialog = new Dialog(sentenceActivity, R.style.CenterScreenDialog);
                            // Prevent manual dismissal to force selecting an action button
                            sentenceActivity.exitDialog.setCancelable(false);
                            // Layout and view ids are resolved through NPFog
                            sentenceActivity.exitDialog.setContentView(NPFog.d(2119431783));

                            // Both views must exist in the dialog layout. A missing id gives null,
                            // and setOnClickListener below then throws.
                            Button ok_Button = sentenceActivity.exitDialog.findViewById(NPFog.d(2119628435));
                            TextView l_text = sentenceActivity.exitDialog.findViewById(NPFog.d(2119628481));

                            // Both actions share one listener type, told apart by 0 and 1.
                            ok_Button.setOnClickListener(new ProDialogButtonListener(this, 0));
                            l_text.setOnClickListener(new ProDialogButtonListener(this, 1));

                            sentenceActivity.exitDialog.show();
                        }
                    } else {
                        // Turn own paragraphs off
                        sentenceActivity.settings.setOwnWMode(Boolean.FALSE);
                        this.firstBox.setChecked(false);
                    }
                } else {
                    // Without Pro or a purchase, checking only opens the upgrade prompt and
                    // changes no setting here. With setCancelable(false), the prompt closes only
                    // through its buttons.
                    if (isChecked) {
                        AlertDialog.Builder builder = AppHelpers.createSentenceDialog(this.sentenceActivity, "Custom/own paragraphs facility is available in the Pro Version. If you want to use your own paragraphs/passages in your typing then first you need to get the Pro Version of this app.");
                        builder.setPositiveButton("Get pro version", new SentenceDialogClickListener2(this, 0));
                        builder.setNeutralButton("Not Now", new SentenceDialogClickListener2(this, 1));
                        builder.setOnDismissListener(new DialogDismissHandler(5, this));
                        builder.setCancelable(false);
                        builder.show();
                    } else {
                        this.firstBox.setChecked(false);
                        // Turn own paragraphs off
                        this.sentenceActivity.settings.setOwnWMode(Boolean.FALSE);
                    }
                }
            }
        }
    }
}
