package com.brisavio.typingspeedtestapp;

import app.base.ActivityRef;
import app.listeners.GiveTestRunnable;
import app.listeners.GiveTestStartTask;
import app.listeners.ProgressDialogFragment;
import app.listeners.QuizDatabaseHelper;
import app.storage.AppPrefs;
import app.task.TaskRunnable;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GiveTestActivity extends ActivityRef {
    public EditText displayText;
    public EditText answerInput;
    public EditText firstInput;
    public TextView correctView;
    public TextView correctCountView;
    public TextView accuracyView;
    public TextView wpmView;
    public TextView timerText;
    public TextView wordCountView;
    public Button startButton;

    /**
     * 300000 ms is 5 × 60 × 1000, five minutes.
     */
    public long fiveMinutesMillis = 300000L;
    public Handler handler;
    public boolean isRunning = false;

    public boolean isPaused = false;
    public boolean isStarted = false;
    public int currentWordIndex = 0;

    public int correctCount = 0;
    public int correctCount2 = 0;
    public boolean dialogShownFlag = false;

    public int count = 0;
    public int lineNumber = 1;
    public int modeTwo = 2;
    public int baseOffset = 0;
    public int completedWordCount = 0;
    public int extraWordCount = 0;
    public String resultHtml = "";
    public String currentText = "";
    public String errorHtml = "";
    public String defaultDuration = "5 minutes";

    public Toast toastMessage;
    public QuizDatabaseHelper dialogController;

    public final void showToast(String message) {
        toastMessage = Toast.makeText(GiveTestActivity.this, message, Toast.LENGTH_SHORT);
        toastMessage.show();
    }

    /**
     * Resets every counter and text buffer, switches the button to "Submit", then posts a start
     * task 50 ms later. Branches differ only in the duration label and the task posted: the
     * 2-minute branch posts a GiveTestRunnable, the others a GiveTestStartTask with its own int
     * argument.
     */
    public final void startTest(String duration) {
        // Durations are matched exactly and case-sensitively; any other text takes the last
        // branch. A null duration throws here, outside every try block.
        if (duration.equals("1 minute")) {
            try {
                defaultDuration = "1 minute";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                // Kept in a field so finishTest can cancel the pending start task.
                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 6), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("2 minutes")) {
            try {
                defaultDuration = "2 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestRunnable(GiveTestActivity.this, 1), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("5 minutes")) {
            try {
                defaultDuration = "5 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 0), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("10 minutes")) {
            try {
                defaultDuration = "10 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 1), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("15 minutes")) {
            try {
                defaultDuration = "15 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 2), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("20 minutes")) {
            try {
                defaultDuration = "20 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 3), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unrecognised durations are recorded as "5 minutes" but post GiveTestStartTask with
            // 4, not the 0 used by the explicit "5 minutes" branch.
            try {
                defaultDuration = "5 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 4), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the results to history, creates a ProgressDialogFragment and schedules the result
     * screen with the stats read from the views.
     */
    public final void finishTest() {
        // The database must be open before the history insert below.
        if (!dialogController.isDatabaseOpen()) {
            dialogController.openWritableDatabase();
        }
        try {
            GiveTestActivity activity = (GiveTestActivity) activityRef.get();
            // The weak reference may be cleared or the activity marked destroyed; the dialog step
            // is skipped then, and a failure in it does not stop the result from being built.
            if (activity != null && !destroyed) {
                adLoader = ProgressDialogFragment.newInstance();
                adLoader.R(n(), "progress dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent intent = new Intent(GiveTestActivity.this, TypingResultActivity.class);
            // Highlight mode builds "original" from currentText plus what is still in answerInput
            // and sends resultHtml as "typed"; the other mode rebuilds "original" from
            // displayText, sends firstInput as "typed" and adds the isExamM flag.
            if (settings.getHighlightMode()) {
                Calendar calendar = Calendar.getInstance();
                // Locale.getDefault() makes the month name and the AM/PM marker follow the device
                // language.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                String currentDateandTime = sdf.format(calendar.getTime());
                String wpm = wpmView.getText().toString();
                String correct = correctView.getText().toString();
                String wrongWord = correctCountView.getText().toString();
                String accuracy = accuracyView.getText().toString();
                String total = wordCountView.getText().toString();
                // A double, so the text always keeps a decimal part: 1.5 gives "1.5" and 2 gives
                // "2.0".
                String timeTaken = String.valueOf(GiveTestActivity.this.elapsedMinutes);
                String noOfBackS = String.valueOf(backspaceCount);
                try {
                    dialogController.insertHistory(total, correct, wrongWord, accuracy, wpm, currentDateandTime);
                    // Trims after inserting, so once the history reaches 365 rows each new row
                    // removes one and holds it at 365. A failure here is only logged and the
                    // submit carries on.
                    if (dialogController.countHistory() > 365) {
                        dialogController.deleteFirstHistory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String mStringNomination;
                if (extraWordCount > 0) {
                    if (!answerInput.getText().toString().equals("")) {
                        // Skip the first word of the answer text before appending it
                        mStringNomination = answerInput.getText().toString().replace("\n", " ");
                        String[] parts = mStringNomination.split(" ");
                        String lastWord = parts[0];
                        int snum = lastWord.length();
                        mStringNomination = answerInput.getText().toString();
                        // Cuts the first word and the one character after it from the raw text.
                        // Replacing "\n" with " " keeps every index unchanged, so the length
                        // measured on the converted text fits the raw one: "ab\ncd ef" gives "ab",
                        // snum 2, and substring(3) leaves "cd ef". If the answer is a single word
                        // with nothing after it, substring throws and the outer catch runs, so no
                        // TaskRunnable is posted.
                        mStringNomination = mStringNomination.substring(snum + 1);
                        mStringNomination = currentText + " " + mStringNomination;
                        String mString2 = resultHtml;
                        intent.putExtra("original", mStringNomination);
                        intent.putExtra("typed", mString2);
                    } else {
                        mStringNomination = currentText;
                        String mString2 = resultHtml;
                        intent.putExtra("original", mStringNomination);
                        intent.putExtra("typed", mString2);
                    }
                } else {
                    if (!answerInput.getText().toString().equals("")) {
                        mStringNomination = answerInput.getText().toString();
                        mStringNomination = currentText + " " + mStringNomination;
                        String mString2 = resultHtml;
                        intent.putExtra("original", mStringNomination);
                        intent.putExtra("typed", mString2);
                    } else {
                        mStringNomination = currentText;
                        String mString2 = resultHtml;
                        intent.putExtra("original", mStringNomination);
                        intent.putExtra("typed", mString2);
                    }
                }
                intent.putExtra("total", total);
                intent.putExtra("correct", correct);
                intent.putExtra("wrongWord", wrongWord);
                intent.putExtra("accuracy", accuracy);
                intent.putExtra("wpm", wpm);
                intent.putExtra("timeTaken", timeTaken);
                intent.putExtra("noOfBackS", noOfBackS);
            } else {
                // Called before the stat views are read, so the saved and sent values are those
                // after this call.
                updateStats();
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                String currentDateandTime = sdf.format(calendar.getTime());
                String wpm = wpmView.getText().toString();
                String correct = correctView.getText().toString();
                String wrongWord = correctCountView.getText().toString();
                String accuracy = accuracyView.getText().toString();
                String total = wordCountView.getText().toString();
                String timeTaken = String.valueOf(GiveTestActivity.this.elapsedMinutes);
                String noOfBackS = String.valueOf(backspaceCount);
                try {
                    dialogController.insertHistory(total, correct, wrongWord, accuracy, wpm, currentDateandTime);
                    if (dialogController.countHistory() > 365) {
                        dialogController.deleteFirstHistory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String mStringNomination = displayText.getText().toString().replace("\n", " ");
                String[] parts = mStringNomination.split(" ");
                mStringNomination = firstInput.getText().toString();
                String mString2 = "";
                if (completedWordCount > 0) {
                    // Joins the first completedWordCount words of displayText, each with a leading
                    // space, so "a b c" with a count of 2 gives " a b". The count must not exceed
                    // the number of words split out; a larger count throws and falls into the
                    // outer catch.
                    for (int x = 0; x < completedWordCount; x++) {
                        mString2 = mString2 + " " + parts[x];
                    }
                }
                intent.putExtra("original", mString2);
                intent.putExtra("typed", mStringNomination);
                intent.putExtra("total", total);
                intent.putExtra("correct", correct);
                intent.putExtra("wrongWord", wrongWord);
                intent.putExtra("accuracy", accuracy);
                intent.putExtra("wpm", wpm);
                intent.putExtra("timeTaken", timeTaken);
                intent.putExtra("noOfBackS", noOfBackS);
                intent.putExtra("isExamM", "yesExamM");
            }
            delayHandler = new Handler();
            // The intent is handed to a TaskRunnable posted 500 ms later rather than used here;
            // delayHandler is kept in a field so the catch block below can cancel it.
            delayHandler.postDelayed(new TaskRunnable(GiveTestActivity.this, false, intent, 14), 500);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the result clears dialogShownFlag and cancels everything
            // pending on all three handlers, so no timer, start task or delayed result fires after
            // a failed submit.
            dialogShownFlag = false;
            if (adLoader != null && adLoader.q()) {
                adLoader.O();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (startHandler != null) {
                startHandler.removeCallbacksAndMessages(null);
            }
            if (delayHandler != null) {
                delayHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    public Handler startHandler;

    public ProgressDialogFragment adLoader;
    public WeakReference activityRef;

    public boolean destroyed = false;
    public Handler delayHandler;

    public AppPrefs settings;

    public double elapsedMinutes = 0;
    public int backspaceCount = 0;

    // Applies the font scale chosen in the saved font-size preference
    @Override
    public final void attachBaseContext(Context newBase) {
        Resources resources = newBase.getResources();
        Configuration configuration = resources.getConfiguration();
        // Works on a copy so the base context's own configuration is left unchanged.
        Configuration newConfig = new Configuration(configuration);
        // Created here because this runs before onCreate, and finishTest reads it later.
        settings = new AppPrefs(newBase, 1);
        // The small-font setting is checked first and wins if both are set; with neither, the
        // scale is 1.09.
        if (settings.getSmFontMode()) {
            newConfig.fontScale = 1.05f;
        } else if (settings.getLFontMode()) {
            newConfig.fontScale = 1.2f;
        } else {
            newConfig.fontScale = 1.09f;
        }
        Context newContext = newBase.createConfigurationContext(newConfig);
        super.attachBaseContext(newContext);
    }
}
