/*
 * Answers button presses on the test screen's confirm dialog, with the follow-up picked by the
 * mode fixed at construction. Every mode closes the activity's confirmDialog2 when it exists and
 * is showing. Modes 18, 20 to 24, 26 to 28 and any mode outside 0 to 28 also set finishInProgress
 * to false. Mode 16 first rewrites the three back-mode settings from the exam-mode setting. The
 * remaining modes (0 to 15, 17, 19 and 25) only close the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

/**
 * Holds no state of its own beyond its two final fields, so a press always leads to the same steps
 * for a given instance.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    /**
     * Set once by whoever builds the listener and never changed, so one instance always takes the
     * same branch. The switch has explicit cases 0 to 28 and a default for every other value.
     */
    public final int mode;
    /**
     * All branches act on this activity's fields and settings; the DialogInterface passed to
     * onClick is never used.
     */
    public final GiveTestActivity activity;

    /**
     * Stores the activity and mode without checking them; a null activity only fails when a button
     * is pressed.
     */
    public DialogDismissListener2(GiveTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A new mode needs a number that is not already a case; otherwise it shares that case's
        // behaviour, and any number above 28 falls into the default, which clears
        // finishInProgress.
        switch (mode) {
            case 0:
                GiveTestActivity giveTestActivity0 = activity;
                // The null check covers a dialog that was never created, and isShowing skips a
                // dialog that is already closed. Cases 1 to 15 repeat this same check with nothing
                // added.
                if(giveTestActivity0.confirmDialog2 != null && giveTestActivity0.confirmDialog2.isShowing()) {
                    giveTestActivity0.confirmDialog2.dismiss();
                }
                break;
            case 1:
                GiveTestActivity giveTestActivity1 = activity;
                if(giveTestActivity1.confirmDialog2 != null && giveTestActivity1.confirmDialog2.isShowing()) {
                    giveTestActivity1.confirmDialog2.dismiss();
                }
                break;
            case 2:
                GiveTestActivity giveTestActivity2 = activity;
                if(giveTestActivity2.confirmDialog2 != null && giveTestActivity2.confirmDialog2.isShowing()) {
                    giveTestActivity2.confirmDialog2.dismiss();
                }
                break;
            case 3:
                GiveTestActivity giveTestActivity3 = activity;
                if(giveTestActivity3.confirmDialog2 != null && giveTestActivity3.confirmDialog2.isShowing()) {
                    giveTestActivity3.confirmDialog2.dismiss();
                }
                break;
            case 4:
                GiveTestActivity giveTestActivity4 = activity;
                if(giveTestActivity4.confirmDialog2 != null && giveTestActivity4.confirmDialog2.isShowing()) {
                    giveTestActivity4.confirmDialog2.dismiss();
                }
                break;
            case 5:
                GiveTestActivity giveTestActivity5 = activity;
                if(giveTestActivity5.confirmDialog2 != null && giveTestActivity5.confirmDialog2.isShowing()) {
                    giveTestActivity5.confirmDialog2.dismiss();
                }
                break;
            case 6:
                GiveTestActivity giveTestActivity6 = activity;
                if(giveTestActivity6.confirmDialog2 != null && giveTestActivity6.confirmDialog2.isShowing()) {
                    giveTestActivity6.confirmDialog2.dismiss();
                }
                break;
            case 7:
                GiveTestActivity giveTestActivity7 = activity;
                if(giveTestActivity7.confirmDialog2 != null && giveTestActivity7.confirmDialog2.isShowing()) {
                    giveTestActivity7.confirmDialog2.dismiss();
                }
                break;
            case 8:
                GiveTestActivity giveTestActivity8 = activity;
                if(giveTestActivity8.confirmDialog2 != null && giveTestActivity8.confirmDialog2.isShowing()) {
                    giveTestActivity8.confirmDialog2.dismiss();
                }
                break;
            case 9:
                GiveTestActivity giveTestActivity9 = activity;
                if(giveTestActivity9.confirmDialog2 != null && giveTestActivity9.confirmDialog2.isShowing()) {
                    giveTestActivity9.confirmDialog2.dismiss();
                }
                break;
            case 10:
                GiveTestActivity giveTestActivity10 = activity;
                if(giveTestActivity10.confirmDialog2 != null && giveTestActivity10.confirmDialog2.isShowing()) {
                    giveTestActivity10.confirmDialog2.dismiss();
                }
                break;
            case 11:
                GiveTestActivity giveTestActivity11 = activity;
                if(giveTestActivity11.confirmDialog2 != null && giveTestActivity11.confirmDialog2.isShowing()) {
                    giveTestActivity11.confirmDialog2.dismiss();
                }
                break;
            case 12:
                GiveTestActivity giveTestActivity12 = activity;
                if(giveTestActivity12.confirmDialog2 != null && giveTestActivity12.confirmDialog2.isShowing()) {
                    giveTestActivity12.confirmDialog2.dismiss();
                }
                break;
            case 13:
                GiveTestActivity giveTestActivity13 = activity;
                if(giveTestActivity13.confirmDialog2 != null && giveTestActivity13.confirmDialog2.isShowing()) {
                    giveTestActivity13.confirmDialog2.dismiss();
                }
                break;
            case 14:
                GiveTestActivity giveTestActivity14 = activity;
                if(giveTestActivity14.confirmDialog2 != null && giveTestActivity14.confirmDialog2.isShowing()) {
                    giveTestActivity14.confirmDialog2.dismiss();
                }
                break;
            case 15:
                GiveTestActivity giveTestActivity15 = activity;
                if(giveTestActivity15.confirmDialog2 != null && giveTestActivity15.confirmDialog2.isShowing()) {
                    giveTestActivity15.confirmDialog2.dismiss();
                }
                break;
            case 16:
                GiveTestActivity giveTestActivity16 = activity;
                // Case 16 reads exam mode before writing. With exam mode on, it ends with NoBack
                // false, LBack false and FBack true; with it off, it ends with NoBack false, LBack
                // true and FBack false. Either way NoBack is cleared and exactly one of LBack and
                // FBack is set.
                if(giveTestActivity16.settings.getExmMode()) {
                    giveTestActivity16.settings.setNoBackMode(false);
                    giveTestActivity16.settings.setLBackMode(false);
                    giveTestActivity16.settings.setFBackMode(true);
                }
                else {
                    giveTestActivity16.settings.setNoBackMode(false);
                    giveTestActivity16.settings.setLBackMode(true);
                    giveTestActivity16.settings.setFBackMode(false);
                }

                // The dialog is closed only after the settings are written, and finishInProgress
                // is left untouched in this case.
                if(giveTestActivity16.confirmDialog2 != null && giveTestActivity16.confirmDialog2.isShowing()) {
                    giveTestActivity16.confirmDialog2.dismiss();
                }
                break;
            // Case 17 only closes the dialog and leaves finishInProgress as it was, unlike case 18
            // and most cases from 20 on.
            case 17:
                GiveTestActivity giveTestActivity17 = activity;
                if(giveTestActivity17.confirmDialog2 != null && giveTestActivity17.confirmDialog2.isShowing()) {
                    giveTestActivity17.confirmDialog2.dismiss();
                }
                break;
            case 18:
                GiveTestActivity giveTestActivity18 = activity;

                if(giveTestActivity18.confirmDialog2 != null && giveTestActivity18.confirmDialog2.isShowing()) {
                    giveTestActivity18.confirmDialog2.dismiss();
                }

                // The flag is reset after the dismiss, so finishInProgress reads false once this
                // handler returns, whatever value it held before.
                giveTestActivity18.finishInProgress = false;
                break;
            // Case 19 sits between two flag-clearing cases but only closes the dialog, so
            // finishInProgress keeps its value.
            case 19:
                GiveTestActivity giveTestActivity19 = activity;
                if(giveTestActivity19.confirmDialog2 != null && giveTestActivity19.confirmDialog2.isShowing()) {
                    giveTestActivity19.confirmDialog2.dismiss();
                }
                break;
            // Cases 20 to 24 repeat the close-then-clear steps of case 18 with no other
            // difference.
            case 20:
                GiveTestActivity giveTestActivity20 = activity;
                if(giveTestActivity20.confirmDialog2 != null && giveTestActivity20.confirmDialog2.isShowing()) {
                    giveTestActivity20.confirmDialog2.dismiss();
                }

                giveTestActivity20.finishInProgress = false;
                break;
            case 21:
                GiveTestActivity giveTestActivity21 = activity;
                if(giveTestActivity21.confirmDialog2 != null && giveTestActivity21.confirmDialog2.isShowing()) {
                    giveTestActivity21.confirmDialog2.dismiss();
                }

                giveTestActivity21.finishInProgress = false;
                break;
            case 22:
                GiveTestActivity giveTestActivity22 = activity;
                if(giveTestActivity22.confirmDialog2 != null && giveTestActivity22.confirmDialog2.isShowing()) {
                    giveTestActivity22.confirmDialog2.dismiss();
                }

                giveTestActivity22.finishInProgress = false;
                break;
            case 23:
                GiveTestActivity giveTestActivity23 = activity;
                if(giveTestActivity23.confirmDialog2 != null && giveTestActivity23.confirmDialog2.isShowing()) {
                    giveTestActivity23.confirmDialog2.dismiss();
                }

                giveTestActivity23.finishInProgress = false;
                break;
            case 24:
                GiveTestActivity giveTestActivity24 = activity;
                if(giveTestActivity24.confirmDialog2 != null && giveTestActivity24.confirmDialog2.isShowing()) {
                    giveTestActivity24.confirmDialog2.dismiss();
                }

                giveTestActivity24.finishInProgress = false;
                break;
            // Case 25 is the only mode from 20 to 28 that leaves finishInProgress unchanged.
            case 25:
                GiveTestActivity giveTestActivity25 = activity;
                if(giveTestActivity25.confirmDialog2 != null && giveTestActivity25.confirmDialog2.isShowing()) {
                    giveTestActivity25.confirmDialog2.dismiss();
                }
                break;
            // Cases 26 to 28 go back to closing the dialog and clearing the flag.
            case 26:
                GiveTestActivity giveTestActivity26 = activity;
                if(giveTestActivity26.confirmDialog2 != null && giveTestActivity26.confirmDialog2.isShowing()) {
                    giveTestActivity26.confirmDialog2.dismiss();
                }

                giveTestActivity26.finishInProgress = false;
                break;
            case 27:
                GiveTestActivity giveTestActivity27 = activity;
                if(giveTestActivity27.confirmDialog2 != null && giveTestActivity27.confirmDialog2.isShowing()) {
                    giveTestActivity27.confirmDialog2.dismiss();
                }

                giveTestActivity27.finishInProgress = false;
                break;
            case 28:
                GiveTestActivity giveTestActivity28 = activity;
                if(giveTestActivity28.confirmDialog2 != null && giveTestActivity28.confirmDialog2.isShowing()) {
                    giveTestActivity28.confirmDialog2.dismiss();
                }

                giveTestActivity28.finishInProgress = false;
                break;
            // The default catches every mode not listed, including negative values and anything
            // above 28, and acts like case 18. For example, a listener built with mode 40 or -1
            // closes the dialog and resets finishInProgress.
            default:
                GiveTestActivity giveTestActivity29 = activity;
                if(giveTestActivity29.confirmDialog2 != null && giveTestActivity29.confirmDialog2.isShowing()) {
                    giveTestActivity29.confirmDialog2.dismiss();
                }

                giveTestActivity29.finishInProgress = false;
                break;
        }
    }
}
