package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.DialogDismissListener2;
import app.listeners.DialogDismissListener4;
import app.listeners.GiveTestDialogListener4;
import app.listeners.TestCancelListener;
import app.storage.AppPrefs;
import app.util.AppHelpers;

import i.i_2;

/**
 * This screen holds the test inputs, the six test timers and the flags that say which of them is
 * active. handleBackPressed reads all of these together to decide whether leaving needs
 * confirmation.
 */
public class GiveTestActivity extends i_2 {

    /**
     * Each timer pairs with one flag in handleBackPressed. firstTimer goes with firstModeActive,
     * secondTimer with isRunning, breakTimer with started, fourthTimer with fourthModeActive,
     * fifthTimer with fifthModeActive, and finishTimer with isStarted. Only the timer of the first
     * true flag is cancelled when the screen closes.
     */
    public CountDownTimer firstTimer,secondTimer,breakTimer,fourthTimer,fifthTimer,finishTimer;
    /**
     * Every dialog this screen shows from a back press is stored here. Each new one replaces the
     * reference to the previous one.
     */
    public AlertDialog confirmDialog2;
    public TextView accuracyView,hintView;
    public EditText firstInput,secondInput,levelInput,answerInput;
    public TextView modeLabel;
    public AppPrefs appStoredPrefs;
    public Dialog exitDialog;
    /**
     * 120000 ms is 120 seconds, that is 2 minutes.
     */
    public long timeLeftInMillis = 120000L;
    /**
     * These flags select the branch in handleBackPressed. Only the first true one, in the order
     * checked there, has any effect.
     */
    public boolean firstModeActive = false,isRunning = false,started = false,fourthModeActive = false,
    fifthModeActive = false,isStarted = false;
    public int count=0;
    /**
     * This is the re-entry guard read and written by handleBackPressed. It is true from the first
     * back press until that method clears it before finish().
     */
    public boolean finish=false;

    // Leaving a running test with more than 20 typed characters asks for confirmation first;
    // otherwise the display modes are restored and the screen is closed.
    public static void handleBackPressed(GiveTestActivity activity) {
        // Returns at once while finish is true, so a second back press while the confirmation
        // dialog is up opens no second dialog and does not close the screen.
        if (!activity.finish){
            // Set before any branch runs. The dialog paths leave it true after showing the dialog.
            // The paths that close the screen clear it just before calling finish().
            activity.finish = true;
            // This is an exact, case-sensitive match on the label text. Any other text, including
            // an empty label, takes the answerInput branch further down.
            if (activity.modeLabel.getText().toString().equals("Exam Mode")){
                // In Exam Mode the length of firstInput decides whether to ask. The text itself is
                // never read, only its length.
                String difficultyLevel = activity.firstInput.getText().toString();
                // The six flags are checked in a fixed order: firstModeActive, isRunning, started,
                // fourthModeActive, fifthModeActive, isStarted. The first true flag picks the
                // dialog codes and the timer to cancel. The flags after it are not looked at, even
                // if they are also true.
                if (activity.firstModeActive){
                    // The test is strictly greater than 20, so 20 characters close the screen
                    // without asking and 21 characters bring up the dialog. Spaces and line breaks
                    // count as characters.
                    if (difficultyLevel.length() > 20){
                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");

                        // Across the method, TestCancelListener gets each of the codes 0 through
                        // 11 exactly once. DialogDismissListener4 gets each of the codes 1 through
                        // 12 exactly once. A new branch needs codes of its own.
                        builder.setPositiveButton("Submit", new TestCancelListener(activity,0));

                        // DialogDismissListener2 takes codes 18 and 20 to 24 in the Exam Mode half
                        // and 26 to 29 in the other half. No two branches share a code.
                        builder.setNeutralButton("Continue", new DialogDismissListener2(activity,18));

                        // This dismiss listener is set on the builder, so it runs for every way
                        // the dialog goes away, not just for the Continue button.
                        builder.setOnDismissListener(new DialogDismissListener4(activity,1));

                        // Building or showing a dialog on Android can throw when the window can no
                        // longer host it. The exception is only printed. No dialog appears, finish
                        // stays true, and the screen stays open.
                        try {
                            activity.confirmDialog2 = builder.create();
                            activity.confirmDialog2.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        // In this branch the timer is cancelled before the preferences are
                        // restored. In the other branches it is cancelled after them. In every
                        // branch it happens before finish().
                        activity.firstTimer.cancel();


                        // This is the first of five preference checks that undo the test display
                        // settings. Each one changes a setting only if it is currently on, so a
                        // second run over the same preferences writes nothing.
                        if (activity.appStoredPrefs.getNotHighlightMode()){
                            // NotHighlightMode and HighlightMode are switched as a pair. Turning
                            // one off always turns the other on, so both never end up off from
                            // this block.
                            activity.appStoredPrefs.setNotHighlightMode(false);

                            activity.appStoredPrefs.setHighlightMode(true);
                        }

                        // ExmMode and PrcMode are only switched off. No partner setting is turned
                        // on for them.
                        if (activity.appStoredPrefs.getExmMode()){
                            activity.appStoredPrefs.setExmMode(false);
                        }

                        if (activity.appStoredPrefs.getPrcMode()){
                            activity.appStoredPrefs.setPrcMode(false);
                        }

                        // MnlScrMode is replaced by AScrMode, the same way NotHighlightMode is
                        // replaced by HighlightMode.
                        if (activity.appStoredPrefs.getMnlScrMode()){
                            activity.appStoredPrefs.setMnlScrMode(false);

                            activity.appStoredPrefs.setAScrMode(true);
                        }

                        // HideRMode is replaced by InstantRMode. If HideRMode was already off,
                        // InstantRMode is left as it is.
                        if (activity.appStoredPrefs.getHideRMode()){
                            activity.appStoredPrefs.setHideRMode(false);
                            activity.appStoredPrefs.setInstantRMode(true);

                        }

                        // Cleared before finish() so the closing screen does not keep the guard
                        // set. The dialog branches skip this step and leave it true.
                        activity.finish = false;
                        activity.finish();
                    }


                }else {


                    // isRunning is only consulted when firstModeActive is false. If it is true,
                    // secondTimer is the timer cancelled on a direct close.
                    if (activity.isRunning){
                        if (difficultyLevel.length() > 20){
                            AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to finish the test?");

                            builder.setPositiveButton("Finish", new TestCancelListener(activity,3));

                            builder.setNeutralButton("Continue", new DialogDismissListener2(activity,20));

                            builder.setOnDismissListener(new DialogDismissListener4(activity,2));

                            try {
                                activity.confirmDialog2 = builder.create();
                                activity.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else {

                            // These are the same five preference checks as in the first branch.
                            // Any change to that restore block has to be made in all twelve
                            // copies.
                            if (activity.appStoredPrefs.getNotHighlightMode()){
                                activity.appStoredPrefs.setNotHighlightMode(false);

                                activity.appStoredPrefs.setHighlightMode(true);
                            }

                            if (activity.appStoredPrefs.getExmMode()){
                                activity.appStoredPrefs.setExmMode(false);
                            }

                            if (activity.appStoredPrefs.getPrcMode()){
                                activity.appStoredPrefs.setPrcMode(false);
                            }

                            if (activity.appStoredPrefs.getMnlScrMode()){
                                activity.appStoredPrefs.setMnlScrMode(false);

                                activity.appStoredPrefs.setAScrMode(true);
                            }

                            if (activity.appStoredPrefs.getHideRMode()){
                                activity.appStoredPrefs.setHideRMode(false);
                                activity.appStoredPrefs.setInstantRMode(true);

                            }

                            // The timer is cancelled after the preferences are written. A tick
                            // that arrives in between still sees the restored settings.
                            activity.secondTimer.cancel();
                            activity.finish = false;
                            activity.finish();
                        }

                    }else {



                        // started is reached only when firstModeActive and isRunning are both
                        // false. breakTimer is the one cancelled here.
                        if (activity.started){
                            if (difficultyLevel.length() > 20){
                                AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to finish the test?");

                                builder.setPositiveButton("Finish", new TestCancelListener(activity,4));

                                builder.setNeutralButton("Continue", new DialogDismissListener2(activity,21));

                                builder.setOnDismissListener(new DialogDismissListener4(activity,3));

                                try {
                                    activity.confirmDialog2 = builder.create();
                                    activity.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else {


                                if (activity.appStoredPrefs.getNotHighlightMode()){
                                    activity.appStoredPrefs.setNotHighlightMode(false);

                                    activity.appStoredPrefs.setHighlightMode(true);
                                }

                                if (activity.appStoredPrefs.getExmMode()){
                                    activity.appStoredPrefs.setExmMode(false);
                                }

                                if (activity.appStoredPrefs.getPrcMode()){
                                    activity.appStoredPrefs.setPrcMode(false);
                                }

                                if (activity.appStoredPrefs.getMnlScrMode()){
                                    activity.appStoredPrefs.setMnlScrMode(false);

                                    activity.appStoredPrefs.setAScrMode(true);
                                }

                                if (activity.appStoredPrefs.getHideRMode()){
                                    activity.appStoredPrefs.setHideRMode(false);
                                    activity.appStoredPrefs.setInstantRMode(true);

                                }

                                activity.breakTimer.cancel();
                                activity.finish = false;
                                activity.finish();
                            }

                        }else {

                            // fourthModeActive is reached only when the three flags before it are
                            // false. It cancels fourthTimer when the screen closes without a
                            // prompt.
                            if (activity.fourthModeActive){
                                if (difficultyLevel.length() > 20){
                                    AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                    builder.setPositiveButton("Finish", new TestCancelListener(activity,5));
                                    builder.setNeutralButton("Continue", new DialogDismissListener2(activity,22));
                                    builder.setOnDismissListener(new DialogDismissListener4(activity,4));
                                    try {
                                        activity.confirmDialog2 = builder.create();
                                        activity.confirmDialog2.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else {


                                    if (activity.appStoredPrefs.getNotHighlightMode()){
                                        activity.appStoredPrefs.setNotHighlightMode(false);

                                        activity.appStoredPrefs.setHighlightMode(true);
                                    }

                                    if (activity.appStoredPrefs.getExmMode()){
                                        activity.appStoredPrefs.setExmMode(false);
                                    }

                                    if (activity.appStoredPrefs.getPrcMode()){
                                        activity.appStoredPrefs.setPrcMode(false);
                                    }

                                    if (activity.appStoredPrefs.getMnlScrMode()){
                                        activity.appStoredPrefs.setMnlScrMode(false);

                                        activity.appStoredPrefs.setAScrMode(true);
                                    }

                                    if (activity.appStoredPrefs.getHideRMode()){
                                        activity.appStoredPrefs.setHideRMode(false);
                                        activity.appStoredPrefs.setInstantRMode(true);

                                    }

                                    activity.fourthTimer.cancel();
                                    activity.finish = false;
                                    activity.finish();
                                }
                            }else {
                                // fifthModeActive is reached only when the four flags before it
                                // are false. It cancels fifthTimer on a direct close.
                                if (activity.fifthModeActive){
                                    if (difficultyLevel.length() > 20){
                                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                        builder.setPositiveButton("Finish", new TestCancelListener(activity,6));
                                        builder.setNeutralButton("Continue", new DialogDismissListener2(activity,23));
                                        builder.setOnDismissListener(new DialogDismissListener4(activity,5));
                                        try {
                                            activity.confirmDialog2 = builder.create();
                                            activity.confirmDialog2.show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }else {


                                        if (activity.appStoredPrefs.getNotHighlightMode()){
                                            activity.appStoredPrefs.setNotHighlightMode(false);

                                            activity.appStoredPrefs.setHighlightMode(true);
                                        }

                                        if (activity.appStoredPrefs.getExmMode()){
                                            activity.appStoredPrefs.setExmMode(false);
                                        }

                                        if (activity.appStoredPrefs.getPrcMode()){
                                            activity.appStoredPrefs.setPrcMode(false);
                                        }

                                        if (activity.appStoredPrefs.getMnlScrMode()){
                                            activity.appStoredPrefs.setMnlScrMode(false);

                                            activity.appStoredPrefs.setAScrMode(true);
                                        }

                                        if (activity.appStoredPrefs.getHideRMode()){
                                            activity.appStoredPrefs.setHideRMode(false);
                                            activity.appStoredPrefs.setInstantRMode(true);

                                        }

                                        activity.fifthTimer.cancel();
                                        activity.finish = false;
                                        activity.finish();
                                    }

                                }else {


                                    // isStarted is the last flag checked. finishTimer is cancelled
                                    // only when all five earlier flags are false.
                                    if (activity.isStarted){
                                        if (difficultyLevel.length() > 20){
                                            AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                            builder.setPositiveButton("Finish", new TestCancelListener(activity,7));
                                            builder.setNeutralButton("Continue", new DialogDismissListener2(activity,24));
                                            builder.setOnDismissListener(new DialogDismissListener4(activity,6));
                                            try {
                                                activity.confirmDialog2 = builder.create();
                                                activity.confirmDialog2.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }else {


                                            if (activity.appStoredPrefs.getNotHighlightMode()){
                                                activity.appStoredPrefs.setNotHighlightMode(false);

                                                activity.appStoredPrefs.setHighlightMode(true);
                                            }

                                            if (activity.appStoredPrefs.getExmMode()){
                                                activity.appStoredPrefs.setExmMode(false);
                                            }

                                            if (activity.appStoredPrefs.getPrcMode()){
                                                activity.appStoredPrefs.setPrcMode(false);
                                            }

                                            if (activity.appStoredPrefs.getMnlScrMode()){
                                                activity.appStoredPrefs.setMnlScrMode(false);

                                                activity.appStoredPrefs.setAScrMode(true);
                                            }

                                            if (activity.appStoredPrefs.getHideRMode()){
                                                activity.appStoredPrefs.setHideRMode(false);
                                                activity.appStoredPrefs.setInstantRMode(true);

                                            }

                                            activity.finishTimer.cancel();
                                            activity.finish = false;
                                            activity.finish();
                                        }
                                    }else {


                                        // No flag is set here, so no timer is cancelled. The
                                        // display modes are still restored before the screen
                                        // closes.
                                        if (activity.appStoredPrefs.getNotHighlightMode()){
                                            activity.appStoredPrefs.setNotHighlightMode(false);

                                            activity.appStoredPrefs.setHighlightMode(true);
                                        }

                                        if (activity.appStoredPrefs.getExmMode()){
                                            activity.appStoredPrefs.setExmMode(false);
                                        }

                                        if (activity.appStoredPrefs.getPrcMode()){
                                            activity.appStoredPrefs.setPrcMode(false);
                                        }

                                        if (activity.appStoredPrefs.getMnlScrMode()){
                                            activity.appStoredPrefs.setMnlScrMode(false);

                                            activity.appStoredPrefs.setAScrMode(true);
                                        }

                                        if (activity.appStoredPrefs.getHideRMode()){
                                            activity.appStoredPrefs.setHideRMode(false);
                                            activity.appStoredPrefs.setInstantRMode(true);

                                        }

                                        // The flag is cleared first so the guard is not left set.
                                        // No timer is cancelled on this path.
                                        activity.finish = false;
                                        activity.finish();
                                    }
                                }
                            }
                        }
                    }


                }

            }else {
                // This is a character count of answerInput, not a word count. For example, "hello
                // world" gives 11, which is not above 20, so the screen closes without a prompt.
                int wordsTyped = activity.answerInput.getText().length();

                // The non-Exam half repeats the Exam Mode flag order exactly. The only difference
                // is that the character count comes from answerInput instead of firstInput.
                if (activity.firstModeActive){
                    // The same strict threshold applies: 21 or more characters in answerInput show
                    // the dialog.
                    if (wordsTyped > 20){
                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");

                        // Only the firstModeActive branches label the positive button "Submit".
                        // The other branches label it "Finish".
                        builder.setPositiveButton("Submit", new TestCancelListener(activity,8));

                        builder.setNeutralButton("Continue", new DialogDismissListener2(activity,26));

                        builder.setOnDismissListener(new DialogDismissListener4(activity,7));

                        try {
                            activity.confirmDialog2 = builder.create();
                            activity.confirmDialog2.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        // As in the Exam Mode branch, firstTimer is cancelled before the
                        // preference checks rather than after them.
                        activity.firstTimer.cancel();
                        if (activity.appStoredPrefs.getNotHighlightMode()){
                            activity.appStoredPrefs.setNotHighlightMode(false);

                            activity.appStoredPrefs.setHighlightMode(true);
                        }

                        if (activity.appStoredPrefs.getExmMode()){
                            activity.appStoredPrefs.setExmMode(false);
                        }

                        if (activity.appStoredPrefs.getPrcMode()){
                            activity.appStoredPrefs.setPrcMode(false);
                        }

                        if (activity.appStoredPrefs.getMnlScrMode()){
                            activity.appStoredPrefs.setMnlScrMode(false);

                            activity.appStoredPrefs.setAScrMode(true);
                        }

                        if (activity.appStoredPrefs.getHideRMode()){
                            activity.appStoredPrefs.setHideRMode(false);
                            activity.appStoredPrefs.setInstantRMode(true);

                        }

                        activity.finish = false;
                        activity.finish();
                    }


                }else {


                    if (activity.isRunning){
                        if (wordsTyped > 20){
                            AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to finish the test?");

                            builder.setPositiveButton("Finish", new TestCancelListener(activity,9));

                            builder.setNeutralButton("Continue", new DialogDismissListener2(activity,27));

                            builder.setOnDismissListener(new DialogDismissListener4(activity,8));

                            try {
                                activity.confirmDialog2 = builder.create();
                                activity.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else {

                            if (activity.appStoredPrefs.getNotHighlightMode()){
                                activity.appStoredPrefs.setNotHighlightMode(false);

                                activity.appStoredPrefs.setHighlightMode(true);
                            }

                            if (activity.appStoredPrefs.getExmMode()){
                                activity.appStoredPrefs.setExmMode(false);
                            }

                            if (activity.appStoredPrefs.getPrcMode()){
                                activity.appStoredPrefs.setPrcMode(false);
                            }

                            if (activity.appStoredPrefs.getMnlScrMode()){
                                activity.appStoredPrefs.setMnlScrMode(false);

                                activity.appStoredPrefs.setAScrMode(true);
                            }

                            if (activity.appStoredPrefs.getHideRMode()){
                                activity.appStoredPrefs.setHideRMode(false);
                                activity.appStoredPrefs.setInstantRMode(true);

                            }

                            activity.secondTimer.cancel();
                            activity.finish = false;
                            activity.finish();
                        }

                    }else {



                        if (activity.started){
                            if (wordsTyped > 20){
                                AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to finish the test?");

                                builder.setPositiveButton("Finish", new TestCancelListener(activity,10));

                                builder.setNeutralButton("Continue", new DialogDismissListener2(activity,28));

                                builder.setOnDismissListener(new DialogDismissListener4(activity,9));

                                try {
                                    activity.confirmDialog2 = builder.create();
                                    activity.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else {

                                if (activity.appStoredPrefs.getNotHighlightMode()){
                                    activity.appStoredPrefs.setNotHighlightMode(false);

                                    activity.appStoredPrefs.setHighlightMode(true);
                                }

                                if (activity.appStoredPrefs.getExmMode()){
                                    activity.appStoredPrefs.setExmMode(false);
                                }

                                if (activity.appStoredPrefs.getPrcMode()){
                                    activity.appStoredPrefs.setPrcMode(false);
                                }

                                if (activity.appStoredPrefs.getMnlScrMode()){
                                    activity.appStoredPrefs.setMnlScrMode(false);

                                    activity.appStoredPrefs.setAScrMode(true);
                                }

                                if (activity.appStoredPrefs.getHideRMode()){
                                    activity.appStoredPrefs.setHideRMode(false);
                                    activity.appStoredPrefs.setInstantRMode(true);

                                }

                                activity.breakTimer.cancel();
                                activity.finish = false;
                                activity.finish();
                            }

                        }else {

                            if (activity.fourthModeActive){
                                if (wordsTyped > 20){
                                    AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                    builder.setPositiveButton("Finish", new TestCancelListener(activity,11));
                                    builder.setNeutralButton("Continue", new DialogDismissListener2(activity,29));
                                    builder.setOnDismissListener(new DialogDismissListener4(activity,10));
                                    try {
                                        activity.confirmDialog2 = builder.create();
                                        activity.confirmDialog2.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else {


                                    if (activity.appStoredPrefs.getNotHighlightMode()){
                                        activity.appStoredPrefs.setNotHighlightMode(false);

                                        activity.appStoredPrefs.setHighlightMode(true);
                                    }

                                    if (activity.appStoredPrefs.getExmMode()){
                                        activity.appStoredPrefs.setExmMode(false);
                                    }

                                    if (activity.appStoredPrefs.getPrcMode()){
                                        activity.appStoredPrefs.setPrcMode(false);
                                    }

                                    if (activity.appStoredPrefs.getMnlScrMode()){
                                        activity.appStoredPrefs.setMnlScrMode(false);

                                        activity.appStoredPrefs.setAScrMode(true);
                                    }

                                    if (activity.appStoredPrefs.getHideRMode()){
                                        activity.appStoredPrefs.setHideRMode(false);
                                        activity.appStoredPrefs.setInstantRMode(true);

                                    }

                                    activity.fourthTimer.cancel();
                                    activity.finish = false;
                                    activity.finish();
                                }
                            }else {
                                if (activity.fifthModeActive){
                                    if (wordsTyped > 20){
                                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                        // This branch and the isStarted branch below pass
                                        // TestCancelListener codes 1 and 2. Those are the two
                                        // codes the rest of the method leaves unused.
                                        builder.setPositiveButton("Finish", new TestCancelListener(activity,1));
                                        // Here the neutral button uses GiveTestDialogListener4
                                        // instead of DialogDismissListener2. The same happens in
                                        // the isStarted branch, with code 2.
                                        builder.setNeutralButton("Continue", new GiveTestDialogListener4(activity,0));
                                        builder.setOnDismissListener(new DialogDismissListener4(activity,11));
                                        try {
                                            activity.confirmDialog2 = builder.create();
                                            activity.confirmDialog2.show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }else {


                                        if (activity.appStoredPrefs.getNotHighlightMode()){
                                            activity.appStoredPrefs.setNotHighlightMode(false);

                                            activity.appStoredPrefs.setHighlightMode(true);
                                        }

                                        if (activity.appStoredPrefs.getExmMode()){
                                            activity.appStoredPrefs.setExmMode(false);
                                        }

                                        if (activity.appStoredPrefs.getPrcMode()){
                                            activity.appStoredPrefs.setPrcMode(false);
                                        }

                                        if (activity.appStoredPrefs.getMnlScrMode()){
                                            activity.appStoredPrefs.setMnlScrMode(false);

                                            activity.appStoredPrefs.setAScrMode(true);
                                        }

                                        if (activity.appStoredPrefs.getHideRMode()){
                                            activity.appStoredPrefs.setHideRMode(false);
                                            activity.appStoredPrefs.setInstantRMode(true);

                                        }

                                        activity.fifthTimer.cancel();
                                        activity.finish = false;
                                        activity.finish();
                                    }

                                }else {


                                    // This is the last flag in the answerInput half. When it is
                                    // false too, the final path below closes the screen without
                                    // cancelling anything.
                                    if (activity.isStarted){
                                        if (wordsTyped > 20){
                                            AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                            builder.setPositiveButton("Finish", new TestCancelListener(activity,2));
                                            builder.setNeutralButton("Continue", new GiveTestDialogListener4(activity,2));
                                            builder.setOnDismissListener(new DialogDismissListener4(activity,12));
                                            try {
                                                activity.confirmDialog2 = builder.create();
                                                activity.confirmDialog2.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }else {


                                            if (activity.appStoredPrefs.getNotHighlightMode()){
                                                activity.appStoredPrefs.setNotHighlightMode(false);

                                                activity.appStoredPrefs.setHighlightMode(true);
                                            }

                                            if (activity.appStoredPrefs.getExmMode()){
                                                activity.appStoredPrefs.setExmMode(false);
                                            }

                                            if (activity.appStoredPrefs.getPrcMode()){
                                                activity.appStoredPrefs.setPrcMode(false);
                                            }

                                            if (activity.appStoredPrefs.getMnlScrMode()){
                                                activity.appStoredPrefs.setMnlScrMode(false);

                                                activity.appStoredPrefs.setAScrMode(true);
                                            }

                                            if (activity.appStoredPrefs.getHideRMode()){
                                                activity.appStoredPrefs.setHideRMode(false);
                                                activity.appStoredPrefs.setInstantRMode(true);

                                            }

                                            activity.finishTimer.cancel();
                                            activity.finish = false;
                                            activity.finish();
                                        }
                                    }else {


                                        if (activity.appStoredPrefs.getNotHighlightMode()){
                                            activity.appStoredPrefs.setNotHighlightMode(false);

                                            activity.appStoredPrefs.setHighlightMode(true);
                                        }

                                        if (activity.appStoredPrefs.getExmMode()){
                                            activity.appStoredPrefs.setExmMode(false);
                                        }

                                        if (activity.appStoredPrefs.getPrcMode()){
                                            activity.appStoredPrefs.setPrcMode(false);
                                        }

                                        if (activity.appStoredPrefs.getMnlScrMode()){
                                            activity.appStoredPrefs.setMnlScrMode(false);

                                            activity.appStoredPrefs.setAScrMode(true);
                                        }

                                        if (activity.appStoredPrefs.getHideRMode()){
                                            activity.appStoredPrefs.setHideRMode(false);
                                            activity.appStoredPrefs.setInstantRMode(true);

                                        }

                                        activity.finish = false;
                                        activity.finish();
                                    }
                                }
                            }
                        }
                    }
                }


            }
        }

    }

}
