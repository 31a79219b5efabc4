/*
 * Drives the quiz screen's buttons for one ComputerQuizActivity, with caseIndex choosing the
 * button: submit confirmation, closing the full-screen dialog, leaving, going back, and going
 * forward or starting. All state lives on the activity, including questionIndex, the question and
 * option texts, chosenOption, quizStarted, setLoaded and sessionExpired, plus the fields where
 * each dialog is stored after creation. Navigation changes questionIndex, calls loadQuestion with
 * it and setName, then copies questionValue, the four option values and chosenOption into the
 * views. Dialog buttons are wired to other listener classes that receive this listener and their
 * own case number.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public final class ComputerQuizClickListener2 implements View.OnClickListener {
    /**
     * 0 asks to submit, 1 closes the full-screen dialog, 2 handles leaving the screen, and 3 goes
     * to the previous question. Any other value goes forward, or starts the quiz while the button
     * reads Start.
     */
    public final int caseIndex;

    public final ComputerQuizActivity activity;

    public ComputerQuizClickListener2(ComputerQuizActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Set a title and message
                builder.setTitle("Submit the Quiz");
                builder.setMessage("Do you want to Submit the Quiz?");

                // Add the buttons: Positive and Neutral
                builder.setPositiveButton("Submit", new ConfirmDialogClickListener2(this, 0)); // Positive button
                builder.setNeutralButton("Cancel", new ConfirmDialogClickListener2(this, 1)); // Neutral button (Cancel)

                // If create or show throws, the trace is printed and swallowed, and no
                // confirmation appears.
                try {
                    // Create and show the AlertDialog
                    activity.confirmDialog = builder.create();
                    activity.confirmDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                if (activity.fullScreenDialog != null && activity.fullScreenDialog.isShowing()) {
                    activity.fullScreenDialog.dismiss();
                }

                // The flag is cleared whether or not the dialog was actually open, so it always
                // ends false after this click.
                activity.dialogShown = false;
                break;
            }
            case 2: {
                // While a question set is loaded, leaving needs confirmation. sessionExpired only
                // changes which listener cases the buttons get and whether a Cancel button is
                // added.
                if (activity.setLoaded) {
                    if (activity.sessionExpired) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        builder.setMessage("Quiz Test Session is running. Do you want to submit the test?");

                        // Add the buttons: Positive and Neutral
                        builder.setPositiveButton("Submit", new ComputerQuizDialogListener(this, 0)); // Positive button
                        builder.setNeutralButton("Continue", new DialogCloseListener(this, 0)); // Neutral button

                        try {
                            // Create and show the AlertDialog
                            activity.submitDialog = builder.create();
                            activity.submitDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // This dialog has three buttons: Submit goes to case 1 of
                        // ComputerQuizDialogListener, and Continue and Cancel go to cases 1 and 2
                        // of DialogCloseListener.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        builder.setMessage("Quiz Test Session is running. Do you want to submit the test?");

                        // Add the buttons: Positive, Negative, and Neutral
                        builder.setPositiveButton("Submit", new ComputerQuizDialogListener(this, 1)); // Positive button
                        builder.setNeutralButton("Continue", new DialogCloseListener(this, 1)); // Neutral button
                        builder.setNegativeButton("Cancel", new DialogCloseListener(this, 2));

                        try {
                            // Create and show the AlertDialog
                            activity.submitDialog = builder.create();
                            activity.submitDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without a loaded set the screen simply finishes. First, a stored
                    // StoreNoOfQuizR count above 50 is reset to 1 and NQRS50CRS is incremented;
                    // for example, a count of 51 becomes 1 and NQRS50CRS goes from 2 to 3, while a
                    // count of exactly 50 is left alone.
                    if (activity.prefs.getStoreNoOfQuizR() > 50) {
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the getInt that follows already sees the state after
                        // the first edit.
                        SharedPreferences.Editor editor2 = activity.prefs.prefs.edit();
                        editor2.putInt("StoreNoOfQuizR", 1);
                        editor2.apply();
                        int NQRS50CRS = activity.prefs.prefs.getInt("NQRS50CRS", 0);
                        SharedPreferences.Editor editor3 = activity.prefs.prefs.edit();
                        editor3.putInt("NQRS50CRS", NQRS50CRS + 1);
                        editor3.apply();
                    }

                    activity.finish();
                }
                break;
            }
            case 3: {
                // Does nothing on the first question, so questionIndex never goes below 0.
                if (activity.questionIndex > 0) {
                    activity.questionIndex--;
                    activity.loadQuestion(activity.questionIndex, activity.setName);
                    activity.questionText.setText(activity.questionValue);
                    // chosenOption holds the saved answer as a string index from "0" to "3". An
                    // empty string clears the group, and any other value leaves whatever button
                    // was already checked.
                    if (!activity.chosenOption.equals("")) {
                        if (activity.chosenOption.equals("0")) {
                            activity.optionButton1.setChecked(true);
                        } else if (activity.chosenOption.equals("1")) {
                            activity.optionButton2.setChecked(true);
                        } else if (activity.chosenOption.equals("2")) {
                            activity.optionButton3.setChecked(true);
                        } else if (activity.chosenOption.equals("3")) {
                            activity.optionButton4.setChecked(true);
                        }
                    } else {
                        activity.optionGroup.clearCheck();
                    }
                    activity.optionButton1.setText(activity.option1Value);
                    activity.optionButton2.setText(activity.option2Value);
                    activity.optionButton3.setText(activity.option3Value);
                    activity.optionButton4.setText(activity.option4Value);
                    // Going back always leaves the last-question state, so the next forward click
                    // navigates again and the button shows Save & Next instead of Submit.
                    activity.quizStarted = false;
                    activity.nextButton.setText("Save & Next");
                }
                break;
            }
            default: {
                // questionTimeSeconds is used as the question count. With a value of 10, the
                // button label turns to Submit when leaving index 8, and a click at index 9 is
                // treated as being on the last question.
                long numberOfQuestions = activity.questionTimeSeconds;
                if (!activity.quizStarted) {
                    // The button label doubles as state: while it reads Start, the click opens the
                    // full-screen dialog instead of moving.
                    if (activity.nextButton.getText().toString().equals("Start")) {
                        ComputerQuizActivity.showFullScreenDialog(activity);
                    } else {
                        if (activity.questionIndex == numberOfQuestions - 2) {
                            activity.nextButton.setText("Submit");
                        }
                        // On the last index the current question is redrawn without calling
                        // loadQuestion, quizStarted is set, and the submit prompt opens. Later
                        // forward clicks then go straight to the prompt in the outer else branch.
                        if (activity.questionIndex == numberOfQuestions - 1) {
                            activity.questionText.setText(activity.questionValue);
                            activity.optionButton1.setText(activity.option1Value);
                            activity.optionButton2.setText(activity.option2Value);
                            activity.optionButton3.setText(activity.option3Value);
                            activity.optionButton4.setText(activity.option4Value);
                            activity.quizStarted = true;

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                            builder.setMessage("You have reached the last question. Do you want to Submit the Quiz?");

                            // Add the buttons: Positive and Neutral
                            builder.setPositiveButton("Submit", new ScreenDialogListener(this, 0)); // Positive button
                            builder.setNeutralButton("Cancel", new ScreenDialogListener(this, 1)); // Neutral button

                            try {
                                // Create and show the AlertDialog
                                activity.warningDialog = builder.create();
                                activity.warningDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Unlike the last-question branch, this one reloads through
                            // loadQuestion before copying the texts and restoring the saved
                            // answer.
                            activity.questionIndex++;
                            activity.loadQuestion(activity.questionIndex, activity.setName);
                            activity.questionText.setText(activity.questionValue);
                            activity.optionButton1.setText(activity.option1Value);
                            activity.optionButton2.setText(activity.option2Value);
                            activity.optionButton3.setText(activity.option3Value);
                            activity.optionButton4.setText(activity.option4Value);
                            if (activity.chosenOption.equals("")) {
                                activity.optionGroup.clearCheck();
                            } else if (activity.chosenOption.equals("0")) {
                                activity.optionButton1.setChecked(true);
                            } else if (activity.chosenOption.equals("1")) {
                                activity.optionButton2.setChecked(true);
                            } else if (activity.chosenOption.equals("2")) {
                                activity.optionButton3.setChecked(true);
                            } else if (activity.chosenOption.equals("3")) {
                                activity.optionButton4.setChecked(true);
                            }
                        }
                    }
                } else {
                    // Once quizStarted is set, every forward click reopens the submit prompt, this
                    // time with ScreenDialogListener cases 2 and 3 instead of 0 and 1.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    builder.setMessage("You have reached the last question. Do you want to Submit the Quiz?");

                    // Add the buttons: Positive and Neutral
                    builder.setPositiveButton("Submit", new ScreenDialogListener(this, 2)); // Positive button
                    builder.setNeutralButton("Cancel", new ScreenDialogListener(this, 3)); // Neutral button

                    try {
                        // Create and show the AlertDialog
                        activity.warningDialog = builder.create();
                        activity.warningDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
