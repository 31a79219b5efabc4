package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.f0_2;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.storage.AppPrefs;
import app.listeners.ProgressDialogFragment;
import app.listeners.BackPressCallback;
import app.listeners.DatabaseHelper;

import app.base.ActivityRef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// Activity that runs the typing test.
public class GiveTestActivity extends ActivityRef {
    public static final int DEFAULT_STATE = 0;
    public CountDownTimer firstTimer;
    public Dialog pauseDialog;
    public CountDownTimer secondTimer;
    public Dialog confirmDialog;
    public CountDownTimer breakTimer;
    public LinearLayout adContainer;
    public CountDownTimer fourthTimer;
    public CountDownTimer fifthTimer;
    public CountDownTimer finishTimer;
    public Button startButton;
    public MaxInterstitialAd interstitialAd;
    public int adShownCount;
    public WeakReference activityRef;
    public AlertDialog confirmDialog2;
    public Toast toastMessage;
    public ArrayList wordList;
    public SimpleCursorAdapter wordAdapter;
    public Handler startHandler;
    public TextView hintView;
    public Handler delayHandler;
    public TextView correctCountView;
    public Handler clockHandler;
    public TextView correctView;
    public Handler handler;
    public TextView accuracyView;
    public TextView wpmView;
    public TextView wordCountView;
    public f0_2 backCallback;
    public TextView countText;
    public BackPressCallback predictiveBackCallback;
    public TextView timerText;
    public EditText displayText;
    public ProgressDialogFragment adLoader;
    public EditText answerField;
    public EditText firstInput;
    public EditText levelInput;
    public EditText answerInput;
    public LinearLayout containerLayout;
    public TextView modeLabel;
    public AppPrefs settings;
    public DatabaseHelper dialogController;
    public Dialog exitDialog;
    public Dialog alertDialog;
    /**
     * Durations are in milliseconds, so 60000 is one minute.
     */
    public long oneMinuteMillis = 60000L;
    public long twoMinuteMillis = 120000L;
    public long fiveMinuteMillis = 300000L;
    public long tenMinuteMillis = 600000L;
    public long fifteenMinuteMillis = 900000L;
    public long twentyMinuteMillis = 1200000L;
    public boolean firstTimerRunning = false;
    public boolean secondTimerRunning = false;
    public boolean breakTimerRunning = false;
    public boolean fourthTimerRunning = false;
    public boolean fifthTimerRunning = false;
    public boolean finishTimerRunning = false;
    public int correctCount = 0;
    public int wrongCount = 0;
    public int correctCount2 = 0;
    public boolean testStarted = false;
    public int selectedOption = 0;
    public int currentLevel = 1;
    public int nextLevel = 2;
    public int baseOffset = 0;
    public int savedWordCount = 0;
    public int extraWordCount = 0;
    public String resultHtml = "";
    public String paragraphText = "";
    public String customText = "";
    public String selectedDuration = "5 minutes";
    public String testMode = "practice_mode";
    public boolean isPaused = false;
    public double elapsedMinutes = 0.0;
    public int testCount = 0;
    public boolean interstitialReady = false;
    public boolean isToastShowing = false;
    // Cursor columns and the views they are bound to in the word list
    public final String[] fromColumns = {"_id", "words"};
    public final int[] toViews = {R.id.id, R.id.customParaText};
    public int tickCount = 0;
    public boolean testFinished = false;
    public boolean resultSaved = false;

    public static void setResultDialog(GiveTestActivity activity, Dialog dialog) {
        activity.confirmDialog = dialog;
    }

    public static void setWordAdapter(GiveTestActivity activity, SimpleCursorAdapter adapter) {
        activity.wordAdapter = adapter;
    }

    public static void setWordList(GiveTestActivity activity, ArrayList list) {
        activity.wordList = list;
    }

    public static void updateTypingStats(GiveTestActivity activity) {
        // Any exception is printed and swallowed, so the views keep their last values.
        try {
            // Newlines count as spaces. A run of spaces gives empty tokens, so "a  b" counts as
            // three words.
            String[] firstSplit = activity.answerField.getText().toString().replace("\n", " ").split(" ");
            int correctLenth = firstSplit.length;
            String[] secondSplit = activity.answerInput.getText().toString().replace("\n", " ").split(" ");
            int wrongLenth = secondSplit.length;
            String[] thirdSplit = activity.answerField.getText().toString().replace("\n", " ").split(" ");
            int wordCount = thirdSplit.length;
            // Empty text still splits into one empty token, so this only skips text made of spaces
            // alone.
            if (firstSplit.length != 0) {
                // Words carried in extraWordCount are added to the words now in answerField.
                activity.baseOffset = activity.extraWordCount + wordCount;
                // Split drops trailing empty tokens, so this compares the last word typed with the
                // last word of answerInput. A mismatch is still added to resultHtml, only wrapped
                // in a theme colour.
                if (firstSplit[correctLenth - 1].equals(secondSplit[wrongLenth - 1])) {
                    activity.correctCount2 = activity.correctCount2 + 1;
                    activity.resultHtml = activity.resultHtml + " " + firstSplit[correctLenth - 1];
                } else if (activity.settings.isThemeRose()) {
                    activity.resultHtml = activity.resultHtml + " " + "<font color='#D77067'>" + firstSplit[correctLenth - 1] + "</font>";
                } else if (activity.settings.isThemeBlush()) {
                    activity.resultHtml = activity.resultHtml + " " + "<font color='#D79486'>" + firstSplit[correctLenth - 1] + "</font>";
                } else if (activity.settings.isThemeOrange()) {
                    activity.resultHtml = activity.resultHtml + " " + "<font color='#ff5500'>" + firstSplit[correctLenth - 1] + "</font>";
                } else if (activity.settings.isThemeAmber()) {
                    activity.resultHtml = activity.resultHtml + " " + "<font color='#ff5500'>" + firstSplit[correctLenth - 1] + "</font>";
                } else {
                    activity.resultHtml = activity.resultHtml + " " + "<font color='red'>" + firstSplit[correctLenth - 1] + "</font>" + "";
                }

            }
            String str_correct = String.valueOf(activity.correctCount2);
            // Wrong words are not counted directly. They are every completed word that was not a
            // match.
            String str_wrong = String.valueOf(activity.baseOffset - activity.correctCount2);
            activity.correctView.setText(str_correct);
            activity.correctCountView.setText(str_wrong);
            String str_word_completed = String.valueOf(activity.baseOffset);
            String str_accuracy;
            int accuracy;
            // Guards the division while no word has been counted.
            if (activity.baseOffset != 0) {
                // Integer division truncates, so 7 correct of 9 gives 700 / 9 = 77 %.
                accuracy = (activity.correctCount2 * 100) / activity.baseOffset;
                str_accuracy = accuracy + " %";
            } else {
                accuracy = 0;
                str_accuracy = accuracy + " %";
            }
            activity.accuracyView.setText(str_accuracy);
            activity.wordCountView.setText(str_word_completed);
            // Views are only hidden here and never made visible again.
            if (activity.settings.isStatsHidden()) {
                activity.correctView.setVisibility(View.INVISIBLE);
                activity.wordCountView.setVisibility(View.INVISIBLE);
                activity.accuracyView.setVisibility(View.INVISIBLE);
                activity.correctCountView.setVisibility(View.INVISIBLE);
                activity.wpmView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateWpmFromTimes(GiveTestActivity activity, long referenceTime, long timeRemaining) {
        try {
            String[] firstSplit = activity.answerField.getText().toString().replace("\n", " ").split(" ");
            int wordCount = activity.extraWordCount + firstSplit.length;
            // baseOffset is written here and in updateTypingStats. In both places it is
            // extraWordCount plus the words in answerField.
            activity.baseOffset = wordCount;
            // Elapsed milliseconds, since timeRemaining counts down from referenceTime.
            double timeDifference = referenceTime - timeRemaining;
            activity.elapsedMinutes = timeDifference / 1000.0 / 60.0;
            // For example, 150 words at 90000 ms is 1.5 minutes, which gives 100 wpm. At zero
            // elapsed time the double division gives infinity, and the cast turns it into
            // Integer.MAX_VALUE rather than throwing. The first-minute branch below keeps that
            // value off screen.
            int wpm = (int) (wordCount / activity.elapsedMinutes);
            // During the first minute the word count itself is shown as the speed
            if (timeDifference <= 60000.0) {
                // For example, 40 words at 30 seconds shows 40, not the 80 the rate would give.
                if (wordCount < 1) {
                    activity.wpmView.setText("0");
                } else {
                    activity.wpmView.setText("" + activity.baseOffset);
                }
            } else {
                if (wpm < 1) {
                    activity.wpmView.setText("0");
                } else {
                    activity.wpmView.setText("" + wpm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
