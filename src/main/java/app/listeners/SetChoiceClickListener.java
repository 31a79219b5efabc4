/*
 * Serves two unrelated dialog click roles, chosen by kind. Kinds 0 to 10 come from the first
 * constructor and pick a quiz question set on ComputerQuizActivity. Each of them closes the
 * options dialog, updates the shown label, saves the set key in preferences, mirrors that key in
 * setName and sets sessionExpired. Kind 11, fixed by the second constructor, shares a string
 * through the system chooser. Any kind outside 0 to 10 reaches the share branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import app.services.ServiceRegistry;
import app.sharing.ActivityStarter;
import app.sharing.ShareAction;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public class SetChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 10 each map to one question set, and any other value
     * leads to sharing.
     */
    public final int kind;
    /**
     * Holds a QuizMenuClickHandler for set choices, or the text to share for kind 11. Its runtime
     * type depends on which constructor built the listener.
     */
    public final Object owner;
    /**
     * Holds the TextView that displays the chosen set's label, or the ShareAction for kind 11.
     */
    public final Object payload;

    /**
     * The int should stay within 0 to 10. A value of 11 or more would send clicks to the share
     * branch, whose casts expect a ShareAction and a String.
     */
    public SetChoiceClickListener(QuizMenuClickHandler computerQuizHolder, TextView textView, int i) {
        this.kind = i;
        this.owner = computerQuizHolder;
        this.payload = textView;
    }

    /**
     * The roles are swapped compared with the other constructor: the ShareAction goes in payload
     * and the string goes in owner. Kind is always 11.
     */
    public SetChoiceClickListener(ShareAction shareAction, String str) {
        this.kind = 11;
        this.payload = shareAction;
        this.owner = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Every set case repeats the same steps, and only the label and the key differ.
                // For example, kind 0 shows "Set 32" while storing "Set32": the label keeps a
                // space, but the preference value and setName do not.
                QuizMenuClickHandler computerQuizHolder = (QuizMenuClickHandler) this.owner;
                Dialog dialog2 = ((ComputerQuizActivity) computerQuizHolder.activity).optionsDialog;
                // The null and isShowing check lets the choice go ahead even if the options dialog
                // was never created or is already closed.
                if (dialog2 != null && dialog2.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 32");
                ((ComputerQuizActivity) computerQuizHolder.activity).prefs.setSelectedSet("Set32");
                ((ComputerQuizActivity) computerQuizHolder.activity).setName = "Set32";
                ((ComputerQuizActivity) computerQuizHolder.activity).sessionExpired = true;
                return;
            case 1:
                // Kinds 0 and 1 map to set 32 + k: kind 1 gives "Set 33" on screen and "Set33" in
                // storage.
                QuizMenuClickHandler computerQuizHolder2 = (QuizMenuClickHandler) this.owner;
                Dialog dialog3 = ((ComputerQuizActivity) computerQuizHolder2.activity).optionsDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder2.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 33");
                ((ComputerQuizActivity) computerQuizHolder2.activity).prefs.setSelectedSet("Set33");
                ((ComputerQuizActivity) computerQuizHolder2.activity).setName = "Set33";
                ((ComputerQuizActivity) computerQuizHolder2.activity).sessionExpired = true;
                return;
            // Kind 2 picks Set 4 and kind 10 picks Set 5, which breaks the otherwise rising run
            // from Set32 to Set40. A kind is only a position in the menu and cannot be computed
            // from the set number.
            case 2:
                QuizMenuClickHandler computerQuizHolder3 = (QuizMenuClickHandler) this.owner;
                Dialog dialog4 = ((ComputerQuizActivity) computerQuizHolder3.activity).optionsDialog;
                if (dialog4 != null && dialog4.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder3.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 4");
                ((ComputerQuizActivity) computerQuizHolder3.activity).prefs.setSelectedSet("Set4");
                ((ComputerQuizActivity) computerQuizHolder3.activity).setName = "Set4";
                ((ComputerQuizActivity) computerQuizHolder3.activity).sessionExpired = true;
                return;
            // Kinds 3 to 9 resume the run with an offset of 31: kind k picks set 31 + k, so kind 3
            // is Set34 and kind 9 is Set40.
            case 3:
                QuizMenuClickHandler computerQuizHolder4 = (QuizMenuClickHandler) this.owner;
                Dialog dialog5 = ((ComputerQuizActivity) computerQuizHolder4.activity).optionsDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder4.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 34");
                ((ComputerQuizActivity) computerQuizHolder4.activity).prefs.setSelectedSet("Set34");
                ((ComputerQuizActivity) computerQuizHolder4.activity).setName = "Set34";
                ((ComputerQuizActivity) computerQuizHolder4.activity).sessionExpired = true;
                return;
            case 4:
                QuizMenuClickHandler computerQuizHolder5 = (QuizMenuClickHandler) this.owner;
                Dialog dialog6 = ((ComputerQuizActivity) computerQuizHolder5.activity).optionsDialog;
                if (dialog6 != null && dialog6.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder5.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 35");
                ((ComputerQuizActivity) computerQuizHolder5.activity).prefs.setSelectedSet("Set35");
                ((ComputerQuizActivity) computerQuizHolder5.activity).setName = "Set35";
                ((ComputerQuizActivity) computerQuizHolder5.activity).sessionExpired = true;
                return;
            case 5:
                QuizMenuClickHandler computerQuizHolder6 = (QuizMenuClickHandler) this.owner;
                Dialog dialog7 = ((ComputerQuizActivity) computerQuizHolder6.activity).optionsDialog;
                if (dialog7 != null && dialog7.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder6.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 36");
                ((ComputerQuizActivity) computerQuizHolder6.activity).prefs.setSelectedSet("Set36");
                ((ComputerQuizActivity) computerQuizHolder6.activity).setName = "Set36";
                ((ComputerQuizActivity) computerQuizHolder6.activity).sessionExpired = true;
                return;
            case 6:
                QuizMenuClickHandler computerQuizHolder7 = (QuizMenuClickHandler) this.owner;
                Dialog dialog8 = ((ComputerQuizActivity) computerQuizHolder7.activity).optionsDialog;
                if (dialog8 != null && dialog8.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder7.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 37");
                ((ComputerQuizActivity) computerQuizHolder7.activity).prefs.setSelectedSet("Set37");
                ((ComputerQuizActivity) computerQuizHolder7.activity).setName = "Set37";
                ((ComputerQuizActivity) computerQuizHolder7.activity).sessionExpired = true;
                return;
            case 7:
                QuizMenuClickHandler computerQuizHolder8 = (QuizMenuClickHandler) this.owner;
                Dialog dialog9 = ((ComputerQuizActivity) computerQuizHolder8.activity).optionsDialog;
                if (dialog9 != null && dialog9.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder8.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 38");
                ((ComputerQuizActivity) computerQuizHolder8.activity).prefs.setSelectedSet("Set38");
                ((ComputerQuizActivity) computerQuizHolder8.activity).setName = "Set38";
                ((ComputerQuizActivity) computerQuizHolder8.activity).sessionExpired = true;
                return;
            case 8:
                QuizMenuClickHandler computerQuizHolder9 = (QuizMenuClickHandler) this.owner;
                Dialog dialog10 = ((ComputerQuizActivity) computerQuizHolder9.activity).optionsDialog;
                if (dialog10 != null && dialog10.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder9.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 39");
                ((ComputerQuizActivity) computerQuizHolder9.activity).prefs.setSelectedSet("Set39");
                ((ComputerQuizActivity) computerQuizHolder9.activity).setName = "Set39";
                ((ComputerQuizActivity) computerQuizHolder9.activity).sessionExpired = true;
                return;
            case 9:
                QuizMenuClickHandler computerQuizHolder10 = (QuizMenuClickHandler) this.owner;
                Dialog dialog11 = ((ComputerQuizActivity) computerQuizHolder10.activity).optionsDialog;
                if (dialog11 != null && dialog11.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder10.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 40");
                ((ComputerQuizActivity) computerQuizHolder10.activity).prefs.setSelectedSet("Set40");
                ((ComputerQuizActivity) computerQuizHolder10.activity).setName = "Set40";
                ((ComputerQuizActivity) computerQuizHolder10.activity).sessionExpired = true;
                return;
            // Same steps as the other set cases, with "Set 5" as the label and "Set5" as the
            // stored key. Only the order of the setName and preference writes differs.
            case 10:
                QuizMenuClickHandler computerQuizHolder11 = (QuizMenuClickHandler) this.owner;
                Dialog dialog12 = ((ComputerQuizActivity) computerQuizHolder11.activity).optionsDialog;
                if (dialog12 != null && dialog12.isShowing()) {
                    ((ComputerQuizActivity) computerQuizHolder11.activity).optionsDialog.dismiss();
                }
                ((TextView) this.payload).setText("Set 5");
                ((ComputerQuizActivity) computerQuizHolder11.activity).setName = "Set5";
                ((ComputerQuizActivity) computerQuizHolder11.activity).prefs.setSelectedSet("Set5");
                ((ComputerQuizActivity) computerQuizHolder11.activity).sessionExpired = true;
                return;
            default:
                // Reached by kind 11 and by any kind above 10 or below 0. The two casts assume the
                // listener was built by the share constructor.
                ShareAction shareAction = (ShareAction) this.payload;
                String str = (String) this.owner;
                // getClass throws NullPointerException when shareAction is null, so a missing
                // ShareAction fails here before any intent is built.
                shareAction.getClass();
                ActivityStarter starter = ServiceRegistry.INSTANCE.activityStarter;
                // A plain-text ACTION_SEND intent carries the string as EXTRA_TEXT. It is then
                // wrapped in a chooser titled "Share via", so the user picks the receiving app.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", str);
                // The chooser is started from the ShareAction's context, not from the dialog
                // passed to onClick.
                ActivityStarter.start(shareAction.context, Intent.createChooser(intent, "Share via"));
                return;
        }
    }
}
