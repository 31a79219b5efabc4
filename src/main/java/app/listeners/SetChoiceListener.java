/*
 * Applies one entry picked from the quiz set dialog to the ComputerQuizActivity reached through
 * holder.host. Each listener is built for a single fixed setIndex, and onClick ignores the which
 * argument, so one instance is needed per choice. Every branch runs the same steps: dismiss the
 * options dialog if it is showing, put a spaced name such as "Set 7" on the label, and save the
 * unspaced "Set7" through prefs.saveQuizSet and into setName. It then sets sessionExpired. Indexes
 * do not map to set numbers in order, so each branch names its own set.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

/**
 * All three fields are final and set once in the constructor, so a listener always applies the
 * same choice to the same label.
 */
public class SetChoiceListener implements DialogInterface.OnClickListener {

    /**
     * Position of the choice this listener stands for. Values 0 through 28 pick listed sets, and
     * any other value, negatives included, falls to Set31.
     */
    public final int setIndex;
    /**
     * Only its host field is read, and every branch casts it to ComputerQuizActivity, so any other
     * host type throws ClassCastException on click.
     */
    public final QuizMenuClickHandler holder;
    /**
     * View that shows the chosen set; it always receives the spaced form of the name, such as "Set
     * 12".
     */
    public final TextView label;

    public SetChoiceListener(QuizMenuClickHandler holder, TextView label, int setIndex) {
        this.setIndex = setIndex;
        this.holder = holder;
        this.label = label;
    }

    /**
     * The which argument from the dialog is never read, and the branch comes from setIndex alone.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every case repeats the same sequence, so a change to these steps must be made in all 30
        // branches to keep them alike.
        switch (setIndex) {
            case 0:
                // The null guard covers a host that never built the dialog, and isShowing skips
                // one already closed, so dismiss is only called on a visible dialog.
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                // Index 0 selects Set1: the label text becomes "Set 1", and the stored and
                // in-memory name becomes "Set1". The label is updated before the preference write.
                label.setText("Set 1");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set1");
                ((ComputerQuizActivity) holder.host).setName = "Set1";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                // Without this break, control would fall into the next case and overwrite the
                // label and saved name with that case's set.
                break;
            // Index 1 jumps to Set6. Sets 2 and 3 come from other indexes, 17 and 25.
            case 1:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                // The label gets "Set 6" with a space, while saveQuizSet and setName get "Set6"
                // without one, so both forms must be edited together.
                label.setText("Set 6");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set6");
                ((ComputerQuizActivity) holder.host).setName = "Set6";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // For indexes 1 through 5 the set number is the index plus 5, so index 2 gives Set7.
            case 2:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 7");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set7");
                ((ComputerQuizActivity) holder.host).setName = "Set7";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 3 gives Set8 (3 + 5), with the label showing "Set 8".
            case 3:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 8");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set8");
                ((ComputerQuizActivity) holder.host).setName = "Set8";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 4 gives Set9 (4 + 5). As in every branch, the same string goes to prefs and to
            // setName, so the two agree after the click.
            case 4:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 9");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set9");
                ((ComputerQuizActivity) holder.host).setName = "Set9";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 5 gives Set10 (5 + 5), the last index in the plus-5 run.
            case 5:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 10");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set10");
                ((ComputerQuizActivity) holder.host).setName = "Set10";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 6 selects Set1, the same set as index 0, with the same label text, stored name
            // and flag.
            case 6:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 1");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set1");
                ((ComputerQuizActivity) holder.host).setName = "Set1";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // From index 7 the set number is the index plus 4, so 7 gives Set11.
            case 7:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 11");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set11");
                ((ComputerQuizActivity) holder.host).setName = "Set11";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 8 gives Set12 (8 + 4), and the label reads "Set 12".
            case 8:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 12");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set12");
                ((ComputerQuizActivity) holder.host).setName = "Set12";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 9 gives Set13 (9 + 4).
            case 9:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 13");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set13");
                ((ComputerQuizActivity) holder.host).setName = "Set13";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 10 gives Set14 (10 + 4).
            case 10:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 14");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set14");
                ((ComputerQuizActivity) holder.host).setName = "Set14";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 11 gives Set15 (11 + 4).
            case 11:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 15");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set15");
                ((ComputerQuizActivity) holder.host).setName = "Set15";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 12 gives Set16 (12 + 4).
            case 12:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 16");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set16");
                ((ComputerQuizActivity) holder.host).setName = "Set16";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 13 gives Set17 (13 + 4).
            case 13:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 17");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set17");
                ((ComputerQuizActivity) holder.host).setName = "Set17";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 14 gives Set18 (14 + 4).
            case 14:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 18");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set18");
                ((ComputerQuizActivity) holder.host).setName = "Set18";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 15 gives Set19 (15 + 4).
            case 15:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 19");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set19");
                ((ComputerQuizActivity) holder.host).setName = "Set19";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 16 gives Set20 (16 + 4), the last index in the plus-4 run.
            case 16:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 20");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set20");
                ((ComputerQuizActivity) holder.host).setName = "Set20";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 17 breaks the run and gives Set2, so the label shows "Set 2".
            case 17:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 2");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set2");
                ((ComputerQuizActivity) holder.host).setName = "Set2";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // From index 18 the set number is the index plus 3, so 18 gives Set21.
            case 18:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 21");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set21");
                ((ComputerQuizActivity) holder.host).setName = "Set21";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 19 gives Set22 (19 + 3).
            case 19:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 22");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set22");
                ((ComputerQuizActivity) holder.host).setName = "Set22";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 20 gives Set23 (20 + 3).
            case 20:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 23");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set23");
                ((ComputerQuizActivity) holder.host).setName = "Set23";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 21 gives Set24 (21 + 3).
            case 21:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 24");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set24");
                ((ComputerQuizActivity) holder.host).setName = "Set24";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 22 gives Set25 (22 + 3).
            case 22:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 25");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set25");
                ((ComputerQuizActivity) holder.host).setName = "Set25";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 23 gives Set26 (23 + 3).
            case 23:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 26");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set26");
                ((ComputerQuizActivity) holder.host).setName = "Set26";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 24 gives Set27 (24 + 3), the last index in the plus-3 run.
            case 24:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 27");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set27");
                ((ComputerQuizActivity) holder.host).setName = "Set27";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 25 breaks the run again and gives Set3.
            case 25:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 3");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set3");
                ((ComputerQuizActivity) holder.host).setName = "Set3";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // From index 26 the set number is the index plus 2, so 26 gives Set28.
            case 26:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 28");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set28");
                ((ComputerQuizActivity) holder.host).setName = "Set28";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 27 gives Set29 (27 + 2).
            case 27:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 29");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set29");
                ((ComputerQuizActivity) holder.host).setName = "Set29";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Index 28 gives Set30 (28 + 2), the last explicit case.
            case 28:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                label.setText("Set 30");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set30");
                ((ComputerQuizActivity) holder.host).setName = "Set30";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
            // Any other setIndex lands here: 29 gives Set31, and so would 40 or -1, since nothing
            // checks the range before the switch.
            default:
                if (((ComputerQuizActivity) holder.host).optionsDialog != null && ((ComputerQuizActivity) holder.host).optionsDialog.isShowing()) {
                    ((ComputerQuizActivity) holder.host).optionsDialog.dismiss();
                }
                // Set31 is written to the label, the preference and setName like every other set,
                // and sessionExpired is raised as well.
                label.setText("Set 31");
                ((ComputerQuizActivity) holder.host).prefs.saveQuizSet("Set31");
                ((ComputerQuizActivity) holder.host).setName = "Set31";
                ((ComputerQuizActivity) holder.host).sessionExpired = true;
                break;
        }
    }
}
