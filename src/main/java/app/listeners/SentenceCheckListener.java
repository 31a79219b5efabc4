/*
 * Keeps twelve sentence-practice check boxes consistent with one another and with the stored
 * settings when the first box's mode is toggled. Checking turns the first mode on and forces a
 * fixed set of companion options. Unchecking clears only the first mode when the second or third
 * mode is already chosen; otherwise it switches to the third mode with its own defaults. Every
 * setting write is paired with setChecked on the matching box, so preferences and UI change
 * together. optionsLayout is shown whenever a mode is forced on.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

// ************************************************************************************************
// Helper: CheckBox mode sync
// ************************************************************************************************

public class SentenceCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final SentencePractActivity activity;

    public final CheckBox firstOption;
    public final CheckBox secondOption;
    public final CheckBox thirdOption;
    public final CheckBox fourthOption;
    public final CheckBox fifthOption;
    public final CheckBox sixthOption;
    public final CheckBox seventhOption;
    public final CheckBox eighthOption;
    public final CheckBox ninthOption;
    public final CheckBox tenthOption;
    public final CheckBox eleventhOption;
    public final CheckBox twelfthOption;
    public final LinearLayout optionsLayout;

    public SentenceCheckListener(SentencePractActivity activity, CheckBox firstOption, CheckBox secondOption, CheckBox thirdOption, CheckBox fourthOption, CheckBox fifthOption, CheckBox sixthOption, CheckBox seventhOption, CheckBox eighthOption, CheckBox ninthOption, CheckBox tenthOption, CheckBox eleventhOption, CheckBox twelfthOption, LinearLayout optionsLayout)
    {
        this.activity = activity;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.sixthOption = sixthOption;
        this.seventhOption = seventhOption;
        this.eighthOption = eighthOption;
        this.ninthOption = ninthOption;
        this.tenthOption = tenthOption;
        this.eleventhOption = eleventhOption;
        this.twelfthOption = twelfthOption;
        this.optionsLayout = optionsLayout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // buttonView is not read; the branch depends only on isChecked.
        SentencePractActivity a = activity;



        if (isChecked)
        {
            //firstsMode
            a.settings.setExmMode(true);
            firstOption.setChecked(true);

            a.settings.setLrnMode(false);
            secondOption.setChecked(false);

            a.settings.setPrcMode(false);
            thirdOption.setChecked(false);

            // fourthOption and sixthOption are cleared and then disabled, so their settings stay
            // off and the user cannot turn them back on until the other branch re-enables them.
            a.settings.setAScrMode(false);
            fourthOption.setChecked(false);
            fourthOption.setEnabled(false);

            a.settings.setMnlScrMode(true);
            fifthOption.setChecked(true);

            a.settings.setHighlightMode(false);
            sixthOption.setChecked(false);
            sixthOption.setEnabled(false);

            a.settings.setHideRMode(true);
            seventhOption.setChecked(true);

            // eighthOption is disabled without changing its checked state or its setting.
            eighthOption.setEnabled(false);

            fifthOption.setEnabled(true);
            ninthOption.setEnabled(true);

            a.settings.setFBackMode(true);
            tenthOption.setChecked(true);

            a.settings.setNoBackMode(false);
            eleventhOption.setChecked(false);

            a.settings.setLBackMode(false);
            twelfthOption.setChecked(false);

            //settings

            optionsLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // If another main mode is already selected, only the first mode is cleared and the
            // other options keep their current state.
            if (secondOption.isChecked() || thirdOption.isChecked())
            {
                a.settings.setExmMode(false);
                firstOption.setChecked(false);
            }
            else
            {
                //secondsMode
                a.bottomLayout.setVisibility(View.VISIBLE);
                a.elapsedText.setVisibility(View.VISIBLE);
                a.errorText.setVisibility(View.VISIBLE);
                a.accuracyText.setVisibility(View.VISIBLE);
                a.wpmText.setVisibility(View.VISIBLE);

                // With no main mode left, the third mode is forced on. Either branch therefore
                // leaves at least one of the first three boxes checked. The statistics views made
                // visible above reappear with it.
                a.settings.setPrcMode(true);
                thirdOption.setChecked(true);

                a.settings.setLrnMode(false);
                secondOption.setChecked(false);

                a.settings.setExmMode(false);
                firstOption.setChecked(false);

                a.settings.setAScrMode(true);
                fourthOption.setChecked(true);

                a.settings.setInstantRMode(true);
                eighthOption.setChecked(true);

                a.settings.setHighlightMode(true);
                sixthOption.setChecked(true);

                // The boxes disabled in the checked branch, fourthOption, sixthOption and
                // eighthOption, are enabled again, so the user can change them in this mode.
                eighthOption.setEnabled(true);
                fourthOption.setEnabled(true);
                fifthOption.setEnabled(true);
                ninthOption.setEnabled(true);

                eighthOption.setEnabled(true);
                sixthOption.setEnabled(true);

                //settings

                optionsLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
