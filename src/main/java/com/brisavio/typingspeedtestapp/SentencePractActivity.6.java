package com.brisavio.typingspeedtestapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import base.ActivityRef;

import listeners.DatabaseHelper;
import app.listeners.ProgressDialogFragment;
import app.listeners.SentencePractRunnable;

import app.storage.AppPrefs;

import tasks.LaunchResultTask;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// This file shows part of the SentencePractActivity class. This part covers showing
// messages, starting a practice session for the chosen duration, saving the typed
// results and opening the result screen, and adjusting the font scale when the
// base context is attached.
// Used here, declared in other parts:
//   public final void updateResults()
public class SentencePractActivity extends ActivityRef {

    public DatabaseHelper dataStore;
    public AppPrefs settings;
    public ProgressDialogFragment dialogFragment;
    public Toast toast;
    public WeakReference<SentencePractActivity> activityRef;
    public Handler uiHandler, countdownHandler, cancelHandler;
    public boolean destroyed = false;

    public TextView modeLabel, elapsedText, errorText, wrongWordText,
            correctCountText, accuracyText, wpmText, totalText;

    public Chronometer timer;
    public Button submitButton;
    public EditText examInput, originalField, typingInput, answerInput;
    public Dialog resultDialog;

    /**
     * 5 × 60 × 1000 ms.
     */
    public long fiveMinutesMillis = 300000L;
    /**
     * 20 × 60 × 1000 ms.
     */
    public long durationMillis = 1200000L;
    public boolean isStarted = false, isFinished = false, completed = false, isRestarted = false, isPracticeDone = false;

    public int correctCount = 0, currentCharOffset = 0, correctWords = 0;

    /**
     * Starting values that each session start restores.
     */
    public int lineIndex = 0, secondLineIndex = 1, endIndex = 2;
    public int correctCount2 = 0, typedWordCount = 0, mode = 0;

    public String resultHtml = "";
    public String completedText = "";
    public String durationLabel = "";
    public String modeKey = "practice_mode";

    public double elapsedMinutes = 0.0;
    public int backspaceCount = 0;

    /**
     * Keeps only the latest toast, and an earlier one is not cancelled.
     */
    public final void showToast(String message) {
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Starts a session. Learning mode ignores dur and leaves the timer's visibility as it is. Any
     * other mode matches dur by exact, case-sensitive text. Every path resets the same counters
     * and indices to their field defaults, then posts a SentencePractRunnable after 50 ms with a
     * code of 0 to 6, or 9 for learning.
     */
    public final void startSession(String dur) {

        // Compared by exact text, and the field's default is "practice_mode".
        if (modeKey.equals("learning_mode")) {

            // Only these four stats are hidden in learning mode, and the other views keep their
            // current state.
            elapsedText.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            accuracyText.setVisibility(View.GONE);
            wpmText.setVisibility(View.GONE);

            // Reset stats
            isPracticeDone = true;
            correctCount = 0;
            currentCharOffset = 0;
            mode = 0;
            correctWords = 0;
            correctCount2 = 0;
            typedWordCount = 0;
            lineIndex = 0;
            secondLineIndex = 1;
            endIndex = 2;
            completedText = "";
            submitButton.setText("Submit");
            // A new Handler replaces the field's reference on every start.
            countdownHandler = new Handler();
            countdownHandler.postDelayed(new SentencePractRunnable(this, 9), 50);

        } else {

            if (dur.equals("1 minute")) {

                timer.setVisibility(View.VISIBLE);
                durationLabel = "1 minute";

                // Reset stats
                isPracticeDone = true;
                correctCount = 0;
                currentCharOffset = 0;
                mode = 0;
                correctWords = 0;
                correctCount2 = 0;
                typedWordCount = 0;
                lineIndex = 0;
                secondLineIndex = 1;
                endIndex = 2;
                completedText = "";

                submitButton.setText("Submit");

                countdownHandler = new Handler();
                countdownHandler.postDelayed(new SentencePractRunnable(this, 0), 50);

            } else if (dur.equals("2 minutes")) {

                timer.setVisibility(View.VISIBLE);
                durationLabel = "2 minutes";

                // Reset stats
                isPracticeDone = true;
                correctCount = 0;
                currentCharOffset = 0;
                mode = 0;
                correctWords = 0;
                correctCount2 = 0;
                typedWordCount = 0;
                lineIndex = 0;
                secondLineIndex = 1;
                endIndex = 2;
                completedText = "";

                submitButton.setText("Submit");

                countdownHandler = new Handler();
                countdownHandler.postDelayed(new SentencePractRunnable(this, 1), 50);

            } else if (dur.equals("5 minutes")) {

                timer.setVisibility(View.VISIBLE);
                durationLabel = "5 minutes";

                // Reset stats
                isPracticeDone = true;
                correctCount = 0;
                currentCharOffset = 0;
                mode = 0;
                correctWords = 0;
                correctCount2 = 0;
                typedWordCount = 0;
                lineIndex = 0;
                secondLineIndex = 1;
                endIndex = 2;
                completedText = "";

                submitButton.setText("Submit");

                countdownHandler = new Handler();
                countdownHandler.postDelayed(new SentencePractRunnable(this, 2), 50);

            } else if (dur.equals("10 minutes")) {

                timer.setVisibility(View.VISIBLE);
                durationLabel = "10 minutes";

                // Reset stats
                isPracticeDone = true;
                correctCount = 0;
                currentCharOffset = 0;
                mode = 0;
                correctWords = 0;
                correctCount2 = 0;
                typedWordCount = 0;
                lineIndex = 0;
                secondLineIndex = 1;
                endIndex = 2;
                completedText = "";

                submitButton.setText("Submit");

                countdownHandler = new Handler();
                countdownHandler.postDelayed(new SentencePractRunnable(this, 3), 50);

            } else if (dur.equals("15 minutes")) {

                timer.setVisibility(View.VISIBLE);
                durationLabel = "15 minutes";

                // Reset stats
                isPracticeDone = true;
                correctCount = 0;
                currentCharOffset = 0;
                mode = 0;
                correctWords = 0;
                correctCount2 = 0;
                typedWordCount = 0;
                lineIndex = 0;
                secondLineIndex = 1;
                endIndex = 2;
                completedText = "";

                submitButton.setText("Submit");

                countdownHandler = new Handler();
                countdownHandler.postDelayed(new SentencePractRunnable(this, 4), 50);

            } else if (dur.equals("20 minutes")) {

                timer.setVisibility(View.VISIBLE);
                durationLabel = "20 minutes";

                // Reset stats
                isPracticeDone = true;
                correctCount = 0;
                currentCharOffset = 0;
                mode = 0;
                correctWords = 0;
                correctCount2 = 0;
                typedWordCount = 0;
                lineIndex = 0;
                secondLineIndex = 1;
                endIndex = 2;
                completedText = "";

                submitButton.setText("Submit");

                countdownHandler = new Handler();
                countdownHandler.postDelayed(new SentencePractRunnable(this, 5), 50);

            } else {

                // Unrecognised durations are labelled "5 minutes" but post code 6, not the code 2
                // that an exact "5 minutes" posts.
                timer.setVisibility(View.VISIBLE);
                durationLabel = "5 minutes";

                // Reset stats
                isPracticeDone = true;
                correctCount = 0;
                currentCharOffset = 0;
                mode = 0;
                correctWords = 0;
                correctCount2 = 0;
                typedWordCount = 0;
                lineIndex = 0;
                secondLineIndex = 1;
                endIndex = 2;
                completedText = "";

                submitButton.setText("Submit");

                countdownHandler = new Handler();
                countdownHandler.postDelayed(new SentencePractRunnable(this, 6), 50);
            }
        }
    }

    public final void saveResult() {
        // Opens a writable database before any history insert below needs it.
        if (!dataStore.isDatabaseOpen()) {
            dataStore.openWritableDatabase();
        }

        try {
            // The progress dialog is shown only while the weak reference still holds the activity
            // and destroyed is false. A failure while showing it is only logged, and saving
            // carries on.
            if (activityRef.get() != null && !destroyed) {
                dialogFragment = ProgressDialogFragment.newInstance();
                dialogFragment.R(fragmentManager(), "progress dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = new Intent(this, TypingResultActivity.class);

            // Highlight mode stores history and passes the highlighted resultHtml. The other
            // branch scores against originalField and tags the intent with isExamM.
            if (settings.getHighlightMode()) {

                // The mode is taken from the label's visible text, so the comparison depends on
                // that exact wording.
                if (modeLabel.getText().toString().equals("Learning Mode")) {

                    // With mode above 0 the first word of answerInput is left out of the original
                    // text. Otherwise the whole answer is appended.
                    if (mode > 0) {

                        if (!answerInput.getText().toString().equals("")) {

                            String typedSummary = correctCountText.getText().toString();
                            String detectedErrors = wrongWordText.getText().toString();
                            String totalCountStr = totalText.getText().toString();

                            // Newlines become spaces so the first word ends at either one.
                            String typedText_new = answerInput.getText().toString().replace("\n", " ");
                            String wpmValue = wpmText.getText().toString();

                            // Integer division truncates, so 7 correct of 9 total gives 700 / 9 =
                            // 77. A zero total throws ArithmeticException, and non-numeric view
                            // text throws NumberFormatException. This line sits outside the inner
                            // try, so either one reaches the outer catch and the result screen is
                            // never launched.
                            int accuracyPercent = Integer.parseInt(typedSummary) * 100 / Integer.parseInt(totalCountStr);

                            int firstWordEnd = typedText_new.split(" ")[0].length();
                            // Drops the first word and the one separator after it. Indices from
                            // the newline-replaced copy still fit the raw text because each
                            // newline became exactly one space. For "cat\nsat on" the first word
                            // has length 3, and substring(4) gives "sat on". A one-word answer
                            // such as "cat" asks for substring(4) on 3 characters and throws,
                            // which the outer catch handles.
                            String extractedText = answerInput.getText().toString().substring(firstWordEnd + 1);

                            // An empty completedText still gets the joining space, so the text
                            // sent starts with a space.
                            String mergedOriginal = completedText + " " + extractedText;
                            String typedHtml = resultHtml;

                            intent.putExtra("original", mergedOriginal);
                            intent.putExtra("typed", typedHtml);
                            intent.putExtra("total", totalCountStr);
                            intent.putExtra("correct", typedSummary);
                            intent.putExtra("wrongWord", detectedErrors);
                            // Learning results always send "n/a" here, whatever the stat views
                            // show.
                            intent.putExtra("accuracy", "n/a");
                            intent.putExtra("wpm", "n/a");
                            intent.putExtra("isLearningActivity", "yesLearningA");

                            try {
                                Calendar c = Calendar.getInstance();
                                // Day, short month name, year and 12-hour time with an AM/PM
                                // marker. Month name and marker follow the default locale.
                                SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                                String formattedDate_new = df.format(c.getTime());

                                // History gets the computed percentage, such as "77 %", while the
                                // result screen is sent "n/a" for accuracy and wpm.
                                dataStore.insertHistory(totalCountStr, typedSummary, detectedErrors, accuracyPercent + " %", wpmValue, formattedDate_new);

                                // One row is removed per save, after the insert. The history
                                // therefore stays at 365 rows only if it never held more than 366
                                // before this call.
                                if (dataStore.countHistory() > 365L) {
                                    dataStore.deleteFirstHistory();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {

                            String typedSummary = correctCountText.getText().toString();
                            String detectedErrors = wrongWordText.getText().toString();
                            String totalCountStr = totalText.getText().toString();

                            String mergedOriginal = completedText;
                            String typedHtml = resultHtml;
                            String wpmValue = wpmText.getText().toString();

                            int accuracyPercent = Integer.parseInt(typedSummary) * 100 / Integer.parseInt(totalCountStr);

                            intent.putExtra("original", mergedOriginal);
                            intent.putExtra("typed", typedHtml);
                            intent.putExtra("total", totalCountStr);
                            intent.putExtra("correct", typedSummary);
                            intent.putExtra("wrongWord", detectedErrors);
                            intent.putExtra("accuracy", "n/a");
                            intent.putExtra("wpm", "n/a");
                            intent.putExtra("isLearningActivity", "yesLearningA");

                            try {
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                                String formattedDate_new = df.format(c.getTime());

                                dataStore.insertHistory(totalCountStr, typedSummary, detectedErrors, accuracyPercent + " %", wpmValue, formattedDate_new);

                                if (dataStore.countHistory() > 365L) {
                                    dataStore.deleteFirstHistory();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {

                        String typedSummary = correctCountText.getText().toString();
                        String detectedErrors = wrongWordText.getText().toString();
                        String totalCountStr = totalText.getText().toString();
                        String wpmValue = wpmText.getText().toString();

                        int accuracyPercent = Integer.parseInt(typedSummary) * 100 / Integer.parseInt(totalCountStr);

                        String remainingText = answerInput.getText().toString();
                        String mergedOriginal = completedText + " " + remainingText;
                        String typedHtml = resultHtml;

                        intent.putExtra("original", mergedOriginal);
                        intent.putExtra("typed", typedHtml);
                        intent.putExtra("total", totalCountStr);
                        intent.putExtra("correct", typedSummary);
                        intent.putExtra("wrongWord", detectedErrors);
                        intent.putExtra("accuracy", "n/a");
                        intent.putExtra("wpm", "n/a");
                        intent.putExtra("isLearningActivity", "yesLearningA");

                        try {
                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                            String formattedDate_new = df.format(c.getTime());

                            dataStore.insertHistory(totalCountStr, typedSummary, detectedErrors, accuracyPercent + " %", wpmValue, formattedDate_new);

                            if (dataStore.countHistory() > 365L) {
                                dataStore.deleteFirstHistory();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } else {

                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                    String formattedDate = df.format(c.getTime());

                    String resp = wpmText.getText().toString();
                    String correctC = correctCountText.getText().toString();
                    String detectedC = wrongWordText.getText().toString();
                    String accuracyC = accuracyText.getText().toString();
                    String totalC = totalText.getText().toString();
                    // Sent as the double's text form, so 1.5 minutes becomes "1.5" and 2 minutes
                    // becomes "2.0".
                    String timeTaken = String.valueOf(elapsedMinutes);
                    String noOfBackS = String.valueOf(backspaceCount);

                    try {
                        // A failed insert or trim is only logged, and the result screen still
                        // opens with the same figures.
                        dataStore.insertHistory(totalC, correctC, detectedC, accuracyC, resp, formattedDate);

                        if (dataStore.countHistory() > 365L) {
                            dataStore.deleteFirstHistory();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (mode > 0) {

                        if (!answerInput.getText().toString().equals("")) {

                            // Same first-word removal as the learning branch. A newline or a space
                            // ends the first word, and a single-word answer throws into the outer
                            // catch.
                            int firstWordEnd = answerInput.getText().toString().replace("\n", " ").split(" ")[0].length();
                            String extractedText = answerInput.getText().toString().substring(firstWordEnd + 1);

                            String addedOriginalContent = completedText + " " + extractedText;

                            intent.putExtra("original", addedOriginalContent);
                            intent.putExtra("typed", resultHtml);
                            intent.putExtra("total", totalC);
                            intent.putExtra("correct", correctC);
                            intent.putExtra("wrongWord", detectedC);
                            intent.putExtra("accuracy", accuracyC);
                            intent.putExtra("wpm", resp);
                            intent.putExtra("timeTaken", timeTaken);
                            intent.putExtra("noOfBackS", noOfBackS);

                        } else {

                            intent.putExtra("original", completedText);
                            intent.putExtra("typed", resultHtml);
                            intent.putExtra("total", totalC);
                            intent.putExtra("correct", correctC);
                            intent.putExtra("wrongWord", detectedC);
                            intent.putExtra("accuracy", accuracyC);
                            intent.putExtra("wpm", resp);
                            intent.putExtra("timeTaken", timeTaken);
                            intent.putExtra("noOfBackS", noOfBackS);

                        }

                    } else {
                        String remainingText = answerInput.getText().toString();
                        String addedOriginalContent = completedText + " " + remainingText;
                        intent.putExtra("original", addedOriginalContent);

                        intent.putExtra("typed", resultHtml);
                        intent.putExtra("total", totalC);
                        intent.putExtra("correct", correctC);
                        intent.putExtra("wrongWord", detectedC);
                        intent.putExtra("accuracy", accuracyC);
                        intent.putExtra("wpm", resp);
                        intent.putExtra("timeTaken", timeTaken);
                        intent.putExtra("noOfBackS", noOfBackS);

                    }

                }
            } else {

                // Runs before any stat view is read, so whatever it writes into them is what gets
                // stored in history and sent to the result screen.
                updateResults();

                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                String formattedDate = df.format(c.getTime());

                originalField.getText().toString();
                String resp = wpmText.getText().toString();
                String correctC = correctCountText.getText().toString();
                String detectedC = wrongWordText.getText().toString();
                String accuracyC = accuracyText.getText().toString();
                String totalC = totalText.getText().toString();
                String timeTaken = String.valueOf(elapsedMinutes);
                String noOfBackS = String.valueOf(backspaceCount);

                try {
                    dataStore.insertHistory(totalC, correctC, detectedC, accuracyC, resp, formattedDate);

                    if (dataStore.countHistory() > 365L) {
                        dataStore.deleteFirstHistory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Newlines become spaces so words are split the same way the answer is.
                String original_new = originalField.getText().toString().replace("\n", " ");
                String[] originalArray = original_new.split(" ");
                String typedText = examInput.getText().toString();

                // Original text covers only the words reached so far
                String original = "";
                // Rebuilds the source text from just the first typedWordCount words, each with a
                // leading space. With "The quick brown" and a count of 2 this yields " The quick".
                // A count of 0 leaves it empty, and a count above the word total throws into the
                // outer catch.
                if (typedWordCount > 0) {
                    for (int j = 0; j < typedWordCount; j++) {
                        original += " " + originalArray[j];
                    }
                }

                intent.putExtra("original", original);
                intent.putExtra("typed", typedText);
                intent.putExtra("total", totalC);
                intent.putExtra("correct", correctC);
                intent.putExtra("wrongWord", detectedC);
                intent.putExtra("accuracy", accuracyC);
                intent.putExtra("wpm", resp);
                intent.putExtra("timeTaken", timeTaken);
                intent.putExtra("noOfBackS", noOfBackS);
                intent.putExtra("isExamM", "yesExamM");
            }

            // The result screen opens 500 ms later through LaunchResultTask rather than at once.
            // The handler is kept in a field so the catch block below can cancel that launch.
            cancelHandler = new Handler();
            cancelHandler.postDelayed(new LaunchResultTask(this, 11, intent), 500);

        } catch (Exception e) {
            e.printStackTrace();
            if (dialogFragment != null && dialogFragment.q()) {
                dialogFragment.O();
            }

            if (uiHandler != null) {
                uiHandler.removeCallbacksAndMessages(null);
            }
            if (countdownHandler != null) {
                countdownHandler.removeCallbacksAndMessages(null);
            }
            if (cancelHandler != null) {
                cancelHandler.removeCallbacksAndMessages(null);
            }

            isPracticeDone = false;
        }
    }

    /**
     * Font scale is fixed here, before super, so every resource this activity loads uses it. The
     * value replaces the system scale rather than multiplying it, so a system scale of 1.3 becomes
     * 1.15 by default. Small wins when both small and large are set.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Configuration config = base.getResources().getConfiguration();
        Configuration overrideConfig = new Configuration(config);
        // Created here so settings exists before any later lifecycle step uses it.
        settings = new AppPrefs(base, 1);

        if (settings.getSmFontMode()) {
            overrideConfig.fontScale = 1.05f;
        } else if (settings.getLFontMode()) {
            overrideConfig.fontScale = 1.25f;
        } else {
            overrideConfig.fontScale = 1.15f;
        }
        Context context = base.createConfigurationContext(overrideConfig);
        super.attachBaseContext(context);
    }

}
