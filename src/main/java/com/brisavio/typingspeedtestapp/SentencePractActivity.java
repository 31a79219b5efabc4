package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.f0_2;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.storage.AppPrefs;
import app.listeners.ProgressDialogFragment;
import app.listeners.BackInvokeDispatcher;
import helpers.DatabaseHelper;

import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SentencePractActivity extends ActivityRef {
    public static final int INITIAL_STATE = 0;
    public CountDownTimer oneMinStopperCT;
    public CountDownTimer twoMinStopperCT;
    public CountDownTimer threeMinStopperCT;
    public DatabaseHelper mydb;
    public CountDownTimer fourMinStopperCT;
    public CountDownTimer fiveMinStopperCT;
    public CountDownTimer sixMinStopperCT;
    public Button alTextSubmission;
    public Chronometer timer;
    public MaxInterstitialAd interstitialAd;
    public int retryAttempt;
    public WeakReference weak;
    public Toast toast;
    public AlertDialog dialog;
    public Handler oneMinStopper;
    public Handler pauseStopper;
    public Handler wordCountHandler;
    public Handler scoreReminderHandler;
    public ArrayList ary;
    public SimpleCursorAdapter adapter;
    public LinearLayout topBanner;
    public LinearLayout midBanner;
    public TextView resultWordListText;
    public f0_2 onBackPressedCallback;
    public TextView paragraphText;
    public BackInvokeDispatcher onBackInvokedCallback;
    public TextView splitPointsValue;
    public TextView wordAccuracyResultText;
    public ProgressDialogFragment progressDialog;
    public TextView correctWordDisplayText;
    public TextView wordCorrectPercentText;
    public TextView wpmCount;
    public TextView totalWordCountText;
    public EditText mainTypingBox;
    public EditText hiddenCaptureEditText;
    public EditText quizTypingBox;
    public EditText responsePreviewText;
    public EditText practiceTextField;
    public Dialog statusDialog;
    public Dialog confirmDialog;
    public Dialog pauseDialog;
    public Dialog endDialog;
    public AppPrefs settings;
    public long elapsedTime = 0L;
    /**
     * Durations in milliseconds: 60000 is one minute, and 1200000 is twenty.
     */
    public long oneMinMs = 60000L;
    public long twoMinMs = 120000L;
    public long fiveMinMs = 300000L;
    public long tenMinMs = 600000L;
    public long fifteenMinMs = 900000L;
    public long twentyMinMs = 1200000L;
    public boolean isPaused = false;
    public boolean isItStarted = false;
    public boolean typeRefresher = false;
    public boolean isItStoped = false;
    public boolean isItNewOrDone = false;
    public boolean isItStoped2 = false;
    public boolean isCancelled = false;
    public boolean isPractDone = false;
    public int validator = 0;
    public int keyCount = 0;
    public int correctWords = 0;
    public boolean starter = false;
    public int totalLineOne = 0;
    public int lonLineCheck = 1;
    public int totalDropPoint = 2;
    public int totalWordCount = 0;
    public int totalCountKey = 0;
    public int totalCountKey2 = 0;
    public String myResult = "";
    public String isItLong = "";
    public String sessionText = "";
    public String mode = "practice_mode";
    public boolean flasher = false;
    public double minutes = 0.0;
    public int typedCount = 0;
    public boolean reload = false;
    /**
     * Cursor columns and target views are paired by position, so both arrays must keep the same
     * length and order.
     */
    public final String[] fieldNames = {"_id", "words"};
    public final int[] viewIds = {R.id.id, R.id.customParaText};
    public int selectedIndex = 0;
    public boolean flasher2 = false;
    public boolean isItDone = false;

    public static void setEndDialog(SentencePractActivity activity, Dialog endDialog) {
        activity.endDialog = endDialog;
    }

    public static void setAdapter(SentencePractActivity activity, SimpleCursorAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setAry(SentencePractActivity activity, ArrayList ary) {
        activity.ary = ary;
    }

    // Compares the last typed word with the last word of the practice text and refreshes all counters.
    public static void updateWordCounts(SentencePractActivity activity) {
        try {

            // split(" ") drops trailing empty strings, so a trailing space adds no word, while
            // text made only of spaces or newlines gives an empty array and is skipped below.
            String[] resultSplit = activity.quizTypingBox.getText().toString().replace("\n", " ").split(" ");

            String[] original = activity.practiceTextField.getText().toString().replace("\n", " ").split(" ");

            String[] correct = activity.quizTypingBox.getText().toString().replace("\n", " ").split(" ");

            if (resultSplit.length != 0) {

                // The word total is the carried-over count in totalCountKey2 plus the words now in
                // the typing box, so it is recomputed from scratch on each call.
                activity.totalWordCount = activity.totalCountKey2 + correct.length;
                int indexToCompare = resultSplit.length - 1;
                // Only the last typed word is checked, and only against the last word of the
                // practice text, not against the word at the same position. If the practice text
                // is only spaces, this index is -1 and the catch below absorbs the exception.
                int indexToCompare1 = original.length - 1;

                if (resultSplit[indexToCompare].equals(original[indexToCompare1])) {
                    // Every call whose last words match adds one, so correctWords depends on how
                    // many times this runs, not only on the text.
                    activity.correctWords += 1;
                    activity.myResult = activity.myResult + " " + resultSplit[indexToCompare];

                } else {
                    // myResult is an HTML fragment; mismatched words are wrapped in red font tags
                    // so they can be shown highlighted.
                    activity.myResult = activity.myResult + " <font color='red'>" + resultSplit[indexToCompare] + "</font>";
                }
            }
            String res = String.valueOf(activity.correctWords);
            String words = String.valueOf(activity.totalWordCount - activity.correctWords);

            activity.correctWordDisplayText.setText(res);
            activity.wordAccuracyResultText.setText(words);

            String tot = String.valueOf(activity.totalWordCount);
            int total = activity.totalWordCount;
            // Integer percentage, truncated: 7 correct of 9 words gives 700 / 9 = 77 %. A total of
            // 0 shows 0 % rather than dividing by zero.
            String percent = (total != 0 ? activity.correctWords * 100 / total : 0) + " %";
            activity.wordCorrectPercentText.setText(percent);
            activity.totalWordCountText.setText(tot);

            // Live statistics are hidden when the preference asks for it
            if (activity.settings.isStatsHidden()) {
                // INVISIBLE keeps each view's layout space. Nothing here makes the views visible
                // again.
                activity.correctWordDisplayText.setVisibility(View.INVISIBLE);
                activity.totalWordCountText.setVisibility(View.INVISIBLE);
                activity.wordCorrectPercentText.setVisibility(View.INVISIBLE);
                activity.wordAccuracyResultText.setVisibility(View.INVISIBLE);
                activity.wpmCount.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same counting as updateWordCounts, without the percentage and without the hide-statistics
     * check.
     */
    public static void defWordCount(SentencePractActivity activity) {
        try {

            String[] resultSplit = activity.quizTypingBox.getText().toString().replace("\n", " ").split(" ");

            String[] original = activity.practiceTextField.getText().toString().replace("\n", " ").split(" ");

            String[] correct = activity.quizTypingBox.getText().toString().replace("\n", " ").split(" ");

            if (resultSplit.length != 0) {

                activity.totalWordCount = activity.totalCountKey2 + correct.length;
                int indexToCompare = resultSplit.length - 1;
                int indexToCompare1 = original.length - 1;

                if (resultSplit[indexToCompare].equals(original[indexToCompare1])) {
                    activity.correctWords += 1;
                    activity.myResult = activity.myResult + " " + resultSplit[indexToCompare];

                } else {
                    activity.myResult = activity.myResult + " <font color='red'>" + resultSplit[indexToCompare] + "</font>";
                }
            }
            String res = String.valueOf(activity.correctWords);
            String words = String.valueOf(activity.totalWordCount - activity.correctWords);

            activity.correctWordDisplayText.setText(res);
            activity.wordAccuracyResultText.setText(words);

            String tot = String.valueOf(activity.totalWordCount);
            activity.totalWordCountText.setText(tot);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Words per minute from the chronometer; within the first minute the raw word count is shown.
    public static void computeWpmFromChronometer(SentencePractActivity activity) {
        try {

            // The base is read in elapsedRealtime milliseconds, so the difference below is the
            // time since the chronometer base.
            activity.timer.start();
            activity.elapsedTime = activity.timer.getBase();
            double adjustNum = SystemClock.elapsedRealtime() - activity.elapsedTime;

            String[] correct = activity.quizTypingBox.getText().toString().replace("\n", " ").split(" ");

            activity.totalWordCount = activity.totalCountKey2 + correct.length;

            // Example: 45 words after 90000 ms is 45 / 1.5 = 30 wpm; the cast truncates. A span of
            // 0 gives Infinity, but that case falls in the first-minute branch and is not shown.
            int wpm = (int) (activity.totalWordCount / (adjustNum / 1000.0 / 60.0));

            // Within the first minute the word count itself is shown, because dividing by a
            // fraction of a minute would inflate the rate.
            if (adjustNum <= 60 * 1000) {
                if (activity.totalWordCount < 1) {
                    activity.wpmCount.setText("0");
                } else {
                    activity.wpmCount.setText("" + activity.totalWordCount);
                }
            } else {
                if (wpm < 1) {
                    activity.wpmCount.setText("0");
                } else {
                    activity.wpmCount.setText("" + wpm);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Words per minute from the span between two timestamps; under a minute the raw word count is shown.
    public static void computeWpmFromTimes(SentencePractActivity activity, long countup3, long countdown3) {
        try {

            String[] correct = activity.quizTypingBox.getText().toString().replace("\n", " ").split(" ");

            activity.totalWordCount = activity.totalCountKey2 + correct.length;

            // Example: 150000 ms is 2.5 minutes, and 100 words over it gives 40 wpm. minutes is
            // kept on the activity, not only used locally.
            double adjustTime = countup3 - countdown3;
            activity.minutes = adjustTime / 1000.0 / 60.0;
            int wpm = (int) (activity.totalWordCount / activity.minutes);

            if (adjustTime <= 60 * 1000) {
                if (activity.totalWordCount < 1) {
                    activity.wpmCount.setText("0");
                } else {
                    activity.wpmCount.setText("" + activity.totalWordCount);
                }
            } else {
                if (wpm < 1) {
                    activity.wpmCount.setText("0");
                } else {
                    activity.wpmCount.setText("" + wpm);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
