/*
 * Runs a passage-typing session. A passage is loaded into extraInput and shown in originalField,
 * either whole or as a window of three wrapped lines. What the user types into examInput,
 * typedInput and answerInput is compared with it word by word. Static helpers take the activity as
 * a parameter and update its public counters and stat views, so the listener classes built in
 * onCreate and showPauseDialog share that state directly. advancePassage moves the window and
 * loads a new passage at the end, while saveResult writes a history row and launches
 * TypingResultActivity after a delay. finishPractice and onDestroy reset mode preferences and
 * release dialogs, handlers, ads and the database.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.BackPressedCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import app.listeners.ScreenClickListener2;

import androidx.activity.EdgeToEdge;

import app.util.AppHelpers;

import app.storage.AppPrefs;
import app.listeners.ActionClickListener;
import app.listeners.ActivityInsetsHandler;
import app.listeners.BackInvokeDispatcher;
import app.listeners.BackInvokedCompat;
import app.listeners.CheckBoxToggleListener2;
import app.listeners.CheckedChangeListener;
import app.listeners.DialogDismissListener3;
import app.listeners.DialogHost;
import app.listeners.PracticeCheckListener;
import app.listeners.PracticeModeMenuListener;
import app.listeners.ProgressDialogFragment;
import app.listeners.QuizDatabaseHelper;
import app.listeners.SentenceCheckListener;
import app.listeners.SentenceCheckListener2;
import app.listeners.SentenceCheckListener3;
import app.listeners.SentenceCheckedChangeListener;
import app.listeners.SentenceDismissListener;
import app.listeners.SentenceModeClickListener;
import app.listeners.SentencePractCheckListener;
import app.listeners.SentencePractClickListener;
import app.listeners.SentencePractDismissListener;
import app.listeners.SentencePractRunnable;
import app.listeners.SentencePractSdkListener;
import app.listeners.TypingKeyListener;
import app.listeners.TypingTextWatcher;

import base.ActivityRef;

import decor.DecorViewWrapper;

import app.libraries.DelegatingCallbacks;

import tasks.LaunchResultTask;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

/**
 * This activity runs a sentence or passage typing session. onCreate applies the theme and bar
 * colours, sizes the fields for the orientation and layout mode, and loads the passage text. It
 * then attaches the typing listeners, optionally prepares ads, and may start a session from the
 * intent. onDestroy tears all of this down.
 * It holds the practice timers, the stat views and the timing values, and builds the mode options
 * dialog. It also covers showing messages, starting a practice session for the chosen duration,
 * saving the typed results and opening the result screen, and adjusting the font scale when the
 * base context is attached.
 * The public fields are read directly by the static finishPractice, which receives the instance as
 * a parameter and is handed to every listener it builds.
 */
public class SentencePractActivity extends ActivityRef {
    public static final int INITIAL_STATE = 0;
    /**
     * Created by loadInterstitialAd and released in onDestroy. It stays null when onCreate takes a
     * path that loads no ad, because the user has paid, there is no network, or the open count
     * does not qualify. That is why onDestroy checks it for null before calling destroy.
     */
    public MaxInterstitialAd interstitialAd;
    public int adCounter;
    /**
     * Holds only the toast made by the latest showToast call. Each call replaces the reference,
     * and onDestroy cancels whatever it holds at that moment, so only the most recent message is
     * cancelled when the screen goes away.
     */
    public Toast toast;
    public Handler oneMinStopper;
    public Handler pauseStopper;
    public Handler wordCountHandler;
    public Handler scoreReminderHandler;
    /**
     * Raw list with no element type. setResultList replaces it, and getResults hands back this
     * same object rather than a copy, so a caller that edits the returned list edits this field as
     * well.
     */
    public ArrayList result;
    public SimpleCursorAdapter cursorAdapter;
    public LinearLayout topBanner;
    public LinearLayout midBanner;
    public TextView resultWordListText;
    public TextView paragraphText;
    public TextView splitPointsValue;
    public TextView wrongWordText;
    /**
     * Progress dialog shown by saveResult while the result intent is being built and posted. It is
     * dismissed in saveResult's failure path and again in onDestroy, in both places only if the
     * fragment is still added to the fragment manager.
     */
    public ProgressDialogFragment dialogFragment;
    public TextView correctCountText;
    public TextView accuracyText;
    public TextView wpmText;
    public TextView totalText;
    public EditText mainTypingBox;
    public EditText hiddenCaptureEditText;
    public EditText typedInput;
    public EditText responsePreviewText;
    public EditText answerInput;
    /**
     * Assigned twice. attachBaseContext creates one from the base context so it can choose the
     * font scale before the activity exists, and onCreate then replaces it with one built on the
     * activity itself. Every read after onCreate starts uses that second instance.
     */
    public AppPrefs settings;
    public long elapsedTime = 0L;
    /**
     * Durations in milliseconds: 60000 is one minute, 120000 is two minutes, and 1200000 is twenty
     * (1,200,000 / 60,000).
     * Each limit starts at its full duration, and updateResults subtracts the current value from
     * that same duration. Elapsed time is therefore 0 until the value is lowered.
     */
    public long limitOneMinute = 60000L;
    public long limitTwoMinutes = 120000L;
    /**
     * Five minutes in milliseconds (300000). updateResults subtracts the current value from 300000
     * under the "5 minutes" label. startSession also writes that label for any duration string it
     * does not recognise, so unknown durations are scored against this field too.
     */
    public long fiveMinutesMillis = 300000L;
    /**
     * Twenty minutes in milliseconds (1,200,000 / 60,000 = 20). Only the "20 minutes" case of
     * updateResults reads it.
     */
    public long durationMillis = 1200000L;
    public boolean isItStarted = false;
    public boolean typeRefresher = false;
    public boolean isItStoped = false;
    public boolean isItNewOrDone = false;
    public boolean isItStoped2 = false;
    public boolean isCancelled = false;
    /**
     * Set to true by every branch of startSession, learning mode included, and set back to false
     * only when saveResult fails while building or posting the result intent.
     */
    public boolean isPracticeDone = false;
    public int validator = 0;
    public int keyCount = 0;
    /**
     * Raised by updateWordCounts and defWordCount whenever the last typed word equals the last
     * word of answerInput, and reset to 0 by startSession. The wrong-word figure on screen is
     * never counted on its own; it is derived as totalWordCount minus this value.
     */
    public int correctWords = 0;
    public boolean starter = false;
    public int totalLineOne = 0;
    public int lonLineCheck = 1;
    public int totalDropPoint = 2;
    /**
     * Recomputed on every count as mode plus the number of words now in typedInput, so it never
     * grows by itself from one call to the next; only mode carries words across windows when
     * typedInput is cleared.
     */
    public int totalWordCount = 0;
    public int totalCountKey = 0;
    /**
     * Words carried over from windows already left behind. The counting helpers add it to the
     * words in typedInput. advancePassage sets it from correctCount2 and startSession sets it to
     * 0. saveResult strips the first word of answerInput only when it is above 0, matching the
     * seed word that advancePassage leaves there.
     */
    public int mode = 0;
    /**
     * HTML fragment sent as the "typed" extra on the highlight paths of saveResult. Each appended
     * word is preceded by a space, so the fragment begins with a space once any word has been
     * added. startSession leaves it as it is.
     */
    public String resultHtml = "";
    public String isItLong = "";
    public String sessionText = "";
    /**
     * onCreate sets it to "learning_mode", "exam_mode" or "practice_mode" from the saved mode
     * flags. startSession and showPauseDialog compare it with these exact strings, so a new mode
     * key needs matching branches in both methods.
     */
    public String modeKey = "practice_mode";
    public boolean flasher = false;
    /**
     * Elapsed minutes as a fraction, written by computeWpmFromTimes and updateResults. saveResult
     * sends String.valueOf of it as the "timeTaken" extra, so two and a half minutes arrives at
     * the result screen as "2.5".
     */
    public double elapsedMinutes = 0.0;
    public int typedCount = 0;
    public boolean reload = false;
    /**
     * Column names paired by position with viewIds on the next line: "_id" goes with R.id.id and
     * "words" with R.id.customParaText. Reordering or extending one array means doing the same to
     * the other, or the pairs no longer line up.
     */
    public final String[] fieldNames = {"_id", "words"};
    public final int[] viewIds = {R.id.id, R.id.customParaText};
    public int columnIndex = 0;
    public boolean isTimeUp = false;
    public boolean isItDone = false;

    /**
     * Typing box for the exam and no-highlight paths. finishPractice measures its length in Exam
     * Mode, colorTypedText compares it with originalField, and updateResults and saveResult score
     * it against the paragraph.
     */
    public EditText examInput;
    /**
     * Its visible text also works as a mode switch. finishPractice compares it with "Exam Mode"
     * and saveResult with "Learning Mode", so changing these label strings changes which branch
     * runs in both methods.
     */
    public TextView modeLabel;
    /**
     * Last of the six session flags that finishPractice checks; it pairs with idleTimer.
     */
    public boolean isRestarted = false;
    /**
     * Read by finishPractice only when none of the six session flags is set. When it is false the
     * screen closes at once; when it is true the user is asked first, with the Learning Mode
     * message, if answerInput holds more than ten characters.
     */
    public boolean isShowingAd = false;

    /**
     * Count-up clock on screen. computeWpmFromChronometer starts it and treats its base as the
     * session start, and the last leaving path of finishPractice stops it.
     */
    public Chronometer timer;
    public boolean isPaused = false, hintShown = false, completed = false, hasStarted = false, isFinished = false, completed2 = false;
    /**
     * finishPractice checks the flags on the line above in a fixed order and cancels one timer for
     * the first flag that is set: isPaused goes with practiceTimer, hasStarted with sentenceTimer,
     * hintShown with hintTimer, isFinished with finishTimer, completed with breakTimer and
     * isRestarted with idleTimer.
     */
    public CountDownTimer practiceTimer, hintTimer, finishTimer, breakTimer, idleTimer, sentenceTimer;

    /**
     * Copied into mode each time advancePassage moves to a new window, and reset to 0 by
     * startSession. No method of this class raises it.
     */
    public int correctCount2 = 0;

    /**
     * startSession sets its label to "Submit" on every start, and onCreate gives it both its click
     * listener and its text size.
     */
    public Button submitButton;
    /**
     * Holds only the latest confirmation built by finishPractice. Showing a new one overwrites the
     * reference, and onDestroy dismisses whichever one it holds if that dialog is still showing.
     */
    public AlertDialog alertDialog;

    /**
     * Guards finishPractice against running twice. It is set on entry and cleared just before each
     * finish() call. After a confirmation dialog has been shown it stays true, so further calls
     * return at once until something else clears it.
     */
    public boolean finishing = false;

    /**
     * Compared against the space-split word count of originalField to decide when the shown window
     * is finished.
     */
    public int correctCount = 0;
    /**
     * Character offset in originalField where the highlighted word starts. highlightCurrentWord
     * advances it by one word plus one space per call, and advancePassage and startSession put it
     * back to 0 whenever the text on screen starts over.
     */
    public int currentCharOffset = 0;
    /**
     * Set by updateResults to the number of words in examInput. saveResult then copies exactly
     * that many leading words of originalField into the "original" extra of the exam-style result.
     */
    public int typedWordCount = 0;
    /**
     * Opened in onCreate and closed in onDestroy. saveResult reopens it first if it reports itself
     * closed, because the history insert writes to it.
     */
    public QuizDatabaseHelper dataStore;

    public boolean timerStarted = false;
    /**
     * Text of the windows already finished, gathered by advancePassage. saveResult joins it with
     * what is still in answerInput to form the "original" extra on the highlight paths.
     */
    public String completedText = "";

	/// 1. Sentence Practice ///
	public CountDownTimer countdownTimer;
	/**
	 * Hidden together with errorText, accuracyText and wpmText in learning mode, by both
	 * startSession and showPauseDialog, and shown again by showPauseDialog when practice mode is
	 * chosen.
	 */
	public TextView elapsedText;
	public TextView errorText;
	public long elapsedMillis = 0L;
	public boolean timerRunning = false;
	/// 1. Sentence Practice ///
	
	public boolean dialogShown 		 = false;

    /**
     * Weak reference to this activity, created in onCreate. showPauseDialog and saveResult show
     * their dialogs only while it still resolves and destroyed is false.
     */
    public WeakReference<SentencePractActivity> activityRef;

    /**
     * Starting values that each session start restores. lineIndex, secondLineIndex and endIndex
     * start at 0, 1 and 2 and each step by 3, so together they index one three-line window of
     * extraInput. Each one wraps back to its own start value.
     */
    public int lineIndex = 0, secondLineIndex = 1, endIndex = 2;

    /**
     * Chooses which limit updateResults subtracts. startSession writes the chosen label, or "5
     * minutes" for a label it does not know. Learning mode leaves it unchanged, and an empty or
     * unmatched label gives 0 elapsed time.
     */
    public String durationLabel = "";

    /**
     * Sent as the "noOfBackS" extra by the practice and exam-style branches of saveResult; the
     * learning branches do not send it.
     */
    public int backspaceCount = 0;

    /**
     * extraInput holds the whole passage and is measured for its wrapped display lines.
     * originalField shows what the user works through, either the whole passage or a three-line
     * window of it, carrying the coloured spans.
     */
    public EditText extraInput, originalField;

    /**
     * startLayout gets the mode menu click listener in onCreate. bottomLayout is hidden in
     * onCreate when exam mode is stored.
     */
    public LinearLayout startLayout,bottomLayout;

    /**
     * Ten and fifteen minutes in milliseconds (600000 and 900000). updateResults subtracts each
     * one from the same total under the "10 minutes" and "15 minutes" labels.
     */
    public long limitMs = 10 * 60 * 1000, extendedLimitMs = 15 * 60 * 1000; // 10 min or 15 min

    /**
     * uiHandler is recreated by refreshInputText and countdownHandler by startSession for each
     * post. onDestroy and the failure path of saveResult clear whatever the fields hold, which
     * removes posts made through those current instances.
     */
    public Handler uiHandler,countdownHandler;

    /**
     * cancelHandler carries the delayed LaunchResultTask from saveResult. delayHandler is only
     * cleared, in onDestroy.
     */
    public Handler cancelHandler, delayHandler;

    /**
     * pauseDialog comes from showPauseDialog and the other three are stored through the static
     * setters. onDestroy dismisses each one that is still showing.
     */
    public Dialog pauseDialog, exitDialog, confirmDialog, resultDialog;

    /**
     * Registered with the back-press dispatcher in onCreate and unregistered in onDestroy, where
     * the field is also set back to null.
     */
    public BackPressedCallback backCallback;

    /**
     * Only created on API 34 and above, so onDestroy checks both the API level and null before
     * unregistering it.
     */
    public BackInvokeDispatcher backInvokedCallback;

    /**
     * Turned true at the start of cleanup in onDestroy. showPauseDialog and saveResult read it
     * before showing anything.
     */
    public boolean destroyed = false;


    /**
     * These static setters let listener classes store the dialogs and data they build on this
     * activity. onDestroy can then find and dismiss those dialogs.
     */
    public static void setTimeDialog(SentencePractActivity activity, Dialog exitDialog) {
        activity.exitDialog = exitDialog;
    }

    /**
     * Stores the adapter handed in by listener code; nothing else in this class reads the field.
     */
    public static void setCursorAdapter(SentencePractActivity activity, SimpleCursorAdapter cursorAdapter) {
        activity.cursorAdapter = cursorAdapter;
    }

    /**
     * Replaces the stored list; getResults later returns this same object.
     */
    public static void setResultList(SentencePractActivity activity, ArrayList result) {
        activity.result = result;
    }

    // Compares the last typed word with the last word of the practice text and refreshes all counters.
    public static void updateWordCounts(SentencePractActivity activity) {
        try {

            // Newlines become spaces so words on different lines split apart. String.split drops
            // trailing empty strings, so "the cat " yields two words. An empty box still yields
            // one empty string, and only text made entirely of spaces or newlines yields no words
            // at all.
            String[] resultSplit = activity.typedInput.getText().toString().replace("\n", " ").split(" ");

            // Only the last word of answerInput is used below.
            String[] original = activity.answerInput.getText().toString().replace("\n", " ").split(" ");

            String[] correct = activity.typedInput.getText().toString().replace("\n", " ").split(" ");

            if (resultSplit.length != 0) {

                // The word total is the carried-over count in mode plus the words now in
                // the typing box, so it is recomputed from scratch on each call.
                activity.totalWordCount = activity.mode + correct.length;
                // Only the last word of each side is compared, so every call scores one word.
                // Example: typed "the cat" against "the cat" compares "cat" with "cat", adds one
                // to correctWords and appends " cat" to resultHtml. Calling the method twice for
                // the same text scores that word twice.
                int indexToCompare = resultSplit.length - 1;
                int indexToCompare1 = original.length - 1;

                // When answerInput holds only spaces, original is empty and its index is −1. That
                // throws and is caught, so the views keep their earlier values, although
                // totalWordCount has already been updated above.
                if (resultSplit[indexToCompare].equals(original[indexToCompare1])) {
                    activity.correctWords += 1;
                    activity.resultHtml = activity.resultHtml + " " + resultSplit[indexToCompare];

                } else {
                    // resultHtml is an HTML fragment; mismatched words are wrapped in red font tags
                    // so they can be shown highlighted.
                    activity.resultHtml = activity.resultHtml + " <font color='red'>" + resultSplit[indexToCompare] + "</font>";
                }
            }
            String res = String.valueOf(activity.correctWords);
            // Example: mode 10 plus 5 words in typedInput gives a total of 15. With correctWords
            // at 12, the wrong-word view shows 3.
            String words = String.valueOf(activity.totalWordCount - activity.correctWords);

            activity.correctCountText.setText(res);
            activity.wrongWordText.setText(words);

            String tot = String.valueOf(activity.totalWordCount);
            int total = activity.totalWordCount;
            // Integer percentage truncated toward zero, with 0 when no words are counted. 12
            // correct out of 15 gives 1200 / 15 = 80, shown as "80 %".
            String percent = (total != 0 ? activity.correctWords * 100 / total : 0) + " %";
            activity.accuracyText.setText(percent);
            activity.totalText.setText(tot);

            // Live statistics are hidden when the preference asks for it
            if (activity.settings.isStatsHidden()) {
                // Only hides the views; nothing in this method makes them visible again if the
                // preference is later switched off.
                activity.correctCountText.setVisibility(View.INVISIBLE);
                activity.totalText.setVisibility(View.INVISIBLE);
                activity.accuracyText.setVisibility(View.INVISIBLE);
                activity.wrongWordText.setVisibility(View.INVISIBLE);
                activity.wpmText.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scores the last typed word exactly as updateWordCounts does and updates the correct, wrong
     * and total views, but leaves accuracyText and the visibility of the stat views alone.
     */
    public static void defWordCount(SentencePractActivity activity) {
        try {

            String[] resultSplit = activity.typedInput.getText().toString().replace("\n", " ").split(" ");

            String[] original = activity.answerInput.getText().toString().replace("\n", " ").split(" ");

            String[] correct = activity.typedInput.getText().toString().replace("\n", " ").split(" ");

            if (resultSplit.length != 0) {

                activity.totalWordCount = activity.mode + correct.length;
                int indexToCompare = resultSplit.length - 1;
                int indexToCompare1 = original.length - 1;

                // Calling this method and updateWordCounts for the same word would count it twice,
                // since both add to correctWords and both append to resultHtml.
                if (resultSplit[indexToCompare].equals(original[indexToCompare1])) {
                    activity.correctWords += 1;
                    activity.resultHtml = activity.resultHtml + " " + resultSplit[indexToCompare];

                } else {
                    activity.resultHtml = activity.resultHtml + " <font color='red'>" + resultSplit[indexToCompare] + "</font>";
                }
            }
            String res = String.valueOf(activity.correctWords);
            String words = String.valueOf(activity.totalWordCount - activity.correctWords);

            activity.correctCountText.setText(res);
            activity.wrongWordText.setText(words);

            String tot = String.valueOf(activity.totalWordCount);
            activity.totalText.setText(tot);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Words per minute from the chronometer; within the first minute the raw word count is shown.
    public static void computeWpmFromChronometer(SentencePractActivity activity) {
        try {

            // start() does not move the base, so calling it on every computation keeps the same
            // starting point. The base is a moment on the SystemClock.elapsedRealtime timeline.
            activity.timer.start();
            activity.elapsedTime = activity.timer.getBase();
            // Milliseconds since the base. Example: 90000 ms is 1.5 minutes, so 30 words give 30 /
            // 1.5 = 20 wpm.
            double adjustNum = SystemClock.elapsedRealtime() - activity.elapsedTime;

            String[] correct = activity.typedInput.getText().toString().replace("\n", " ").split(" ");

            activity.totalWordCount = activity.mode + correct.length;

            // At 0 ms the division gives infinity and the cast gives Integer.MAX_VALUE. That value
            // is never shown, because any span up to 60000 ms takes the first-minute branch below.
            int wpm = (int) (activity.totalWordCount / (adjustNum / 1000.0 / 60.0));

            // Within the first minute the raw word count is shown instead of a rate. For example,
            // 25 words after 40 seconds displays "25", where the formula would give 37.
            if (adjustNum <= 60 * 1000) {
                if (activity.totalWordCount < 1) {
                    activity.wpmText.setText("0");
                } else {
                    activity.wpmText.setText("" + activity.totalWordCount);
                }
            } else {
                // Truncation gives 0 for a long session with few words. For example, 1 word over 2
                // minutes is 0.5 wpm, which is cast to 0 and shown as "0".
                if (wpm < 1) {
                    activity.wpmText.setText("0");
                } else {
                    activity.wpmText.setText("" + wpm);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Words per minute from the span between two timestamps; under a minute the raw word count is shown.
    public static void computeWpmFromTimes(SentencePractActivity activity, long countup3, long countdown3) {
        try {

            String[] correct = activity.typedInput.getText().toString().replace("\n", " ").split(" ");

            // mode carries the words from windows already passed, so the rate covers the whole
            // session and not only the current window.
            activity.totalWordCount = activity.mode + correct.length;

            // Example: 150000 ms is 2.5 minutes, and 100 words over it gives 40 wpm. elapsedMinutes is
            // kept on the activity, not only used locally.
            double adjustTime = countup3 - countdown3;
            activity.elapsedMinutes = adjustTime / 1000.0 / 60.0;
            // Equal timestamps give 0 minutes and an infinite quotient, while a countdown3 later
            // than countup3 gives a negative span. Both cases fall into the first-minute branch
            // below, which shows the raw count.
            int wpm = (int) (activity.totalWordCount / activity.elapsedMinutes);

            if (adjustTime <= 60 * 1000) {
                if (activity.totalWordCount < 1) {
                    activity.wpmText.setText("0");
                } else {
                    activity.wpmText.setText("" + activity.totalWordCount);
                }
            } else {
                if (wpm < 1) {
                    activity.wpmText.setText("0");
                } else {
                    activity.wpmText.setText("" + wpm);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the screen. While a timed test or a learning session with more than ten typed
     * characters is running, asks first; otherwise stops the running timer, resets the
     * temporary display modes and finishes.
     */
    public static void finishPractice(SentencePractActivity activity) {
        // A second call made while the first one has not finished returns here without doing
        // anything.
        if (activity.finishing) {
            return;
        }
        activity.finishing = true;

        // Exam Mode measures examInput and gives its dialogs DialogDismissListener3 for Continue.
        // Every other label measures answerInput and uses SentenceDismissListener instead.
        if (activity.modeLabel.getText().toString().equals("Exam Mode")) {
            String input = activity.examInput.getText().toString();

            // The six flags are checked in a fixed order, and only the first one set is handled
            // even if others are set too. Each branch asks for confirmation when more than ten
            // characters were typed. Otherwise it cancels the timer paired with that flag, resets
            // the modes and leaves the screen.
            if (activity.isPaused) {
                // Up to ten characters, the screen closes without asking; from eleven characters
                // on, the confirmation dialog appears.
                if (input.length() > 10){
                    // The builder comes from AppHelpers with this message. Finish and Continue
                    // each get a listener built with a code that differs between branches, and the
                    // dismiss listener gets a code of its own.
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 0));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 22));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 1));

                    // show() throws when the activity window is no longer valid. The catch stops
                    // that from crashing the app, but finishing then stays true.
                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // The timer is cancelled before leaving so it cannot tick or finish on a
                    // screen that is closing.
                    activity.practiceTimer.cancel();
                    // The same six preference resets follow every path that leaves the screen:
                    // highlight replaces no-highlight, the exam, practice and learning flags are
                    // cleared, auto scroll replaces manual scroll, and instant result replaces
                    // hidden result. A change to one copy of this block belongs in all of them.
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    // Cleared just before finish() so the guard does not outlive this exit.
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // Checked only when isPaused is false; this case pairs with sentenceTimer.
            if(activity.hasStarted){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 4));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 24));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 2));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.sentenceTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // Reached only when neither isPaused nor hasStarted is set; this case pairs with
            // hintTimer.
            if(activity.hintShown){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 5));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 25));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 3));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    activity.hintTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // Reached only when the three flags above are all false; this case pairs with
            // finishTimer.
            if(activity.isFinished){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 6));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 26));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 4));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.finishTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // Pairs with breakTimer and is reached only when the four earlier flags are false.
            if(activity.completed){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 7));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 27));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 5));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.breakTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // Last flag checked in Exam Mode; it pairs with idleTimer.
            if(activity.isRestarted){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 8));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 28));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 6));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.idleTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // No session flag is set, so the modes are reset and the screen closes at once, with
            // no dialog and no timer cancelled, however much was typed.
            if (activity.settings.getNotHighlightMode()) {
                activity.settings.setNotHighlightMode(false);
                activity.settings.setHighlightMode(true);
            }
            if (activity.settings.getExmMode()) {
                activity.settings.setExmMode(false);
            }
            if (activity.settings.getPrcMode()) {
                activity.settings.setPrcMode(false);
            }
            if (activity.settings.getLrnMode()) {
                activity.settings.setLrnMode(false);
            }
            if (activity.settings.getMnlScrMode()) {
                activity.settings.setMnlScrMode(false);
                activity.settings.setAScrMode(true);
            }
            if (activity.settings.getHideRMode()) {
                activity.settings.setHideRMode(false);
                activity.settings.setInstantRMode(true);
            }
            activity.finishing = false;
            activity.finish();
            return;
        }else {
            // Outside Exam Mode the length test uses answerInput instead of examInput, with the
            // same six flags and the same timers in the same order.
            String input = activity.answerInput.getText().toString();

            if (activity.isPaused) {
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 9));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 0));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 7));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.practiceTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // Same as in the exam path: hasStarted pairs with sentenceTimer and is only reached
            // when isPaused is false.
            if (activity.hasStarted) {
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 10));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 1));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 8));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.sentenceTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if (activity.hintShown) {
                // answerInput.length() counts the same characters as input.length(), so this test
                // agrees with the other branches.
                if (activity.answerInput.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 11));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 2));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 9));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.hintTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // Pairs with finishTimer, as in the exam path; this branch gives code 12 to the Finish
            // listener.
            if (activity.isFinished) {
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 12));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 3));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 10));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.finishTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // Pairs with breakTimer; this branch gives code 1 to the Finish listener and code 4 to
            // the Continue listener.
            if (activity.completed) {
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 1));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 4));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 11));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.breakTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // Last of the six flags outside Exam Mode; it pairs with idleTimer.
            if (activity.isRestarted) {
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 2));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 6));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 12));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.idleTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // With no session flag set, isShowingAd decides. False leaves at once; true goes
            // through the same ten-character test, with a Learning Mode message.
            if (!activity.isShowingAd) {
                if (activity.settings.getNotHighlightMode()) {
                    activity.settings.setNotHighlightMode(false);
                    activity.settings.setHighlightMode(true);
                }
                if (activity.settings.getExmMode()) {
                    activity.settings.setExmMode(false);
                }
                if (activity.settings.getPrcMode()) {
                    activity.settings.setPrcMode(false);
                }
                if (activity.settings.getLrnMode()) {
                    activity.settings.setLrnMode(false);
                }
                if (activity.settings.getMnlScrMode()) {
                    activity.settings.setMnlScrMode(false);
                    activity.settings.setAScrMode(true);
                }
                if (activity.settings.getHideRMode()) {
                    activity.settings.setHideRMode(false);
                    activity.settings.setInstantRMode(true);
                }
                activity.finishing = false;
                activity.finish();
                return;
            }else {
                if (input.length() > 10) {
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Typing session in Learning Mode is running. Do you want to finish the typing?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 3));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 7));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 13));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // This path stops the chronometer rather than cancelling a CountDownTimer, and
                    // clears isShowingAd before leaving.
                    activity.timer.stop();
                    activity.isShowingAd = false;
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
        }
    }

    /**
     * Colours part of originalField as the user types into examInput: light green where the typed
     * characters match the paragraph at that place, red otherwise. The first word is located at
     * position 0, and later words by an offset taken from typedInput. The spannable is built from
     * plain text, so each call replaces all earlier colouring with a single span.
     */
    public static void colorTypedText(SentencePractActivity sentencePractActivity) {
        try {
            // Cursor position in examInput. The prefix checks below take this many characters, so
            // a cursor moved back from the end compares a shorter prefix.
            int x = sentencePractActivity.examInput.getSelectionStart();

            String paraTxt = sentencePractActivity.originalField.getText().toString();

            //Split the text into array of words
            String[] words = paraTxt.replace("\n", " ").split(" ");

            //Get First word from paragraph
            String firstWord = words[0];

            //Get Typed Paragraph
            String typedTxt = sentencePractActivity.typedInput.getText().toString();
            // typedInput holds the words already finished in this window, and its length in
            // characters locates the current word in originalField.
            String[] typedWords = typedTxt.replace("\n", " ").split(" ");

            //Get Typed Paragraph Word Count
            int wordsLen = typedWords.length;

            //Get current word from paragraph
            String typedWord = words[sentencePractActivity.correctCount];

            //Get current word length
            int typedWordLen = typedWord.length();

            //Get Typed Paragraph Length
            int wordLen = typedTxt.length();

            //Get length of the current input
            int allTypedWordLen = sentencePractActivity.examInput.getText().toString().length();

            //Get end of the typed portion in the paragraph
            int wordTotalLen = wordLen + allTypedWordLen;

            //Get total words upto highlighted word
            int index = wordLen - (typedWords[0].length() + 1);

            //Get Paragraph to highlight
            String str1 = paraTxt;

            //Setup spannable to process on hightlight
            SpannableString spannable = new SpannableString(str1);

            //Define highlight colors
            ForegroundColorSpan sfc = new ForegroundColorSpan(Color.parseColor("#9fff80"));

            // Two colours: #9fff80 light green for a match, and Color.RED for a mismatch or a word
            // typed past its length.
            ForegroundColorSpan sfc1 = new ForegroundColorSpan(Color.RED);

            // First word, still shorter than its full length: the typed prefix is compared with
            // the paragraph's first x characters. Example: with paragraph "Hello world", typing
            // "Hel" with the cursor at 3 compares "Hel" with "Hel", so 0..3 turns green.
            if (sentencePractActivity.correctCount == 0 && sentencePractActivity.examInput.getText().length() < firstWord.length()) {
                String sub1 = sentencePractActivity.examInput.getText().toString().substring(0, x);
                String sub2 = sentencePractActivity.originalField.getText().toString().substring(0, x);

                if (sub1.equals(sub2)) {
                    spannable.setSpan(sfc, 0, x, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(sfc1, 0, x, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (sentencePractActivity.correctCount == 0 && sentencePractActivity.examInput.getText().length() == firstWord.length()) {
                if (firstWord.equals(sentencePractActivity.examInput.getText().toString())) {
                    spannable.setSpan(sfc, 0, firstWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(sfc1, 0, firstWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (sentencePractActivity.correctCount == 0 && sentencePractActivity.examInput.getText().length() > firstWord.length()) {
                spannable.setSpan(sfc1, 0, firstWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (sentencePractActivity.correctCount > 0 && sentencePractActivity.examInput.getText().length() < typedWord.length()) {
                if (sentencePractActivity.lineIndex == 0) {

                    String sub1 = sentencePractActivity.examInput.getText().toString().substring(0, x);
                    // sub1 has x characters and sub2 as many as examInput holds, so the two are
                    // only equal when the cursor sits at the end of examInput.
                    String sub2 = sentencePractActivity.originalField.getText().toString().substring(wordLen, wordTotalLen);
                    if (sub1.equals(sub2)) {
                        spannable.setSpan(sfc, wordLen, wordTotalLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(sfc1, wordLen, wordTotalLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    String sub1 = sentencePractActivity.examInput.getText().toString().substring(0, x);
                    // Same comparison with the shifted start used after the first window.
                    String sub2 = sentencePractActivity.originalField.getText().toString().substring(index + 1, index + 1 + wordTotalLen - wordLen);
                    if (sub1.equals(sub2)) {
                        spannable.setSpan(sfc, index + 1, index + 1 + wordTotalLen - wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(sfc1, index + 1, index + 1 + wordTotalLen - wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else if (sentencePractActivity.correctCount > 0 && sentencePractActivity.examInput.getText().length() == typedWord.length()) {
                if (sentencePractActivity.lineIndex == 0) {
                    if (typedWord.equals(sentencePractActivity.examInput.getText().toString())) {
                        spannable.setSpan(sfc, wordLen, typedWordLen + wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(sfc1, wordLen, typedWordLen + wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if (typedWord.equals(sentencePractActivity.examInput.getText().toString())) {
                        spannable.setSpan(sfc, index + 1, index + 1 + typedWordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(sfc1, index + 1, index + 1 + typedWordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                if (sentencePractActivity.lineIndex == 0) {
                    spannable.setSpan(sfc1, wordLen, typedWordLen + wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(sfc1, index + 1, index + 1 + typedWordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            //Display showing highlighted portion
            sentencePractActivity.originalField.setText(spannable);
        } catch (Exception e) {
            // Any start or end beyond originalField, or a correctCount past the last word, lands
            // here. originalField then keeps its previous text and colours.
            e.printStackTrace();
        }
    }

    /**
     * Moves the yellow highlight in originalField to the word at position correctCount. It builds
     * on the currentCharOffset left by earlier calls, so calls have to follow correctCount one
     * step at a time.
     */
    public static void highlightCurrentWord(SentencePractActivity sentencePractActivity) {
        try {
            String paraTxt = sentencePractActivity.originalField.getText().toString();

            // Split the paragraph text into an array of words
            String[] words = paraTxt.replace("\n", " ").split(" ");

            // Built from the plain string, so the previous yellow span disappears and only one
            // word is highlighted at a time.
            SpannableString spannable = new SpannableString(paraTxt);

            ForegroundColorSpan sfc = new ForegroundColorSpan(Color.YELLOW);

            if (sentencePractActivity.correctCount == 0) {
                // Highlighting first word
                spannable.setSpan(sfc, 0, words[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // currentCharOffset is advanced here rather than recomputed, so this must run exactly
                // once each time correctCount goes up. A second call for the same count moves the
                // highlight one more word along. For "The cat sat" with correctCount 1,
                // currentCharOffset goes from 0 to 4 and the span covers 4..7, which is "cat".
                sentencePractActivity.currentCharOffset += words[sentencePractActivity.correctCount - 1].length() + 1;

                // Get the next whole word starting from the current highlighted word
                int wordStart = sentencePractActivity.currentCharOffset;
                // An empty entry from a doubled space adds 1, the width of the extra space, so the
                // offset stays in step with the text. When correctCount equals the number of
                // words, the offset has already moved before words[correctCount] throws, and the
                // catch leaves originalField unchanged.
                int wordEnd = sentencePractActivity.currentCharOffset + words[sentencePractActivity.correctCount].length();

                spannable.setSpan(sfc, wordStart, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            sentencePractActivity.originalField.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets listener classes show a message through showToast, which keeps the toast for onDestroy
     * to cancel.
     */
    public static void showToastFor(SentencePractActivity sentencePractActivity, String str) {
        sentencePractActivity.showToast(str);
    }

    /**
     * Returns the field itself, so a caller that writes into the array changes it here too.
     */
    public static String[] getResultColumns(SentencePractActivity sentencePractActivity) {
        return sentencePractActivity.fieldNames;
    }

    /**
     * Returns the field itself, so a caller that writes into the array changes it here too.
     */
    public static int[] getResultViewIds(SentencePractActivity sentencePractActivity) {
        return sentencePractActivity.viewIds;
    }

    /**
     * Returns the stored list, the same object setResultList stored, typed as a raw List.
     */
    public static List getResults(SentencePractActivity sentencePractActivity) {
        return sentencePractActivity.result;
    }

    /**
     * Stored so that onDestroy can dismiss the dialog if it is still showing.
     */
    public static void setStatusDialog(SentencePractActivity sentencePractActivity, Dialog confirmDialog) {
        sentencePractActivity.confirmDialog = confirmDialog;
    }

    /**
     * Stored so that onDestroy can dismiss the dialog if it is still showing.
     */
    public static void setResultDialog(SentencePractActivity sentencePractActivity, Dialog resultDialog) {
        sentencePractActivity.resultDialog = resultDialog;
    }

    /**
     * Scores examInput against originalField with a word-level edit distance and fills the five
     * stat views. saveResult calls it on its no-highlight branch before reading those views, so
     * that result uses this scoring rather than the per-word counters of the other paths.
     */
    public final void updateResults() {
        try {
            String str1 = originalField.getText().toString();
            String[] arrStr1 = str1.replace("\n", " ").split(" ");
            String str2 = examInput.getText().toString();
            String[] arrStr2 = str2.replace("\n", " ").split(" ");

            // examInput made only of spaces gives 0 words and nothing is updated; an empty box
            // still gives one empty word and is scored.
            int typedLen = arrStr2.length;

            if (typedLen != 0) {
                // Word-level edit distance between the paragraph and the typed text
                int[][] distance = new int[typedLen + 1][typedLen + 1];
                for (int i = 0; i <= typedLen; i++)
                    distance[i][0] = i;
                for (int j = 0; j <= typedLen; j++)
                    distance[0][j] = j;

                for (int i = 1; i <= typedLen; i++) {
                    for (int j = 1; j <= typedLen; j++) {
                        if (arrStr1[i - 1].equals(arrStr2[j - 1])) {
                            distance[i][j] = distance[i - 1][j - 1];
                        } else {
                            distance[i][j] = Math.min(Math.min(distance[i - 1][j] + 1, distance[i][j - 1] + 1), distance[i - 1][j - 1] + 1);
                        }
                    }
                }

                // This local hides the field of the same name; the field used by the highlight
                // helpers is not changed here.
                int correctCount = typedLen - distance[typedLen][typedLen];
                int wrongCount = typedLen - correctCount;
                // Stored for saveResult, which copies this many paragraph words into the result.
                typedWordCount = typedLen;
                // Elapsed time is the full duration minus the remaining time
                double elapsedMillis;
                switch (durationLabel) {
                    case "15 minutes":
                        elapsedMillis = 900000L - extendedLimitMs;
                        break;
                    case "20 minutes":
                        elapsedMillis = 1200000L - durationMillis;
                        break;
                    case "10 minutes":
                        elapsedMillis = 600000L - limitMs;
                        break;
                    case "5 minutes":
                        elapsedMillis = 300000L - fiveMinutesMillis;
                        break;
                    case "2 minutes":
                        elapsedMillis = 120000L - limitTwoMinutes;
                        break;
                    case "1 minute":
                        elapsedMillis = 60000L - limitOneMinute;
                        break;
                    default:
                        elapsedMillis = 0.0;
                        break;
                }
                // Example: "5 minutes" with fiveMinutesMillis at 180000 gives 120000 ms, which is
                // 2.0 minutes. An unmatched label gives 0, and typedWordCount / 0.0 is infinity, which
                // the int cast turns into Integer.MAX_VALUE.
                elapsedMinutes = elapsedMillis / 1000.0 / 60.0;

                int wpmValue = (int) (typedWordCount / elapsedMinutes);
                // typedWordCount is at least 1 inside this block, so the divisor is never zero.
                // The result truncates, so 2 correct out of 3 gives 66.
                int accuracy = (correctCount * 100) / typedWordCount;

                // Up to one minute elapsed, including the 0 from an unmatched label, the raw word
                // count stands in for the rate.
                if (elapsedMillis <= 60000.0) {
                    wpmText.setText("" + typedWordCount);
                } else {
                    if (wpmValue < 1) {
                        wpmText.setText("0");
                    } else {
                        wpmText.setText("" + wpmValue);
                    }
                }
                totalText.setText("" + typedWordCount);
                correctCountText.setText("" + correctCount);
                wrongWordText.setText("" + wrongCount);
                accuracyText.setText(accuracy + " %");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the stored open count is exactly 12, 23, 48, 68, 90, 113, 129 or 146;
     * any other count, such as 13, gives false. onCreate loads or initialises ads only when this
     * returns true.
     */
    public final boolean isPremiumUser() {
        boolean result = false;

        if (settings.getOpenCount() == 12 || settings.getOpenCount() == 23 || settings.getOpenCount() == 48 || settings.getOpenCount() == 68 || settings.getOpenCount() == 90 || settings.getOpenCount() == 113 || settings.getOpenCount() == 129 || settings.getOpenCount() == 146) {
            result = true;
        }
        return result;
    }

    /**
     * Creates the interstitial with an ad unit id read from a string resource, sets its listener
     * and starts loading. onCreate calls it only when the SDK is already initialised, and
     * onDestroy destroys the object. Errors are printed, and the field may stay null or hold an ad
     * that never loaded.
     */
    public final void loadInterstitialAd() {
        try {
            interstitialAd = new MaxInterstitialAd(getResources().getString(NPFog.d(2119038560)), this);
            interstitialAd.setListener(new DelegatingCallbacks(19, this));

            // Load the first ad.
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills originalField with the opening text and paints its first word yellow, but only when
     * both highlight preferences are on; otherwise originalField is left as it is.
     */
    public final void highlightFirstLine() {
        if (settings.isHighlightEnabled() && settings.isWordHighlightEnabled()) {
            if (extraInput.getLineCount() > 2) {
                try {
                    ArrayList<CharSequence> lineList = new ArrayList<>();

                    int lineCount = extraInput.getLineCount();
                    for (int i = 0; i < lineCount; i++) {
                        // getLayout returns null before the view has been laid out. The resulting
                        // exception is caught and originalField stays as it was.
                        int lineStart = extraInput.getLayout().getLineStart(i);
                        int lineEnd = extraInput.getLayout().getLineEnd(i);
                        CharSequence lineTxt = extraInput.getText().subSequence(lineStart, lineEnd);
                        lineList.add(lineTxt);
                    }

                    // Appending the first three lines
                    String str = "" + lineList.get(0) + lineList.get(1) + lineList.get(2);

                    // Highlighting the first word of the first three lines
                    SpannableString spannable = new SpannableString(str);
                    ForegroundColorSpan sfc = new ForegroundColorSpan(Color.YELLOW);
                    // Newlines count as word breaks. If the three lines have no break at all, the
                    // whole of them is coloured.
                    int wordEnd = AppHelpers.firstWordEnd(str);
                    spannable.setSpan(sfc, 0, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    originalField.setText(spannable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Two lines or fewer: the whole passage is shown with its first word in
                    // yellow. For "Hello world" that colours 0..5.
                    String paraTxt = extraInput.getText().toString();

                    // Split the paragraph text into an array of words
                    String[] words = paraTxt.replace("\n", " ").split(" ");

                    // Highlighting first word
                    ForegroundColorSpan sfc = new ForegroundColorSpan(Color.YELLOW);

                    SpannableString spannable = new SpannableString(paraTxt);
                    spannable.setSpan(sfc, 0, words[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    originalField.setText(spannable);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the multi-line branch, a failure here still fills originalField, just
                    // without highlighting.
                    originalField.setText(extraInput.getText().toString());
                }
            }
        }
    }

    /**
     * Fills originalField from extraInput. With both highlight preferences on, the work is posted
     * to run 200 ms later, with code 7 for a stored custom paragraph and 8 otherwise, so code in
     * onCreate after this call runs before it. Without those preferences the plain passage is
     * copied at once.
     */
    public final void refreshInputText() {
        if (settings.isHighlightEnabled() && settings.isWordHighlightEnabled()) {
            if (settings.isCustomParaEnabled() && dataStore.countParas() > 0L) {
                uiHandler = new android.os.Handler();
                // Each call makes a new Handler and replaces uiHandler, which onDestroy later
                // clears.
                uiHandler.postDelayed(new SentencePractRunnable(this, 7), 200L);
            } else {
                uiHandler = new android.os.Handler();
                uiHandler.postDelayed(new SentencePractRunnable(this, 8), 200L);
            }
        } else {

            if (settings.isCustomParaEnabled() && dataStore.countParas() > 0L) {
                // Both branches copy the same plain text without spans, so the custom-paragraph
                // check makes no difference on this side.
                originalField.setText(extraInput.getText().toString());
            } else {
                originalField.setText(extraInput.getText().toString());
            }
        }
    }

    // Shows the passage from extraInput in originalField a few display lines at a time and gathers
    // what was typed into completedText.
    // Once every shown word is typed, moves on to the next three lines of the passage,
    // or loads a new random passage when the current one is finished.
    public final void advancePassage() {

        try {

            // toString drops any highlight spans, leaving only the words of the window on screen.
            String  getText = originalField.getText().toString().replace("\n"," ");
            // Splitting on single spaces counts the empty string between doubled spaces as a word,
            // so "a  b" gives 3 entries, while trailing empties are dropped. correctCount must be
            // counted the same way, or the equality check below never holds.
            String [] splitString = getText.split(" ");

            // Each newline becomes one space, so word lengths taken from splitString2 still match
            // offsets in the raw answerInput text used for the substring below.
            String  getText2 = answerInput.getText().toString().replace("\n"," ");
            String [] splitString2 = getText2.split(" ");

            String  getText3 = extraInput.getText().toString();

            // These are the wrapped display lines of extraInput, so the window depends on the
            // view's width and text size, not on sentence breaks. Before layout, getLineCount is 0
            // and the loop adds nothing.
            int lineCount = extraInput.getLineCount();
            ArrayList<CharSequence> lineList = new ArrayList<CharSequence>();

            // Each entry is one wrapped line including its trailing space or newline, so joining
            // consecutive entries rebuilds that part of the passage exactly.
            for (int i = 0; i < lineCount; i++) {

                int lineStart = extraInput.getLayout().getLineStart(i);
                int lineEnd = extraInput.getLayout().getLineEnd(i);

                CharSequence line = extraInput.getText().subSequence(lineStart, lineEnd);
                lineList.add(line);

            }

            // Nothing advances unless both prefs flags are on and correctCount has reached the word
            // count of originalField. Otherwise the call only measures lines and changes no state.
            if(settings.getAScrMode() && settings.getHighlightMode() && correctCount == splitString.length){

                // All three start empty, and which ones get filled decides how many lines are
                // shown below.
                CharSequence line1 = "";
                CharSequence line2 = "";
                CharSequence line3 = "";

                // lineIndex steps by 3 while a line exists at the new index. With 7 lines it goes 0,
                // 3, 6, and the call after that loads a new passage.
                if(lineIndex + 3 < lineCount)
                {
                    // line1 takes the line three further on; line2 and line3 are filled by the
                    // index checks further down, or stay empty.
                    lineIndex += 3;
                    line1 = lineList.get(lineIndex );
                    line2 = "";
                    line3 = "";
                }
                else{

                    // A new passage comes from the list for the stored level: medium here, hard
                    // next, easy otherwise. Each pick also records its passage key through
                    // setSetPara.
                    if(settings.getMediumLMode()){

                        Random random   = new Random();
                        int upperbound  = 48;
                        // nextInt(48) returns 0 to 47. Branch 0 records passage 96, branches 1 to
                        // 46 record passages 49 to 94 in order, and 47 takes the final else for
                        // passage 95.
                        int int_random  = random.nextInt(upperbound);

                        if(int_random==0){extraInput.setText(getResources().getString(NPFog.d(2119038881)));settings.setSetPara("passage 96");}
                        else if(int_random==1){extraInput.setText(getResources().getString(NPFog.d(2119038882)));settings.setSetPara("passage 49");}
                        else if(int_random==2){extraInput.setText(getResources().getString(NPFog.d(2119038037)));settings.setSetPara("passage 50");}
                        else if(int_random==3){extraInput.setText(getResources().getString(NPFog.d(2119038024)));settings.setSetPara("passage 51");}
                        else if(int_random==4){extraInput.setText(getResources().getString(NPFog.d(2119038019)));settings.setSetPara("passage 52");}
                        else if(int_random==5){extraInput.setText(getResources().getString(NPFog.d(2119038068)));settings.setSetPara("passage 53");}
                        else if(int_random==6){extraInput.setText(getResources().getString(NPFog.d(2119038069)));settings.setSetPara("passage 54");}
                        else if(int_random==7){extraInput.setText(getResources().getString(NPFog.d(2119038070)));settings.setSetPara("passage 55");}
                        else if(int_random==8){extraInput.setText(getResources().getString(NPFog.d(2119038071)));settings.setSetPara("passage 56");}
                        else if(int_random==9){extraInput.setText(getResources().getString(NPFog.d(2119038064)));settings.setSetPara("passage 57");}
                        else if(int_random==10){extraInput.setText(getResources().getString(NPFog.d(2119038883)));settings.setSetPara("passage 58");}
                        else if(int_random==11){extraInput.setText(getResources().getString(NPFog.d(2119038044)));settings.setSetPara("passage 59");}
                        else if(int_random==12){extraInput.setText(getResources().getString(NPFog.d(2119038045)));settings.setSetPara("passage 60");}
                        else if(int_random==13){extraInput.setText(getResources().getString(NPFog.d(2119038046)));settings.setSetPara("passage 61");}
                        else if(int_random==14){extraInput.setText(getResources().getString(NPFog.d(2119038047)));settings.setSetPara("passage 62");}
                        else if(int_random==15){extraInput.setText(getResources().getString(NPFog.d(2119038040)));settings.setSetPara("passage 63");}
                        else if(int_random==16){extraInput.setText(getResources().getString(NPFog.d(2119038041)));settings.setSetPara("passage 64");}
                        else if(int_random==17){extraInput.setText(getResources().getString(NPFog.d(2119038042)));settings.setSetPara("passage 65");}
                        else if(int_random==18){extraInput.setText(getResources().getString(NPFog.d(2119038043)));settings.setSetPara("passage 66");}
                        else if(int_random==19){extraInput.setText(getResources().getString(NPFog.d(2119038036)));settings.setSetPara("passage 67");}
                        else if(int_random==20){extraInput.setText(getResources().getString(NPFog.d(2119038038)));settings.setSetPara("passage 68");}
                        else if(int_random==21){extraInput.setText(getResources().getString(NPFog.d(2119038039)));settings.setSetPara("passage 69");}
                        else if(int_random==22){extraInput.setText(getResources().getString(NPFog.d(2119038032)));settings.setSetPara("passage 70");}
                        else if(int_random==23){extraInput.setText(getResources().getString(NPFog.d(2119038033)));settings.setSetPara("passage 71");}
                        else if(int_random==24){extraInput.setText(getResources().getString(NPFog.d(2119038034)));settings.setSetPara("passage 72");}
                        else if(int_random==25){extraInput.setText(getResources().getString(NPFog.d(2119038035)));settings.setSetPara("passage 73");}
                        else if(int_random==26){extraInput.setText(getResources().getString(NPFog.d(2119038028)));settings.setSetPara("passage 74");}
                        else if(int_random==27){extraInput.setText(getResources().getString(NPFog.d(2119038029)));settings.setSetPara("passage 75");}
                        else if(int_random==28){extraInput.setText(getResources().getString(NPFog.d(2119038030)));settings.setSetPara("passage 76");}
                        else if(int_random==29){extraInput.setText(getResources().getString(NPFog.d(2119038031)));settings.setSetPara("passage 77");}
                        else if(int_random==30){extraInput.setText(getResources().getString(NPFog.d(2119038025)));settings.setSetPara("passage 78");}
                        else if(int_random==31){extraInput.setText(getResources().getString(NPFog.d(2119038026)));settings.setSetPara("passage 79");}
                        else if(int_random==32){extraInput.setText(getResources().getString(NPFog.d(2119038027)));settings.setSetPara("passage 80");}
                        else if(int_random==33){extraInput.setText(getResources().getString(NPFog.d(2119038020)));settings.setSetPara("passage 81");}
                        else if(int_random==34){extraInput.setText(getResources().getString(NPFog.d(2119038021)));settings.setSetPara("passage 82");}
                        else if(int_random==35){extraInput.setText(getResources().getString(NPFog.d(2119038022)));settings.setSetPara("passage 83");}
                        else if(int_random==36){extraInput.setText(getResources().getString(NPFog.d(2119038023)));settings.setSetPara("passage 84");}
                        else if(int_random==37){extraInput.setText(getResources().getString(NPFog.d(2119038016)));settings.setSetPara("passage 85");}
                        else if(int_random==38){extraInput.setText(getResources().getString(NPFog.d(2119038017)));settings.setSetPara("passage 86");}
                        else if(int_random==39){extraInput.setText(getResources().getString(NPFog.d(2119038018)));settings.setSetPara("passage 87");}
                        else if(int_random==40){extraInput.setText(getResources().getString(NPFog.d(2119038076)));settings.setSetPara("passage 88");}
                        else if(int_random==41){extraInput.setText(getResources().getString(NPFog.d(2119038077)));settings.setSetPara("passage 89");}
                        else if(int_random==42){extraInput.setText(getResources().getString(NPFog.d(2119038078)));settings.setSetPara("passage 90");}
                        else if(int_random==43){extraInput.setText(getResources().getString(NPFog.d(2119038079)));settings.setSetPara("passage 91");}
                        else if(int_random==44){extraInput.setText(getResources().getString(NPFog.d(2119038072)));settings.setSetPara("passage 92");}
                        else if(int_random==45){extraInput.setText(getResources().getString(NPFog.d(2119038073)));settings.setSetPara("passage 93");}
                        else if(int_random==46){extraInput.setText(getResources().getString(NPFog.d(2119038074)));settings.setSetPara("passage 94");}
                        else{extraInput.setText(getResources().getString(NPFog.d(2119038075)));settings.setSetPara("passage 95");}

                    }else if(settings.getHardLMode()){

                        // Hard list, used when medium mode is off and hard mode is on.
                        Random random   = new Random();
                        int upperbound  = 38;
                        // nextInt(38) returns 0 to 37. Both 0 and the final else record passage
                        // 133 with the same resource, so it is picked 2 times in 38, while each of
                        // passages 97 to 132 is picked once in 38.
                        int int_random  = random.nextInt(upperbound);

                        if(int_random==0){extraInput.setText(getResources().getString(NPFog.d(2119038640)));settings.setSetPara("passage 133");}
                        else if(int_random==1){extraInput.setText(getResources().getString(NPFog.d(2119038641)));settings.setSetPara("passage 97");}
                        else if(int_random==2){extraInput.setText(getResources().getString(NPFog.d(2119038628)));settings.setSetPara("passage 98");}
                        else if(int_random==3){extraInput.setText(getResources().getString(NPFog.d(2119038815)));settings.setSetPara("passage 99");}
                        else if(int_random==4){extraInput.setText(getResources().getString(NPFog.d(2119038807)));settings.setSetPara("passage 100");}
                        else if(int_random==5){extraInput.setText(getResources().getString(NPFog.d(2119038800)));settings.setSetPara("passage 101");}
                        else if(int_random==6){extraInput.setText(getResources().getString(NPFog.d(2119038801)));settings.setSetPara("passage 102");}
                        else if(int_random==7){extraInput.setText(getResources().getString(NPFog.d(2119038802)));settings.setSetPara("passage 103");}
                        else if(int_random==8){extraInput.setText(getResources().getString(NPFog.d(2119038803)));settings.setSetPara("passage 104");}
                        else if(int_random==9){extraInput.setText(getResources().getString(NPFog.d(2119038796)));settings.setSetPara("passage 105");}
                        else if(int_random==10){extraInput.setText(getResources().getString(NPFog.d(2119038642)));settings.setSetPara("passage 106");}
                        else if(int_random==11){extraInput.setText(getResources().getString(NPFog.d(2119038643)));settings.setSetPara("passage 107");}
                        else if(int_random==12){extraInput.setText(getResources().getString(NPFog.d(2119038636)));settings.setSetPara("passage 108");}
                        else if(int_random==13){extraInput.setText(getResources().getString(NPFog.d(2119038637)));settings.setSetPara("passage 109");}
                        else if(int_random==14){extraInput.setText(getResources().getString(NPFog.d(2119038638)));settings.setSetPara("passage 110");}
                        else if(int_random==15){extraInput.setText(getResources().getString(NPFog.d(2119038639)));settings.setSetPara("passage 111");}
                        else if(int_random==16){extraInput.setText(getResources().getString(NPFog.d(2119038632)));settings.setSetPara("passage 112");}
                        else if(int_random==17){extraInput.setText(getResources().getString(NPFog.d(2119038633)));settings.setSetPara("passage 113");}
                        else if(int_random==18){extraInput.setText(getResources().getString(NPFog.d(2119038634)));settings.setSetPara("passage 114");}
                        else if(int_random==19){extraInput.setText(getResources().getString(NPFog.d(2119038635)));settings.setSetPara("passage 115");}
                        else if(int_random==20){extraInput.setText(getResources().getString(NPFog.d(2119038629)));settings.setSetPara("passage 116");}
                        else if(int_random==21){extraInput.setText(getResources().getString(NPFog.d(2119038630)));settings.setSetPara("passage 117");}
                        else if(int_random==22){extraInput.setText(getResources().getString(NPFog.d(2119038631)));settings.setSetPara("passage 118");}
                        else if(int_random==23){extraInput.setText(getResources().getString(NPFog.d(2119038624)));settings.setSetPara("passage 119");}
                        else if(int_random==24){extraInput.setText(getResources().getString(NPFog.d(2119038625)));settings.setSetPara("passage 120");}
                        else if(int_random==25){extraInput.setText(getResources().getString(NPFog.d(2119038626)));settings.setSetPara("passage 121");}
                        else if(int_random==26){extraInput.setText(getResources().getString(NPFog.d(2119038627)));settings.setSetPara("passage 122");}
                        else if(int_random==27){extraInput.setText(getResources().getString(NPFog.d(2119038812)));settings.setSetPara("passage 123");}
                        else if(int_random==28){extraInput.setText(getResources().getString(NPFog.d(2119038813)));settings.setSetPara("passage 124");}
                        else if(int_random==29){extraInput.setText(getResources().getString(NPFog.d(2119038814)));settings.setSetPara("passage 125");}
                        else if(int_random==30){extraInput.setText(getResources().getString(NPFog.d(2119038808)));settings.setSetPara("passage 126");}
                        else if(int_random==31){extraInput.setText(getResources().getString(NPFog.d(2119038809)));settings.setSetPara("passage 127");}
                        else if(int_random==32){extraInput.setText(getResources().getString(NPFog.d(2119038810)));settings.setSetPara("passage 128");}
                        else if(int_random==33){extraInput.setText(getResources().getString(NPFog.d(2119038811)));settings.setSetPara("passage 129");}
                        else if(int_random==34){extraInput.setText(getResources().getString(NPFog.d(2119038804)));settings.setSetPara("passage 130");}
                        else if(int_random==35){extraInput.setText(getResources().getString(NPFog.d(2119038805)));settings.setSetPara("passage 131");}
                        else if(int_random==36){extraInput.setText(getResources().getString(NPFog.d(2119038806)));settings.setSetPara("passage 132");}
                        else{extraInput.setText(getResources().getString(NPFog.d(2119038640)));settings.setSetPara("passage 133");}


                    }else{

                        // Easy list, used when neither medium nor hard mode is stored.
                        Random random = new Random();
                        int upperbound = 48;
                        // nextInt(48) again: 0 records passage 48, 1 to 46 record passages 01 to
                        // 46, and 47 falls to the else for passage 47.
                        int int_random = random.nextInt(upperbound);

                        if(int_random==0){extraInput.setText(getResources().getString(NPFog.d(2119038661)));settings.setSetPara("passage 48");}
                        else if(int_random==1){extraInput.setText(getResources().getString(NPFog.d(2119038662)));settings.setSetPara("passage 01");}
                        else if(int_random==2){extraInput.setText(getResources().getString(NPFog.d(2119038713)));settings.setSetPara("passage 02");}
                        else if(int_random==3){extraInput.setText(getResources().getString(NPFog.d(2119038700)));settings.setSetPara("passage 03");}
                        else if(int_random==4){extraInput.setText(getResources().getString(NPFog.d(2119038695)));settings.setSetPara("passage 04");}
                        else if(int_random==5){extraInput.setText(getResources().getString(NPFog.d(2119038616)));settings.setSetPara("passage 05");}
                        else if(int_random==6){extraInput.setText(getResources().getString(NPFog.d(2119038617)));settings.setSetPara("passage 06");}
                        else if(int_random==7){extraInput.setText(getResources().getString(NPFog.d(2119038618)));settings.setSetPara("passage 07");}
                        else if(int_random==8){extraInput.setText(getResources().getString(NPFog.d(2119038619)));settings.setSetPara("passage 08");}
                        else if(int_random==9){extraInput.setText(getResources().getString(NPFog.d(2119038612)));settings.setSetPara("passage 09");}
                        else if(int_random==10){extraInput.setText(getResources().getString(NPFog.d(2119038663)));settings.setSetPara("passage 10");}
                        else if(int_random==11){extraInput.setText(getResources().getString(NPFog.d(2119038656)));settings.setSetPara("passage 11");}
                        else if(int_random==12){extraInput.setText(getResources().getString(NPFog.d(2119038657)));settings.setSetPara("passage 12");}
                        else if(int_random==13){extraInput.setText(getResources().getString(NPFog.d(2119038658)));settings.setSetPara("passage 13");}
                        else if(int_random==14){extraInput.setText(getResources().getString(NPFog.d(2119038659)));settings.setSetPara("passage 14");}
                        else if(int_random==15){extraInput.setText(getResources().getString(NPFog.d(2119038716)));settings.setSetPara("passage 15");}
                        else if(int_random==16){extraInput.setText(getResources().getString(NPFog.d(2119038717)));settings.setSetPara("passage 16");}
                        else if(int_random==17){extraInput.setText(getResources().getString(NPFog.d(2119038718)));settings.setSetPara("passage 17");}
                        else if(int_random==18){extraInput.setText(getResources().getString(NPFog.d(2119038719)));settings.setSetPara("passage 18");}
                        else if(int_random==19){extraInput.setText(getResources().getString(NPFog.d(2119038712)));settings.setSetPara("passage 19");}
                        else if(int_random==20){extraInput.setText(getResources().getString(NPFog.d(2119038714)));settings.setSetPara("passage 20");}
                        else if(int_random==21){extraInput.setText(getResources().getString(NPFog.d(2119038715)));settings.setSetPara("passage 21");}
                        else if(int_random==22){extraInput.setText(getResources().getString(NPFog.d(2119038708)));settings.setSetPara("passage 22");}
                        else if(int_random==23){extraInput.setText(getResources().getString(NPFog.d(2119038709)));settings.setSetPara("passage 23");}
                        else if(int_random==24){extraInput.setText(getResources().getString(NPFog.d(2119038710)));settings.setSetPara("passage 24");}
                        else if(int_random==25){extraInput.setText(getResources().getString(NPFog.d(2119038711)));settings.setSetPara("passage 25");}
                        else if(int_random==26){extraInput.setText(getResources().getString(NPFog.d(2119038704)));settings.setSetPara("passage 26");}
                        else if(int_random==27){extraInput.setText(getResources().getString(NPFog.d(2119038705)));settings.setSetPara("passage 27");}
                        else if(int_random==28){extraInput.setText(getResources().getString(NPFog.d(2119038706)));settings.setSetPara("passage 28");}
                        else if(int_random==29){extraInput.setText(getResources().getString(NPFog.d(2119038707)));settings.setSetPara("passage 29");}
                        else if(int_random==30){extraInput.setText(getResources().getString(NPFog.d(2119038701)));settings.setSetPara("passage 30");}
                        else if(int_random==31){extraInput.setText(getResources().getString(NPFog.d(2119038702)));settings.setSetPara("passage 31");}
                        else if(int_random==32){extraInput.setText(getResources().getString(NPFog.d(2119038703)));settings.setSetPara("passage 32");}
                        else if(int_random==33){extraInput.setText(getResources().getString(NPFog.d(2119038696)));settings.setSetPara("passage 33");}
                        else if(int_random==34){extraInput.setText(getResources().getString(NPFog.d(2119038697)));settings.setSetPara("passage 34");}
                        else if(int_random==35){extraInput.setText(getResources().getString(NPFog.d(2119038698)));settings.setSetPara("passage 35");}
                        else if(int_random==36){extraInput.setText(getResources().getString(NPFog.d(2119038699)));settings.setSetPara("passage 36");}
                        else if(int_random==37){extraInput.setText(getResources().getString(NPFog.d(2119038692)));settings.setSetPara("passage 37");}
                        else if(int_random==38){extraInput.setText(getResources().getString(NPFog.d(2119038693)));settings.setSetPara("passage 38");}
                        else if(int_random==39){extraInput.setText(getResources().getString(NPFog.d(2119038694)));settings.setSetPara("passage 39");}
                        else if(int_random==40){extraInput.setText(getResources().getString(NPFog.d(2119038688)));settings.setSetPara("passage 40");}
                        else if(int_random==41){extraInput.setText(getResources().getString(NPFog.d(2119038689)));settings.setSetPara("passage 41");}
                        else if(int_random==42){extraInput.setText(getResources().getString(NPFog.d(2119038690)));settings.setSetPara("passage 42");}
                        else if(int_random==43){extraInput.setText(getResources().getString(NPFog.d(2119038691)));settings.setSetPara("passage 43");}
                        else if(int_random==44){extraInput.setText(getResources().getString(NPFog.d(2119038620)));settings.setSetPara("passage 44");}
                        else if(int_random==45){extraInput.setText(getResources().getString(NPFog.d(2119038621)));settings.setSetPara("passage 45");}
                        else if(int_random==46){extraInput.setText(getResources().getString(NPFog.d(2119038622)));settings.setSetPara("passage 46");}
                        else{extraInput.setText(getResources().getString(NPFog.d(2119038623)));settings.setSetPara("passage 47");}

                    }

                    // A new passage always starts again at its first line.
                    lineIndex = 0;
                    // The lines are measured again here, so the window is taken from the new passage.
                    lineCount = extraInput.getLineCount();
                    lineList.clear();
                    for (int i = 0; i < lineCount; i++) {
                        lineList.add(extraInput.getText().subSequence(extraInput.getLayout().getLineStart(i), extraInput.getLayout().getLineEnd(i)));
                    }
                    // get(2) needs at least three display lines. A shorter new passage throws
                    // here, and the window on screen stays as it was.
                    line1 = lineList.get(0);
                    line2 = lineList.get(1);
                    line3 = lineList.get(2);

                }


                // The second and third lines move on only within the same passage; a new passage
                // starts them again at lines 1 and 2.
                if(lineIndex > 0 && secondLineIndex + 3 < lineCount){

                    secondLineIndex += 3;
                    line2 = lineList.get(secondLineIndex );
                }else{
                    secondLineIndex = 1;
                }

                if(lineIndex > 0 && endIndex + 3 < lineCount){

                    endIndex += 3;
                    line3 = lineList.get(endIndex );
                }else{
                    endIndex = 2;
                }


                // Shows line1 and line2 when only line3 is empty, line1 alone when both others are
                // empty, and all three joined otherwise.
                if(!line1.equals("") && !line2.equals("") && line3.equals("")){

                    originalField.setText(""+line1 + line2);

                }else if(!line1.equals("") && line2.equals("") && line3.equals("")){

                    originalField.setText(line1);

                }else{

                    originalField.setText(""+line1+line2+line3);
                }

                // The counters track progress through the window on screen, so they restart when
                // it changes. mode restarts from correctCount2 rather than from zero.
                currentCharOffset = 0;
                // correctCount restarts with the new window; the equality test above compares it
                // with this window's word count on the next call.
                correctCount = 0;
                mode = correctCount2;

                // Length of answerInput's first word, counted after newlines have become spaces.
                int lengthOfWord = splitString2[0].length();

                // Drops the first word and the space after it. For example, "the quick brown"
                // gives length 3, and substring(4) is "quick brown". If answerInput holds one word
                // with nothing after it, substring throws, the catch swallows it, and the fields
                // below are not cleared.
                String newText = answerInput.getText().toString().substring(lengthOfWord + 1);

                // completedText starts empty, so it always begins with a space before the first
                // appended text.
                completedText += " " + newText;

                // totalWordCount is mode plus the words in typedInput, so after this clear it
                // continues from the value just copied into mode.
                typedInput.setText("");
                answerInput.setText("");
                // The last word of the window just finished goes back into answerInput as a seed.
                // The next call strips exactly one leading word plus one space, so completedText
                // only gains the text typed after this seed.
                answerInput.setText(splitString[splitString.length-1]);

            }

        } catch (Exception ex) {

            // Every failure in this method is printed and dropped. Anything changed before the
            // throw, such as lineIndex or the text of extraInput, stays changed.
            ex.printStackTrace();
        }
    }

	// Builds the mode options dialog, applies the saved mode and text-size settings to its
	// views, and attaches the listeners that keep the check boxes in step with each other.
	public final void showPauseDialog() {
	    try {
	    	// A full-screen dialog is built fresh on each call from a layout resource; pauseDialog
	    	// keeps the latest one so onDestroy can dismiss it.
	    	pauseDialog = new Dialog(this, R.style.FullScreenDialog);
	    	pauseDialog.setContentView(NPFog.d(2119431832));

	        // All views are looked up in the dialog, not in the activity. A missing id yields
	        // null, and the first call on it throws into the outer catch, which shows an error
	        // dialog instead.
	        LinearLayout examModeOption         	 = pauseDialog.findViewById(NPFog.d(2119627284));
	        TextView  hiddExModeText            	 = pauseDialog.findViewById(NPFog.d(2119627419));
	        Button optionsButton                	 = pauseDialog.findViewById(NPFog.d(2119628439));
	        CheckBox lrnModeCheckBox            	 = pauseDialog.findViewById(NPFog.d(2119628720));
	        CheckBox prcModeCheckBox            	 = pauseDialog.findViewById(NPFog.d(2119628042));
	        CheckBox exmModeCheckBox            	 = pauseDialog.findViewById(NPFog.d(2119628555));
	        
	        CheckBox highlightModeCheckBox 		= pauseDialog.findViewById(NPFog.d(2119628766));
	        CheckBox notHighlightModeCheckBox 		= pauseDialog.findViewById(NPFog.d(2119628656));
	        
	        CheckBox lrnModeCheckBox01             = pauseDialog.findViewById(NPFog.d(2119628627));
	        CheckBox lrnModeCheckBox02             = pauseDialog.findViewById(NPFog.d(2119628638));
	        
	        CheckBox hKrdModeCheckBox01             = pauseDialog.findViewById(NPFog.d(2119628212));
	        CheckBox hideRModeCheckBox             = pauseDialog.findViewById(NPFog.d(2119628578));
	        
	        CheckBox aScrModeCheckBox           	 = pauseDialog.findViewById(NPFog.d(2119628325));
	        CheckBox mnlScrModeCheckBox         	 = pauseDialog.findViewById(NPFog.d(2119627868));
	        	        
	        CheckBox fBackModeCheckBox 			= pauseDialog.findViewById(NPFog.d(2119628592));
	        CheckBox lBackModeCheckBox 			= pauseDialog.findViewById(NPFog.d(2119628718));
	        CheckBox noBackModeCheckBox 			= pauseDialog.findViewById(NPFog.d(2119627820));
	        
	        LinearLayout lrnModeOption             = pauseDialog.findViewById(NPFog.d(2119628061));
	        TextView  contMoText 			= pauseDialog.findViewById(NPFog.d(2119627515));
	        TextView  lrnModeInfoText 		= pauseDialog.findViewById(NPFog.d(2119627466));
	        TextView  lrnModeText 				= pauseDialog.findViewById(NPFog.d(2119628755));
	        TextView  prcModeText               	 = pauseDialog.findViewById(NPFog.d(2119627264));
	        TextView  exmModeText 				= pauseDialog.findViewById(NPFog.d(2119628759));
	        TextView  lrnModeText01 			= pauseDialog.findViewById(NPFog.d(2119627464));
	        TextView  hiddPrcModeText           	 = pauseDialog.findViewById(NPFog.d(2119627271));
	        TextView  nrlTText 					= pauseDialog.findViewById(NPFog.d(2119627270));
	        TextView  nightTText 				= pauseDialog.findViewById(NPFog.d(2119627287));
	        TextView  prcModeText01 			= pauseDialog.findViewById(NPFog.d(2119627265));
	        TextView  discardSText 			= pauseDialog.findViewById(NPFog.d(2119627267));
	        TextView  lrnModeText02 			= pauseDialog.findViewById(NPFog.d(2119627462));
	        
	        // Each mode block writes the same choices to the preferences and to the check boxes so
	        // the two agree. None of these setChecked calls reach a listener, because the
	        // listeners are attached only further down; attaching them earlier would make every
	        // line here trigger them.
	        if (modeKey.equals("learning_mode")) {
    				settings.setLrnMode(true);
    		        lrnModeCheckBox.setChecked(true);
	        	
    		        settings.setPrcMode(false);
    		        prcModeCheckBox.setChecked(false);
    		        
	        		settings.setExmMode(false);
	        		exmModeCheckBox.setChecked(false);
	        		
    		        settings.setAScrMode(true);
	        		aScrModeCheckBox.setChecked(true);
	        		aScrModeCheckBox.setEnabled(true);
		        	settings.setInstantRMode(true);
		     		hKrdModeCheckBox01.setChecked(true);
		     		hKrdModeCheckBox01.setEnabled(true);
		        	settings.setHideRMode(false);
		     		hideRModeCheckBox.setChecked(false);
		     		
		     		settings.setHighlightMode(true);
	        		highlightModeCheckBox.setChecked(true);
	        		highlightModeCheckBox.setEnabled(true);
	        		// In learning mode the no-highlight and manual-scroll boxes are greyed out,
	        		// leaving highlight and auto scroll as the choices on show.
	        		notHighlightModeCheckBox.setEnabled(false);
	        		settings.setNotHighlightMode(false);
	        		notHighlightModeCheckBox.setChecked(false);
	        		mnlScrModeCheckBox.setChecked(false);
	        		mnlScrModeCheckBox.setEnabled(false);
		     		settings.setMnlScrMode(false);
	        		
	        		// Learning mode hides the exam option row and the live stat views.
	        		examModeOption.setVisibility(View.GONE);
	        		elapsedText.setVisibility(View.GONE);
				    errorText.setVisibility(View.GONE);
				    accuracyText.setVisibility(View.GONE);
				    wpmText.setVisibility(View.GONE);
	        	
	        }  else if (modeKey.equals("exam_mode")) {
    					examModeOption.setVisibility(View.VISIBLE);
	        			exmModeCheckBox.setChecked(true);
		        		settings.setExmMode(true);
		        		
			        	settings.setLrnMode(false);
	        		lrnModeCheckBox.setChecked(false);
	        		
		        		settings.setPrcMode(false);
		        		prcModeCheckBox.setChecked(false);
		        		
		        		settings.setAScrMode(false);
		        		aScrModeCheckBox.setChecked(false);
		        		aScrModeCheckBox.setEnabled(false);
		        		mnlScrModeCheckBox.setEnabled(true);
		        		settings.setMnlScrMode(true);
		        		mnlScrModeCheckBox.setChecked(true);
		        		
		        		settings.setHighlightMode(false);
		        		highlightModeCheckBox.setChecked(false);
		        		highlightModeCheckBox.setEnabled(false);
		        		notHighlightModeCheckBox.setEnabled(true);
		        		settings.setNotHighlightMode(true);
		        		notHighlightModeCheckBox.setChecked(true);
		        		
	    				settings.setHideRMode(true);
		        		hideRModeCheckBox.setChecked(true);
		        		hideRModeCheckBox.setEnabled(true);
		        		settings.setInstantRMode(false);
		        		hKrdModeCheckBox01.setChecked(false);
		        		hKrdModeCheckBox01.setEnabled(false);
		        		
		        		settings.setLBackMode(false);
		        		lBackModeCheckBox.setChecked(false);
		        		settings.setNoBackMode(false);
		        		noBackModeCheckBox.setChecked(false);
		        		settings.setFBackMode(true);
		        		fBackModeCheckBox.setChecked(true);
	        
	    			} else if (modeKey.equals("practice_mode")) {
	    				elapsedText.setVisibility(View.VISIBLE);
				        errorText.setVisibility(View.VISIBLE);
				        accuracyText.setVisibility(View.VISIBLE);
				        wpmText.setVisibility(View.VISIBLE);
	    				
	    				settings.setPrcMode(true);
	    				prcModeCheckBox.setChecked(true);

	    		        settings.setLrnMode(false);
	    		        lrnModeCheckBox.setChecked(false);
	    		        
	    		        settings.setExmMode(false);
	    		        exmModeCheckBox.setChecked(false);
	    		        
	    		        settings.setAScrMode(true);
		        		aScrModeCheckBox.setChecked(true);
		        		aScrModeCheckBox.setEnabled(true);
		        		settings.setMnlScrMode(false);
		        		mnlScrModeCheckBox.setChecked(false);
		        		mnlScrModeCheckBox.setEnabled(true);
		        		
			        	settings.setInstantRMode(true);
		        		hKrdModeCheckBox01.setChecked(true);
		        		hKrdModeCheckBox01.setEnabled(true);
		        		settings.setHideRMode(false);
		        		hideRModeCheckBox.setChecked(false);
		        		hideRModeCheckBox.setEnabled(true);
		        		
		        		settings.setHighlightMode(true);
		    			highlightModeCheckBox.setChecked(true);
		    			highlightModeCheckBox.setEnabled(true);
		    			settings.setNotHighlightMode(false);
		    			notHighlightModeCheckBox.setChecked(false);
		    			notHighlightModeCheckBox.setEnabled(true);
		    			
	    				examModeOption.setVisibility(View.VISIBLE);

	    			}
	        
                // A second pass takes the pair of highlight boxes from the stored no-highlight
                // choice, then the scroll boxes from those highlight boxes; after the mode blocks
                // above, this mostly confirms what was just set.
                if (settings.getNotHighlightMode()) {
                    notHighlightModeCheckBox.setChecked(true);
                } else {
                    highlightModeCheckBox.setChecked(true);
                }

                if (highlightModeCheckBox.isChecked()) {
	        		settings.setAScrMode(true);
	        		aScrModeCheckBox.setChecked(true);
	        		settings.setMnlScrMode(false);
	        		mnlScrModeCheckBox.setChecked(false);
	        	}
	        	if (notHighlightModeCheckBox.isChecked()) {
	        		settings.setAScrMode(false);
	        		aScrModeCheckBox.setChecked(false);
	        		settings.setMnlScrMode(true);
	        		mnlScrModeCheckBox.setChecked(true);
	        	}
	        	
                // The stored manual-scroll choice, as just written above, has the last word on the
                // scroll boxes.
                if (settings.getMnlScrMode()) {
                    mnlScrModeCheckBox.setChecked(true);
                } else {
                    aScrModeCheckBox.setChecked(true);
                }
                
                // Exactly one of the three back-space options ends up checked
                if (settings.prefs.getBoolean("lBackMode", false)) {
				    // lBackMode is read first, so it wins over noBackMode when both are stored as
				    // true.
				    lBackModeCheckBox.setChecked(true);
				    noBackModeCheckBox.setChecked(false);
				    fBackModeCheckBox.setChecked(false);
				} else if (settings.prefs.getBoolean("noBackMode", false)) {
				    noBackModeCheckBox.setChecked(true);
				    fBackModeCheckBox.setChecked(false);
				    lBackModeCheckBox.setChecked(false);
				} else {
				    // With neither key stored, the full mode is checked and also written, so the
				    // preference matches the box.
				    fBackModeCheckBox.setChecked(true);
				    settings.setFBackMode(true);
				    noBackModeCheckBox.setChecked(false);
				    lBackModeCheckBox.setChecked(false);
				}
				
				// The hidden-result box is checked when that mode is stored; otherwise the
				// instant-result box is.
				if (settings.getHideRMode()) {
					hideRModeCheckBox.setChecked(true);
				} else {
					hKrdModeCheckBox01.setChecked(true);
				}
				
				// The second learning option is checked only when a pro flag and the OwnW flag are
				// both set; every other combination checks the first.
				if (settings.getSProMode() || settings.getIAProMode()) {
        			if (settings.getOwnWMode()) {
        				lrnModeCheckBox02.setChecked(true);
        			} else {
        				lrnModeCheckBox01.setChecked(true);
        			}
        		} else {
        			lrnModeCheckBox01.setChecked(true);
        		}
	        		        		
	        	// A failure while sizing the texts is logged and the dialog is still set up
	        	try {
	        	// Three size sets follow: small, large, and a middle set when neither is chosen.
	        	// getDimension already returns pixels, so the sizes are applied with
	        	// COMPLEX_UNIT_PX to avoid converting them a second time.
	        	boolean smallFontMode = settings.getSmFontMode();
	            if (smallFontMode) {
	                lrnModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_30dp));
	                lrnModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
	                prcModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                exmModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
	                exmModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                prcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
	                hiddExModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                hiddPrcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	                
	                highlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                notHighlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                
	                nrlTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                aScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                mnlScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                nightTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                fBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                lBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                noBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                prcModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                lrnModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                lrnModeCheckBox02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                
	                discardSText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	                lrnModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	                contMoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	                lrnModeText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	                
	                hKrdModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                hideRModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                optionsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	            } else {
	
	                // The large set is only reached when small font mode is off, so small wins
	                // when both are stored. Most sizes here are two steps above the small set, for
	                // example the text_size_33dp title against text_size_30dp.
	                boolean largeFontMode = settings.getLFontMode();
	                    if (largeFontMode) {
	                        lrnModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_33dp));
	                        lrnModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                        prcModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	                        exmModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                        exmModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	                        prcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
	        	            hiddExModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	        	            hiddPrcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
        	        		
        	        		highlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        		notHighlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        		
	        	        	nrlTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	        	        	aScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
	        	        	mnlScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        	
        	        		nightTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
        	        		fBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        		lBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	        	        	noBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	        	        	
	        	        	prcModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
        	        		lrnModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        		lrnModeCheckBox02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        		
        	        		discardSText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        		lrnModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        		contMoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        		lrnModeText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
        	        		
        	        		hKrdModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        		hideRModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        		optionsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
	                } else {
	                	// Middle set, between the two: the title uses text_size_32dp, and most
	                	// boxes sit one step above the small set.
	                	lrnModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_32dp));
        	            lrnModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
        	            prcModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
        	            exmModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
        	            exmModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	            prcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
        	            hiddExModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	            hiddPrcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        	
        	        	highlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        	notHighlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        	
        	        	nrlTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	        	aScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        	mnlScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	                
        	        	nightTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	        	fBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
        	        	lBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                	noBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                	
	                	prcModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	        	lrnModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
        	        	lrnModeCheckBox02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                
        	        	discardSText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        	lrnModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        	contMoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        	lrnModeText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
	                
        	        	hKrdModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        	hideRModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        	optionsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
	                }
	            
	        	}
	        	} catch (Exception e) {
	        		e.printStackTrace();
	        	}
	
	        	// One instance serves the exam box and receives every other mode and option box,
	        	// plus the exam option row.
	        	SentenceCheckListener checkMutualExclusion = new SentenceCheckListener(this,
	        			exmModeCheckBox,
	        			lrnModeCheckBox,
	        			prcModeCheckBox,
	        			aScrModeCheckBox,
	        			mnlScrModeCheckBox,
	        			highlightModeCheckBox,
	        			hideRModeCheckBox,
	        			hKrdModeCheckBox01,
	        			notHighlightModeCheckBox,
	        			fBackModeCheckBox,
	        			noBackModeCheckBox,
	        			lBackModeCheckBox,
	        			examModeOption
	        	);
	        	exmModeCheckBox.setOnCheckedChangeListener(checkMutualExclusion);
	        
	
	        	// The learning and practice boxes share this listener class. Each passes itself
	        	// first, then the other mode boxes, and its own code, 0 or 1.
	        	lrnModeCheckBox.setOnCheckedChangeListener(new SentenceCheckListener2(this, lrnModeCheckBox, prcModeCheckBox, exmModeCheckBox, aScrModeCheckBox, hKrdModeCheckBox01, highlightModeCheckBox,
	        			notHighlightModeCheckBox, mnlScrModeCheckBox, examModeOption, 0));
	        

	        	prcModeCheckBox.setOnCheckedChangeListener(new SentenceCheckListener2(this, prcModeCheckBox, lrnModeCheckBox, exmModeCheckBox, aScrModeCheckBox, hKrdModeCheckBox01, highlightModeCheckBox,
		        		mnlScrModeCheckBox, notHighlightModeCheckBox, examModeOption, 1));
	        	
	        	
	        	// The no-highlight and auto-scroll boxes share SentenceCheckListener3, with codes
	        	// 0 and 1.
	        	notHighlightModeCheckBox.setOnCheckedChangeListener(new SentenceCheckListener3(this, notHighlightModeCheckBox, aScrModeCheckBox, highlightModeCheckBox, exmModeCheckBox, 0));
	        	
	        	
	        	highlightModeCheckBox.setOnCheckedChangeListener(new PracticeCheckListener(this,
	        			highlightModeCheckBox,
	        			aScrModeCheckBox,
	        			notHighlightModeCheckBox,
	        			mnlScrModeCheckBox,
	        			lrnModeCheckBox,
	        			0
	    		));
	        	
	        	
	        	// The two learning option boxes each receive the other, with codes 0 and 1.
	        	lrnModeCheckBox01.setOnCheckedChangeListener(new SentenceCheckedChangeListener(this, lrnModeCheckBox01, 
	        			lrnModeCheckBox02, 0
	        	));
	        	
	        	lrnModeCheckBox02.setOnCheckedChangeListener(new SentenceCheckedChangeListener(this, lrnModeCheckBox02, 
	        			lrnModeCheckBox01, 1
	        	));
	        	
	        	
	        	// Each of the three back-mode boxes receives the other two, with codes 0, 1 and 2.
	        	lBackModeCheckBox.setOnCheckedChangeListener(new SentencePractCheckListener(this, lBackModeCheckBox, 
	        			fBackModeCheckBox, noBackModeCheckBox, 0
	        	));
	        	
	        	noBackModeCheckBox.setOnCheckedChangeListener(new SentencePractCheckListener(this, noBackModeCheckBox, 
	        			lBackModeCheckBox, fBackModeCheckBox, 1
	        	));
	        	
	        	fBackModeCheckBox.setOnCheckedChangeListener(new SentencePractCheckListener(this, fBackModeCheckBox, 
	        			lBackModeCheckBox, noBackModeCheckBox, 2
	        	)); 
	        	

	        	// Manual scroll uses the same listener class as the highlight box, with code 1
	        	// instead of 0.
	        	mnlScrModeCheckBox.setOnCheckedChangeListener(new PracticeCheckListener(this,
	    				mnlScrModeCheckBox,
	    				notHighlightModeCheckBox,
	    	        	highlightModeCheckBox,
	    	        	aScrModeCheckBox,
	    				exmModeCheckBox,
	    	        	1
	        	));
	        	
	        	aScrModeCheckBox.setOnCheckedChangeListener(new SentenceCheckListener3(this, aScrModeCheckBox, 
	        			notHighlightModeCheckBox, mnlScrModeCheckBox, lrnModeCheckBox, 1
	        	));
	    		
	        	// The hidden-result and instant-result boxes each receive the other, through two
	        	// different listener classes.
	        	hideRModeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, hideRModeCheckBox, 
	        			hKrdModeCheckBox01, exmModeCheckBox, 1
	        	));
	        	
	        	hKrdModeCheckBox01.setOnCheckedChangeListener(new CheckBoxToggleListener2(this, hKrdModeCheckBox01,
	        			hideRModeCheckBox, 2
	        	));
	
	        	examModeOption.setOnClickListener(new ActionClickListener(this, 6, hiddExModeText));

	        	// The learning option row and the options button both use DialogHost, with codes 2
	        	// and 3 and different views.
	        	lrnModeOption.setOnClickListener(new DialogHost(this,
	        			lrnModeCheckBox02,
	        			contMoText,
	        			lrnModeCheckBox01,
	        			lrnModeInfoText,
	        			2
	        	));
	        	
	        	optionsButton.setOnClickListener(new DialogHost(this, 
	        			contMoText, hiddExModeText, lrnModeInfoText, lrnModeOption, 3));
	        	
	        	// The learning mode title receives every mode box and most option boxes, together
	        	// with the exam option row.
	        	lrnModeText.setOnClickListener(new SentenceModeClickListener(this,
	        		    lrnModeCheckBox,
	        	        prcModeCheckBox,
	        	        exmModeCheckBox,
	        	        aScrModeCheckBox,
	        	        hKrdModeCheckBox01,
	        	        hideRModeCheckBox,
	        	        highlightModeCheckBox,
	        	        notHighlightModeCheckBox,
	        	        mnlScrModeCheckBox,
	        	        lBackModeCheckBox,
	        	        examModeOption,
	        	        fBackModeCheckBox
	        	));
	        	
	        	// Dismiss listener code 0; the SentencePractDismissListener instances in
	        	// finishPractice use codes 1 to 13.
	        	pauseDialog.setOnDismissListener(new SentencePractDismissListener(this, 0));
	        	
            try {
                if (!dialogShown) {
                    // Showing requires that the activity is still reachable and not destroyed;
                    // dialogShown is set in either case.
                    if (null != activityRef.get() && !destroyed) {
                        pauseDialog.show();
                    }
                    dialogShown = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

	        } catch (Exception e) {
	            e.printStackTrace();
                // Any failure while building the dialog is shown to the user as an error message
                // in a plain dialog on this activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Err: " + e.getLocalizedMessage());
                builder.show();
	        }
	    }

    /**
     * Short toast; the reference is kept so onDestroy can cancel it.
     */
    public final void showToast(String message) {
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Resets the session counters and posts the start runnable 50 ms later with a code chosen by
     * mode and duration: 9 for learning mode, 0 to 5 for 1, 2, 5, 10, 15 and 20 minutes, and 6 for
     * any other label. Learning mode leaves the chronometer's visibility and durationLabel as they
     * are.
     */
    public final void startSession(String dur) {

        // Learning mode does not look at dur and hides the live stats.
        if (modeKey.equals("learning_mode")) {

            elapsedText.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            accuracyText.setVisibility(View.GONE);
            wpmText.setVisibility(View.GONE);

            // Reset stats
            isPracticeDone = true;
            // The highlight counters, window indexes and gathered text all return to their
            // starting values; resultHtml, totalWordCount and the millisecond limits are not
            // touched here.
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
            // A new Handler replaces countdownHandler on each start, so onDestroy clears only the
            // latest one.
            countdownHandler = new Handler();
            countdownHandler.postDelayed(new SentencePractRunnable(this, 9), 50);

        } else {

            // A null dur reaches this equals call and throws, since only learning mode avoids it;
            // onCreate passes the intent's runTestFors extra here.
            if (dur.equals("1 minute")) {

                timer.setVisibility(View.VISIBLE);
                // Written before the runnable is posted; updateResults later picks the 60000 ms
                // limit by this exact string.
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
                // Matches the "2 minutes" case of updateResults, which subtracts limitTwoMinutes.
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
                // Matches the "5 minutes" case, which subtracts fiveMinutesMillis.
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
                // Matches the "10 minutes" case, which subtracts limitMs.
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
                // Matches the "15 minutes" case, which subtracts extendedLimitMs.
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
                // Matches the "20 minutes" case, which subtracts durationMillis.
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

                timer.setVisibility(View.VISIBLE);
                // An unknown label is recorded as "5 minutes", yet the runnable receives code 6
                // rather than the 2 of a real five-minute start. For example, "3 minutes" is
                // scored as five minutes but starts through code 6.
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

    /**
     * Records the finished session and opens the result screen. It builds the extras in one of
     * three ways (learning with highlight, other modes with highlight, or no highlight), writes a
     * history row, then posts the launch 500 ms later while a progress dialog shows. Any exception
     * while building the intent dismisses the dialog, clears the handlers and resets
     * isPracticeDone.
     */
    public final void saveResult() {
        // Reopens the database if it was closed, because the history insert below writes to it.
        if (!dataStore.isDatabaseOpen()) {
            dataStore.openWritableDatabase();
        }

        try {
            // The progress dialog is only shown while the activity is alive, and a failure to show
            // it does not stop the save.
            if (activityRef.get() != null && !destroyed) {
                dialogFragment = ProgressDialogFragment.newInstance();
                dialogFragment.show(getSupportFragmentManager(), "progress dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The intent is only built here; LaunchResultTask starts it later.
            Intent intent = new Intent(this, TypingResultActivity.class);

            // Three result shapes: highlight with the Learning Mode label, highlight with any
            // other label, and the no-highlight exam scoring in the last branch.
            if (settings.getHighlightMode()) {

                if (modeLabel.getText().toString().equals("Learning Mode")) {

                    // A mode above 0 means answerInput begins with the seed word left by
                    // advancePassage, which is stripped before joining.
                    if (mode > 0) {

                        // When answerInput is not empty, its text after the first word and one
                        // space is appended to completedText.
                        if (!answerInput.getText().toString().equals("")) {

                            String typedSummary = correctCountText.getText().toString();
                            String detectedErrors = wrongWordText.getText().toString();
                            String totalCountStr = totalText.getText().toString();

                            String typedText_new = answerInput.getText().toString().replace("\n", " ");
                            String wpmValue = wpmText.getText().toString();

                            // A total of "0", or view text that is not a number, throws here. The
                            // outer catch then dismisses the progress dialog, and no result screen
                            // opens.
                            int accuracyPercent = Integer.parseInt(typedSummary) * 100 / Integer.parseInt(totalCountStr);

                            int firstWordEnd = typedText_new.split(" ")[0].length();
                            // Drops the seed word and the space after it; a single word with
                            // nothing after it makes substring throw into the outer catch.
                            String extractedText = answerInput.getText().toString().substring(firstWordEnd + 1);

                            String mergedOriginal = completedText + " " + extractedText;
                            String typedHtml = resultHtml;

                            intent.putExtra("original", mergedOriginal);
                            intent.putExtra("typed", typedHtml);
                            intent.putExtra("total", totalCountStr);
                            intent.putExtra("correct", typedSummary);
                            intent.putExtra("wrongWord", detectedErrors);
                            // Learning results send "n/a" for accuracy and wpm to the result
                            // screen, while the history row below still stores the computed
                            // accuracy and the wpm view's text.
                            intent.putExtra("accuracy", "n/a");
                            intent.putExtra("wpm", "n/a");
                            intent.putExtra("isLearningActivity", "yesLearningA");

                            try {
                                Calendar c = Calendar.getInstance();
                                // Day, abbreviated month, year, then 12-hour time with an AM or PM
                                // marker, all in the device locale.
                                SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                                String formattedDate_new = df.format(c.getTime());

                                // Argument order: total, correct, wrong, accuracy with " %"
                                // appended, wpm, date.
                                dataStore.insertHistory(totalCountStr, typedSummary, detectedErrors, accuracyPercent + " %", wpmValue, formattedDate_new);

                                // Keeps the table at about 365 rows: starting from 365, the insert
                                // makes 366 and one delete brings it back. Only one row is removed
                                // per save.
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

                            // With answerInput empty, completedText alone becomes the original
                            // text.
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

                        // Here a zero total gives 0 % instead of throwing.
                        int accuracyPercent = Integer.parseInt(totalCountStr) != 0 ? Integer.parseInt(typedSummary) * 100 / Integer.parseInt(totalCountStr) : 0;

                        String remainingText = answerInput.getText().toString();
                        // mode is 0, so no seed word has been placed and answerInput is appended
                        // whole.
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

                    // Practice path: the history row stores the views' text as shown, so the
                    // accuracy already ends in " %".
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                    String formattedDate = df.format(c.getTime());

                    String resp = wpmText.getText().toString();
                    String correctC = correctCountText.getText().toString();
                    String detectedC = wrongWordText.getText().toString();
                    String accuracyC = accuracyText.getText().toString();
                    String totalC = totalText.getText().toString();
                    // Sent as the text of a double, such as "2.0".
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

                    // Same seed-word handling as the learning path, but these extras carry the
                    // real accuracy, wpm, time and backspace count.
                    if (mode > 0) {

                        if (!answerInput.getText().toString().equals("")) {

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

                // Recomputes the stat views from examInput first, so the values read below are the
                // edit-distance scores.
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

                String original_new = originalField.getText().toString().replace("\n", " ");
                String[] originalArray = original_new.split(" ");
                // typed is the raw examInput text, unlike the highlight paths, which send
                // resultHtml.
                String typedText = examInput.getText().toString();

                // Original text covers only the words reached so far
                String original = "";
                if (typedWordCount > 0) {
                    // Copies the first typedWordCount words of originalField, each with a leading
                    // space. Example: 3 typed words against "the cat sat on" give " the cat sat".
                    // More typed words than the paragraph holds throws into the outer catch.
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
                // Marks the result as coming from the exam-style scoring.
                intent.putExtra("isExamM", "yesExamM");
            }

            cancelHandler = new Handler();
            // The result screen starts 500 ms later while the progress dialog is on screen;
            // onDestroy removes the post if the screen is destroyed first.
            cancelHandler.postDelayed(new LaunchResultTask(this, 11, intent), 500);

        } catch (Exception e) {
            e.printStackTrace();
            // Cleanup after a failed save: the dialog is dismissed, pending posts on all three
            // handlers are removed, and the session is no longer marked as done.
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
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
     * Replaces the context's font scale before the activity uses it, so every sp size on this
     * screen is scaled: 1.05 for small font mode, 1.25 for large, and 1.15 otherwise. For example,
     * 20 sp text renders like 23 sp at 1.15. Small wins when both are stored.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Configuration config = base.getResources().getConfiguration();
        // A copy is changed so the base context's own configuration stays as it was.
        Configuration overrideConfig = new Configuration(config);
        // settings is needed before onCreate, so it is built from the base context here; onCreate
        // builds another one.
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

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the content view is set; the root view then gets an
        // insets listener below.
        EdgeToEdge.enable (this);

        settings = new AppPrefs(this, 1);

        // The theme has to be set before setContentView so the inflated views use it. Night wins
        // over the pastel and cool themes when several are stored.
        if (settings.isNightTheme()) {
            setTheme (R.style.Theme_NightModeTheme);
        } else if (settings.isPeachTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (settings.isMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (settings.isCoolTheme()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(NPFog.d(2119431788));

        final View mainV = findViewById(NPFog.d(2119628220));

        ViewCompat.setOnApplyWindowInsetsListener(mainV, new ActivityInsetsHandler(12));
        try {
            Window window = getWindow();
            DecorViewWrapper windowViewHelper = new DecorViewWrapper(window.getDecorView());
            WindowInsetsControllerCompat insetsController;
            // The bar controller is chosen by API level: 35 and up, 30 and up, 26 and up, or the
            // legacy one below that.
            int sdkVersion = Build.VERSION.SDK_INT;

            if (sdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsController = new BarController35(window, windowViewHelper);
            } else if (sdkVersion >= Build.VERSION_CODES.R) {
                insetsController = new BarController30(window, windowViewHelper);
            } else if (sdkVersion >= Build.VERSION_CODES.O) {
                insetsController = new BarController26(window, windowViewHelper);
            } else {
                insetsController = new BarControllerLegacy(window, windowViewHelper);
            }

            // Set bar colors for the current theme
            if (settings.isNightTheme()) {
                // setLightStatusBars(false) asks for light icons on a dark bar, and true asks for
                // dark icons. Peach and mint use dark icons on both bars, night and cool use light
                // icons, and the default theme pairs light status icons with dark navigation
                // icons.
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777))); // night status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783))); // night nav bar
            } else if (settings.isPeachTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831))); // peach status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829))); // peach nav bar
            } else if (settings.isMintTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770))); // mint status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768))); // mint nav bar
            } else if (settings.isCoolTheme()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902))); // cool status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900))); // cool nav bar
            } else {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960))); // default status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898))); // default nav bar
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opened for the whole life of the screen; onDestroy closes it.
        dataStore = new QuizDatabaseHelper(this);
        dataStore.openWritableDatabase();

        // Outer scroll view; it is disabled only in the plain-text, manual-scroll layouts below.
        final ScrollView setMainV = findViewById(NPFog.d(2119628221));
        timer = findViewById(NPFog.d(2119627285));
        startLayout = findViewById(NPFog.d(2119628644));

        // originalL and passageLabel are looked up with the same argument, as are elapsedText and
        // wpm, and errorText and accuracyT. Each pair therefore refers to one view, so sizing one
        // sizes the other.
        final TextView originalL = findViewById(NPFog.d(2119627273));
        elapsedText = findViewById(NPFog.d(2119627279));
        errorText = findViewById(NPFog.d(2119627274));

        bottomLayout = findViewById(NPFog.d(2119628162));

        modeLabel = findViewById(NPFog.d(2119627408));

        submitButton = findViewById(NPFog.d(2119628438));

        extraInput = findViewById(NPFog.d(2119627509));

        originalField = findViewById(NPFog.d(2119627508));

        typedInput = findViewById(NPFog.d(2119627415));

        examInput = findViewById(NPFog.d(2119628554));

        wpmText = findViewById(NPFog.d(2119627517));

        wrongWordText = findViewById(NPFog.d(2119627518));
        totalText = findViewById(NPFog.d(2119627516));
        accuracyText = findViewById(NPFog.d(2119627458));
        correctCountText = findViewById(NPFog.d(2119627459));

        answerInput = findViewById(NPFog.d(2119627514));

        final TextView answerLabel = findViewById(NPFog.d(2119627268));
        final TextView typedLabel = findViewById(NPFog.d(2119627266));
        final TextView headerLabel = findViewById(NPFog.d(2119628758));

        final TextView passageLabel = findViewById(NPFog.d(2119627273));
        final TextView speedLabel = findViewById(NPFog.d(2119627272));
        final TextView scoreLabel = findViewById(NPFog.d(2119627275));

        TextView wpm = findViewById(NPFog.d(2119627279));

        TextView accuracyT = findViewById(NPFog.d(2119627274));

        settings.resetStoreIDS();

        // An orientation is requested only below API 36; from 36 on, this screen requests none.
        if (settings.getLandscapeMode()) {
            if (Build.VERSION.SDK_INT < 36) {
                this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }else {
            if (Build.VERSION.SDK_INT < 36) {
                this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }

        activityRef = new WeakReference(this);

        // Keeps the keyboard from switching to its full-screen extract editor in landscape.
        examInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // The "Type here" hint appears only after more than 11 stored results, with highlighting
        // on.
        if(settings.getStoreNoOfResult() > 11 && settings.isHighlightEnabled()) {
            examInput.setHint("Type here");
        }

        // With a hardware keyboard, focusing examInput does not raise the on-screen keyboard.
        if(settings.isExternalKeyboard()) {
            examInput.setShowSoftInputOnFocus (false);
        }else{
            examInput.setShowSoftInputOnFocus(true);
        }

        // A stored exam mode hides bottomLayout from the start.
        if (settings.getExmMode()){
            bottomLayout.setVisibility(View.GONE);
        }

        // Back presses go to BackPressedCallback with code 9; on API 34 and above a second back
        // path is registered with code 8.
        backCallback = new BackPressedCallback (this, 9);

        getOnBackPressedDispatcher().addCallback(backCallback, this);

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            backInvokedCallback = new BackInvokeDispatcher (this, 8);
            BackInvokedCompat.registerSecondBackCallback (BackInvokedCompat.getSentenceBackDispatcher (this), backInvokedCallback);
        }

        // Set mode label based on current mode
        if (settings.getLrnMode()) {
            modeLabel.setText ("Learning Mode");
            modeKey = "learning_mode";
        } else if (settings.getExmMode()) {
            modeLabel.setText ("Exam Mode");
            modeKey = "exam_mode";
        } else {
            modeLabel.setText ("Practice Mode");
            modeKey = "practice_mode";
        }

        // This makes sure at least one scroll flag is true, and the choice is written back to
        // settings. If neither is set, auto scroll is forced on. It must run before the
        // orientation branch below, which reads getMnlScrMode.
        if (!settings.getAScrMode() && !settings.getMnlScrMode()) {
            settings.setAScrMode(true);
        }

        // When neither plain text nor highlight is stored, no-highlight mode is switched on and
        // saved.
        if (!settings.isPlainText() && !settings.isHighlightEnabled()) {
            settings.setNotHighlightMode(true);
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Only the plain-text, manual-scroll combination gets the fixed heights and the
            // hidden answer and typed views. Every other combination keeps the sizes and
            // visibility from the layout resource.
            if (settings.isPlainText() && settings.getMnlScrMode()) {

                if (settings.isExternalKeyboard()) {

                    // Disables the outer ScrollView only in the plain-text, manual-scroll case.
                    // The two fields get their own scroll bars and heights instead.
                    setMainV.setEnabled (false);
                    // o sizes examInput and p sizes originalField; both fill the width, and the
                    // heights are in pixels.
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 300);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 340);

                    // Landscape with a hardware keyboard: 340 pixels for the paragraph and 300 for
                    // the input.
                    originalField.setHeight (340);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    originalField.setLayoutParams (p);

                    examInput.setHeight (300);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    // This 20 sp size is replaced later in onCreate, where every text-size branch
                    // sets examInput again in pixels, unless that block fails before reaching it.
                    examInput.setSingleLine (false);
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    // The white background is fixed, whatever the theme.
                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    examInput.setLayoutParams (o);

                } else {

                    // Landscape without a hardware keyboard uses 260 pixels for the paragraph and
                    // 240 for the input.
                    setMainV.setEnabled (false);
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 240);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 260);

                    originalField.setHeight (260);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    originalField.setLayoutParams (p);

                    examInput.setHeight (240);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    examInput.setSingleLine (false);
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    examInput.setLayoutParams (o);
                }
            }
        } else {

            if (settings.isPlainText() && settings.getMnlScrMode()) {

                // Portrait with a hardware keyboard: 430 and 410 pixels on any API level, since
                // this test comes before the API check.
                if (settings.isExternalKeyboard()) {

                    setMainV.setEnabled (false);
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 410);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 430);

                    originalField.setHeight (430);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    originalField.setLayoutParams (p);

                    examInput.setHeight (410);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    examInput.setSingleLine (false);
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    examInput.setLayoutParams (o);

                } else if (sdkVersion >= Build.VERSION_CODES.O) {

                    // Portrait on API 26 and above without a hardware keyboard: originalField gets
                    // setHeight 510 with a layout height of 430, and examInput setHeight 430 with
                    // a layout height of 510.
                    setMainV.setEnabled (false);
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 510);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 430);

                    originalField.setHeight (510);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    originalField.setLayoutParams (p);

                    examInput.setHeight (430);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    examInput.setSingleLine (false);
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    examInput.setLayoutParams (o);

                } else {

                    // Older versions without a hardware keyboard use 330 pixels for both.
                    setMainV.setEnabled (false);
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 330);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 330);

                    originalField.setHeight (330);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    originalField.setLayoutParams (p);

                    examInput.setHeight (330);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    examInput.setSingleLine (false);
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    examInput.setLayoutParams (o);
                }
            }
        }

        // These two boxes get scrolling in every mode, unlike examInput, which only gets it in the
        // plain-text, manual-scroll case above.
        AppHelpers.enableScrolling (answerInput);
        AppHelpers.enableScrolling (typedInput);

        if ((settings.isCustomPassage()) && dataStore.countParas() > 0) {

            // A saved custom paragraph id of -1 means none; onDestroy writes -1 back through
            // setCustomPassageId.
            final int initialValue = settings.prefs.getInt("CustomPId", -1);
            if(initialValue != -1){

                final String setValueD = String.valueOf (initialValue);

                String getOneWord = dataStore.getParaWords(setValueD);

                extraInput.setText(getOneWord);

            }else {

                // A random index below the paragraph count; with 5 stored paragraphs it is 0 to 4.
                final int index = new Random().nextInt((int) dataStore.countParas()); // Get random data from database
                String getOneWord = dataStore.getParaAt(index);

                extraInput.setText(getOneWord);
            }


        } else {

            // A stored passage key picks a fixed resource: passages 01 to 47 are easy 1 to 47 and
            // 48 is easy 0; 49 to 95 are medium 1 to 47 and 96 is medium 0; 97 to 132 are hard 1
            // to 36 and 133 is hard 0. This path does not call setSetPara.
            if (settings.getPassage().equals("passage 01")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_1, extraInput);

            } else if (settings.getPassage().equals("passage 02")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_2, extraInput);

            } else if (settings.getPassage().equals("passage 03")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_3, extraInput);

            } else if (settings.getPassage().equals("passage 04")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_4, extraInput);

            } else if (settings.getPassage().equals("passage 05")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_5, extraInput);

            } else if (settings.getPassage().equals("passage 06")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_6, extraInput);

            } else if (settings.getPassage().equals("passage 07")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_7, extraInput);

            } else if (settings.getPassage().equals("passage 08")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_8, extraInput);

            } else if (settings.getPassage().equals("passage 09")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_9, extraInput);

            } else if (settings.getPassage().equals("passage 10")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_10, extraInput);

            } else if (settings.getPassage().equals("passage 11")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_11, extraInput);

            } else if (settings.getPassage().equals("passage 12")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_12, extraInput);

            } else if (settings.getPassage().equals("passage 13")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_13, extraInput);

            } else if (settings.getPassage().equals("passage 14")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_14, extraInput);

            } else if (settings.getPassage().equals("passage 15")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_15, extraInput);

            } else if (settings.getPassage().equals("passage 16")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_16, extraInput);

            } else if (settings.getPassage().equals("passage 17")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_17, extraInput);

            } else if (settings.getPassage().equals("passage 18")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_18, extraInput);

            } else if (settings.getPassage().equals("passage 19")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_19, extraInput);

            } else if (settings.getPassage().equals("passage 20")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_20, extraInput);

            } else if (settings.getPassage().equals("passage 21")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_21, extraInput);

            } else if (settings.getPassage().equals("passage 22")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_22, extraInput);

            } else if (settings.getPassage().equals("passage 23")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_23, extraInput);

            } else if (settings.getPassage().equals("passage 24")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_24, extraInput);

            } else if (settings.getPassage().equals("passage 25")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_25, extraInput);

            } else if (settings.getPassage().equals("passage 26")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_26, extraInput);

            } else if (settings.getPassage().equals("passage 27")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_27, extraInput);

            } else if (settings.getPassage().equals("passage 28")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_28, extraInput);

            } else if (settings.getPassage().equals("passage 29")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_29, extraInput);

            } else if (settings.getPassage().equals("passage 30")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_30, extraInput);

            } else if (settings.getPassage().equals("passage 31")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_31, extraInput);

            } else if (settings.getPassage().equals("passage 32")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_32, extraInput);

            } else if (settings.getPassage().equals("passage 33")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_33, extraInput);

            } else if (settings.getPassage().equals("passage 34")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_34, extraInput);

            } else if (settings.getPassage().equals("passage 35")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_35, extraInput);

            } else if (settings.getPassage().equals("passage 36")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_36, extraInput);

            } else if (settings.getPassage().equals("passage 37")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_37, extraInput);

            } else if (settings.getPassage().equals("passage 38")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_38, extraInput);

            } else if (settings.getPassage().equals("passage 39")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_39, extraInput);

            } else if (settings.getPassage().equals("passage 40")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_40, extraInput);

            } else if (settings.getPassage().equals("passage 41")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_41, extraInput);

            } else if (settings.getPassage().equals("passage 42")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_42, extraInput);

            } else if (settings.getPassage().equals("passage 43")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_43, extraInput);

            } else if (settings.getPassage().equals("passage 44")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_44, extraInput);

            } else if (settings.getPassage().equals("passage 45")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_45, extraInput);

            } else if (settings.getPassage().equals("passage 46")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_46, extraInput);

            } else if (settings.getPassage().equals("passage 47")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_47, extraInput);

            } else if (settings.getPassage().equals("passage 48")) {

                // The key passage 48 maps to easy_paragraph_0, matching the random pickers, which
                // store passage 48 for that resource.
                AppHelpers.setSentenceText (this, R.string.easy_paragraph_0, extraInput);

            } else if (settings.getPassage().equals("passage 49")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_1, extraInput);

            } else if (settings.getPassage().equals("passage 50")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_2, extraInput);

            } else if (settings.getPassage().equals("passage 51")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_3, extraInput);

            } else if (settings.getPassage().equals("passage 52")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_4, extraInput);

            } else if (settings.getPassage().equals("passage 53")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_5, extraInput);

            } else if (settings.getPassage().equals("passage 54")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_6, extraInput);

            } else if (settings.getPassage().equals("passage 55")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_7, extraInput);

            } else if (settings.getPassage().equals("passage 56")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_8, extraInput);

            } else if (settings.getPassage().equals("passage 57")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_9, extraInput);

            } else if (settings.getPassage().equals("passage 58")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_10, extraInput);

            } else if (settings.getPassage().equals("passage 59")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_11, extraInput);

            } else if (settings.getPassage().equals("passage 60")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_12, extraInput);

            } else if (settings.getPassage().equals("passage 61")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_13, extraInput);

            } else if (settings.getPassage().equals("passage 62")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_14, extraInput);

            } else if (settings.getPassage().equals("passage 63")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_15, extraInput);

            } else if (settings.getPassage().equals("passage 64")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_16, extraInput);

            } else if (settings.getPassage().equals("passage 65")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_17, extraInput);

            } else if (settings.getPassage().equals("passage 66")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_18, extraInput);

            } else if (settings.getPassage().equals("passage 67")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_19, extraInput);

            } else if (settings.getPassage().equals("passage 68")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_20, extraInput);

            } else if (settings.getPassage().equals("passage 69")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_21, extraInput);

            } else if (settings.getPassage().equals("passage 70")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_22, extraInput);

            } else if (settings.getPassage().equals("passage 71")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_23, extraInput);

            } else if (settings.getPassage().equals("passage 72")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_24, extraInput);

            } else if (settings.getPassage().equals("passage 73")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_25, extraInput);

            } else if (settings.getPassage().equals("passage 74")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_26, extraInput);

            } else if (settings.getPassage().equals("passage 75")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_27, extraInput);

            } else if (settings.getPassage().equals("passage 76")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_28, extraInput);

            } else if (settings.getPassage().equals("passage 77")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_29, extraInput);

            } else if (settings.getPassage().equals("passage 78")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_30, extraInput);

            } else if (settings.getPassage().equals("passage 79")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_31, extraInput);

            } else if (settings.getPassage().equals("passage 80")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_32, extraInput);

            } else if (settings.getPassage().equals("passage 81")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_33, extraInput);

            } else if (settings.getPassage().equals("passage 82")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_34, extraInput);

            } else if (settings.getPassage().equals("passage 83")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_35, extraInput);

            } else if (settings.getPassage().equals("passage 84")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_36, extraInput);

            } else if (settings.getPassage().equals("passage 85")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_37, extraInput);

            } else if (settings.getPassage().equals("passage 86")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_38, extraInput);

            } else if (settings.getPassage().equals("passage 87")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_39, extraInput);

            } else if (settings.getPassage().equals("passage 88")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_40, extraInput);

            } else if (settings.getPassage().equals("passage 89")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_41, extraInput);

            } else if (settings.getPassage().equals("passage 90")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_42, extraInput);

            } else if (settings.getPassage().equals("passage 91")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_43, extraInput);

            } else if (settings.getPassage().equals("passage 92")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_44, extraInput);

            } else if (settings.getPassage().equals("passage 93")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_45, extraInput);

            } else if (settings.getPassage().equals("passage 94")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_46, extraInput);

            } else if (settings.getPassage().equals("passage 95")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_47, extraInput);

            } else if (settings.getPassage().equals("passage 96")) {

                // passage 96 maps to medium_paragraph_0.
                AppHelpers.setSentenceText (this, R.string.medium_paragraph_0, extraInput);

            } else if (settings.getPassage().equals("passage 97")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_1, extraInput);

            } else if (settings.getPassage().equals("passage 98")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_2, extraInput);

            } else if (settings.getPassage().equals("passage 99")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_3, extraInput);

            } else if (settings.getPassage().equals("passage 100")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_4, extraInput);

            } else if (settings.getPassage().equals("passage 101")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_5, extraInput);

            } else if (settings.getPassage().equals("passage 102")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_6, extraInput);

            } else if (settings.getPassage().equals("passage 103")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_7, extraInput);

            } else if (settings.getPassage().equals("passage 104")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_8, extraInput);

            } else if (settings.getPassage().equals("passage 105")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_9, extraInput);

            } else if (settings.getPassage().equals("passage 106")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_10, extraInput);

            } else if (settings.getPassage().equals("passage 107")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_11, extraInput);

            } else if (settings.getPassage().equals("passage 108")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_12, extraInput);

            } else if (settings.getPassage().equals("passage 109")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_13, extraInput);

            } else if (settings.getPassage().equals("passage 110")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_14, extraInput);

            } else if (settings.getPassage().equals("passage 111")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_15, extraInput);

            } else if (settings.getPassage().equals("passage 112")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_16, extraInput);

            } else if (settings.getPassage().equals("passage 113")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_17, extraInput);

            } else if (settings.getPassage().equals("passage 114")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_18, extraInput);

            } else if (settings.getPassage().equals("passage 115")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_19, extraInput);

            } else if (settings.getPassage().equals("passage 116")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_20, extraInput);

            } else if (settings.getPassage().equals("passage 117")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_21, extraInput);

            } else if (settings.getPassage().equals("passage 118")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_22, extraInput);

            } else if (settings.getPassage().equals("passage 119")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_23, extraInput);

            } else if (settings.getPassage().equals("passage 120")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_24, extraInput);

            } else if (settings.getPassage().equals("passage 121")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_25, extraInput);

            } else if (settings.getPassage().equals("passage 122")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_26, extraInput);

            } else if (settings.getPassage().equals("passage 123")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_27, extraInput);

            } else if (settings.getPassage().equals("passage 124")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_28, extraInput);

            } else if (settings.getPassage().equals("passage 125")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_29, extraInput);

            } else if (settings.getPassage().equals("passage 126")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_30, extraInput);

            } else if (settings.getPassage().equals("passage 127")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_31, extraInput);

            } else if (settings.getPassage().equals("passage 128")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_32, extraInput);

            } else if (settings.getPassage().equals("passage 129")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_33, extraInput);

            } else if (settings.getPassage().equals("passage 130")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_34, extraInput);

            } else if (settings.getPassage().equals("passage 131")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_35, extraInput);

            } else if (settings.getPassage().equals("passage 132")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_36, extraInput);

            } else if (settings.getPassage().equals("passage 133")) {

                // passage 133 maps to hard_paragraph_0.
                AppHelpers.setSentenceText (this, R.string.hard_paragraph_0, extraInput);

            } else {

                // No stored passage (or an unknown one): pick a random passage for the current level
                if (settings.isMediumLevel()) {

                    // Subscribers and buyers draw from all 48 medium passages; others draw from a
                    // smaller set.
                    if (settings.isSubscribed() || settings.isPurchased()) {

                        final int randomQues = AppHelpers.randomIndex(48);

                        switch (randomQues) {

                            case 0:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_0, extraInput);
                                settings.setSetPara("passage 96");
                                break;

                            case 1:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_1, extraInput);
                                settings.setSetPara("passage 49");
                                break;

                            case 2:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_2, extraInput);
                                settings.setSetPara("passage 50");
                                break;

                            case 3:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_3, extraInput);
                                settings.setSetPara("passage 51");
                                break;

                            case 4:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_4, extraInput);
                                settings.setSetPara("passage 52");
                                break;

                            case 5:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_5, extraInput);
                                settings.setSetPara("passage 53");
                                break;

                            case 6:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_6, extraInput);
                                settings.setSetPara("passage 54");
                                break;

                            case 7:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_7, extraInput);
                                settings.setSetPara("passage 55");
                                break;

                            case 8:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_8, extraInput);
                                settings.setSetPara("passage 56");
                                break;

                            case 9:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_9, extraInput);
                                settings.setSetPara("passage 57");
                                break;

                            case 10:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_10, extraInput);
                                settings.setSetPara("passage 58");
                                break;

                            case 11:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_11, extraInput);
                                settings.setSetPara("passage 59");
                                break;

                            case 12:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_12, extraInput);
                                settings.setSetPara("passage 60");
                                break;

                            case 13:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_13, extraInput);
                                settings.setSetPara("passage 61");
                                break;

                            case 14:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_14, extraInput);
                                settings.setSetPara("passage 62");
                                break;

                            case 15:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_15, extraInput);
                                settings.setSetPara("passage 63");
                                break;

                            case 16:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_16, extraInput);
                                settings.setSetPara("passage 64");
                                break;

                            case 17:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_17, extraInput);
                                settings.setSetPara("passage 65");
                                break;

                            case 18:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_18, extraInput);
                                settings.setSetPara("passage 66");
                                break;

                            case 19:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_19, extraInput);
                                settings.setSetPara("passage 67");
                                break;

                            case 20:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_20, extraInput);
                                settings.setSetPara("passage 68");
                                break;

                            case 21:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_21, extraInput);
                                settings.setSetPara("passage 69");
                                break;

                            case 22:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_22, extraInput);
                                settings.setSetPara("passage 70");
                                break;

                            case 23:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_23, extraInput);
                                settings.setSetPara("passage 71");
                                break;

                            case 24:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_24, extraInput);
                                settings.setSetPara("passage 72");
                                break;

                            case 25:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_25, extraInput);
                                settings.setSetPara("passage 73");
                                break;

                            case 26:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_26, extraInput);
                                settings.setSetPara("passage 74");
                                break;

                            case 27:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_27, extraInput);
                                settings.setSetPara("passage 75");
                                break;

                            case 28:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_28, extraInput);
                                settings.setSetPara("passage 76");
                                break;

                            case 29:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_29, extraInput);
                                settings.setSetPara("passage 77");
                                break;

                            case 30:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_30, extraInput);
                                settings.setSetPara("passage 78");
                                break;

                            case 31:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_31, extraInput);
                                settings.setSetPara("passage 79");
                                break;

                            case 32:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_32, extraInput);
                                settings.setSetPara("passage 80");
                                break;

                            case 33:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_33, extraInput);
                                settings.setSetPara("passage 81");
                                break;

                            case 34:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_34, extraInput);
                                settings.setSetPara("passage 82");
                                break;

                            case 35:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_35, extraInput);
                                settings.setSetPara("passage 83");
                                break;

                            case 36:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_36, extraInput);
                                settings.setSetPara("passage 84");
                                break;

                            case 37:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_37, extraInput);
                                settings.setSetPara("passage 85");
                                break;

                            case 38:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_38, extraInput);
                                settings.setSetPara("passage 86");
                                break;

                            case 39:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_39, extraInput);
                                settings.setSetPara("passage 87");
                                break;

                            case 40:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_40, extraInput);
                                settings.setSetPara("passage 88");
                                break;

                            case 41:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_41, extraInput);
                                settings.setSetPara("passage 89");
                                break;

                            case 42:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_42, extraInput);
                                settings.setSetPara("passage 90");
                                break;

                            case 43:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_43, extraInput);
                                settings.setSetPara("passage 91");
                                break;

                            case 44:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_44, extraInput);
                                settings.setSetPara("passage 92");
                                break;

                            case 45:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_45, extraInput);
                                settings.setSetPara("passage 93");
                                break;

                            case 46:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_46, extraInput);
                                settings.setSetPara("passage 94");
                                break;

                            default:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_47, extraInput);
                                settings.setSetPara("passage 95");
                                break;

                        }

                    } else {

                        // The unpaid pool lists cases 1 to 25, then case 0 for medium 26, and any
                        // other value takes the default, medium 27.
                        final int randomQues = AppHelpers.randomIndex(27);

                        switch (randomQues) {

                            case 1:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_1, extraInput);
                                settings.setSetPara("passage 49");
                                break;

                            case 2:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_2, extraInput);
                                settings.setSetPara("passage 50");
                                break;

                            case 3:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_3, extraInput);
                                settings.setSetPara("passage 51");
                                break;

                            case 4:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_4, extraInput);
                                settings.setSetPara("passage 52");
                                break;

                            case 5:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_5, extraInput);
                                settings.setSetPara("passage 53");
                                break;

                            case 6:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_6, extraInput);
                                settings.setSetPara("passage 54");
                                break;

                            case 7:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_7, extraInput);
                                settings.setSetPara("passage 55");
                                break;

                            case 8:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_8, extraInput);
                                settings.setSetPara("passage 56");
                                break;

                            case 9:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_9, extraInput);
                                settings.setSetPara("passage 57");
                                break;

                            case 10:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_10, extraInput);
                                settings.setSetPara("passage 58");
                                break;

                            case 11:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_11, extraInput);
                                settings.setSetPara("passage 59");
                                break;

                            case 12:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_12, extraInput);
                                settings.setSetPara("passage 60");
                                break;

                            case 13:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_13, extraInput);
                                settings.setSetPara("passage 61");
                                break;

                            case 14:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_14, extraInput);
                                settings.setSetPara("passage 62");
                                break;

                            case 15:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_15, extraInput);
                                settings.setSetPara("passage 63");
                                break;

                            case 16:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_16, extraInput);
                                settings.setSetPara("passage 64");
                                break;

                            case 17:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_17, extraInput);
                                settings.setSetPara("passage 65");
                                break;

                            case 18:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_18, extraInput);
                                settings.setSetPara("passage 66");
                                break;

                            case 19:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_19, extraInput);
                                settings.setSetPara("passage 67");
                                break;

                            case 20:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_20, extraInput);
                                settings.setSetPara("passage 68");
                                break;

                            case 21:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_21, extraInput);
                                settings.setSetPara("passage 69");
                                break;

                            case 22:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_22, extraInput);
                                settings.setSetPara("passage 70");
                                break;

                            case 23:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_23, extraInput);
                                settings.setSetPara("passage 71");
                                break;

                            case 24:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_24, extraInput);
                                settings.setSetPara("passage 72");
                                break;

                            case 25:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_25, extraInput);
                                settings.setSetPara("passage 73");
                                break;

                            case 0:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_26, extraInput);
                                settings.setSetPara("passage 74");
                                break;

                            default:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_27, extraInput);
                                settings.setSetPara("passage 75");
                                break;
                        }
                    }
                } else {

                    if (settings.isHardLevel()) {

                        if (settings.isSubscribed() || settings.isPurchased()) {

                            // Case 0 and the default both choose hard_paragraph_0 as passage 133,
                            // so that passage covers two outcomes.
                            final int howmanypass = AppHelpers.randomIndex(38);

                            switch (howmanypass) {

                                case 0:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_0, extraInput);
                                    settings.setSetPara("passage 133");
                                    break;

                                case 1:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_1, extraInput);
                                    settings.setSetPara("passage 97");
                                    break;

                                case 2:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_2, extraInput);
                                    settings.setSetPara("passage 98");
                                    break;

                                case 3:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_3, extraInput);
                                    settings.setSetPara("passage 99");
                                    break;

                                case 4:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_4, extraInput);
                                    settings.setSetPara("passage 100");
                                    break;

                                case 5:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_5, extraInput);
                                    settings.setSetPara("passage 101");
                                    break;

                                case 6:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_6, extraInput);
                                    settings.setSetPara("passage 102");
                                    break;

                                case 7:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_7, extraInput);
                                    settings.setSetPara("passage 103");
                                    break;

                                case 8:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_8, extraInput);
                                    settings.setSetPara("passage 104");
                                    break;

                                case 9:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_9, extraInput);
                                    settings.setSetPara("passage 105");
                                    break;

                                case 10:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_10, extraInput);
                                    settings.setSetPara("passage 106");
                                    break;

                                case 11:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_11, extraInput);
                                    settings.setSetPara("passage 107");
                                    break;

                                case 12:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_12, extraInput);
                                    settings.setSetPara("passage 108");
                                    break;

                                case 13:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_13, extraInput);
                                    settings.setSetPara("passage 109");
                                    break;

                                case 14:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_14, extraInput);
                                    settings.setSetPara("passage 110");
                                    break;

                                case 15:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_15, extraInput);
                                    settings.setSetPara("passage 111");
                                    break;

                                case 16:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_16, extraInput);
                                    settings.setSetPara("passage 112");
                                    break;

                                case 17:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_17, extraInput);
                                    settings.setSetPara("passage 113");
                                    break;

                                case 18:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_18, extraInput);
                                    settings.setSetPara("passage 114");
                                    break;

                                case 19:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_19, extraInput);
                                    settings.setSetPara("passage 115");
                                    break;

                                case 20:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_20, extraInput);
                                    settings.setSetPara("passage 116");
                                    break;

                                case 21:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_21, extraInput);
                                    settings.setSetPara("passage 117");
                                    break;

                                case 22:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_22, extraInput);
                                    settings.setSetPara("passage 118");
                                    break;

                                case 23:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_23, extraInput);
                                    settings.setSetPara("passage 119");
                                    break;

                                case 24:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_24, extraInput);
                                    settings.setSetPara("passage 120");
                                    break;

                                case 25:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_25, extraInput);
                                    settings.setSetPara("passage 121");
                                    break;

                                case 26:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_26, extraInput);
                                    settings.setSetPara("passage 122");
                                    break;

                                case 27:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_27, extraInput);
                                    settings.setSetPara("passage 123");
                                    break;

                                case 28:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_28, extraInput);
                                    settings.setSetPara("passage 124");
                                    break;

                                case 29:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_29, extraInput);
                                    settings.setSetPara("passage 125");
                                    break;

                                case 30:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_30, extraInput);
                                    settings.setSetPara("passage 126");
                                    break;

                                case 31:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_31, extraInput);
                                    settings.setSetPara("passage 127");
                                    break;

                                case 32:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_32, extraInput);
                                    settings.setSetPara("passage 128");
                                    break;

                                case 33:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_33, extraInput);
                                    settings.setSetPara("passage 129");
                                    break;

                                case 34:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_34, extraInput);
                                    settings.setSetPara("passage 130");
                                    break;

                                case 35:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_35, extraInput);
                                    settings.setSetPara("passage 131");
                                    break;

                                case 36:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_36, extraInput);
                                    settings.setSetPara("passage 132");
                                    break;

                                default:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_0, extraInput);
                                    settings.setSetPara("passage 133");
                                    break;
                            }

                        } else {

                            // Unpaid hard pool: cases 0 to 19, where 0 is passage 133, and a
                            // default of hard 20, passage 116.
                            final int setTest = AppHelpers.randomIndex(21);

                            switch (setTest) {

                                case 0:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_0, extraInput);
                                    settings.setSetPara("passage 133");
                                    break;

                                case 1:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_1, extraInput);
                                    settings.setSetPara("passage 97");
                                    break;

                                case 2:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_2, extraInput);
                                    settings.setSetPara("passage 98");
                                    break;

                                case 3:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_3, extraInput);
                                    settings.setSetPara("passage 99");
                                    break;

                                case 4:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_4, extraInput);
                                    settings.setSetPara("passage 100");
                                    break;

                                case 5:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_5, extraInput);
                                    settings.setSetPara("passage 101");
                                    break;

                                case 6:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_6, extraInput);
                                    settings.setSetPara("passage 102");
                                    break;

                                case 7:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_7, extraInput);
                                    settings.setSetPara("passage 103");
                                    break;

                                case 8:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_8, extraInput);
                                    settings.setSetPara("passage 104");
                                    break;

                                case 9:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_9, extraInput);
                                    settings.setSetPara("passage 105");
                                    break;

                                case 10:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_10, extraInput);
                                    settings.setSetPara("passage 106");
                                    break;

                                case 11:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_11, extraInput);
                                    settings.setSetPara("passage 107");
                                    break;

                                case 12:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_12, extraInput);
                                    settings.setSetPara("passage 108");
                                    break;

                                case 13:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_13, extraInput);
                                    settings.setSetPara("passage 109");
                                    break;

                                case 14:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_14, extraInput);
                                    settings.setSetPara("passage 110");
                                    break;

                                case 15:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_15, extraInput);
                                    settings.setSetPara("passage 111");
                                    break;

                                case 16:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_16, extraInput);
                                    settings.setSetPara("passage 112");
                                    break;

                                case 17:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_17, extraInput);
                                    settings.setSetPara("passage 113");
                                    break;

                                case 18:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_18, extraInput);
                                    settings.setSetPara("passage 114");
                                    break;

                                case 19:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_19, extraInput);
                                    settings.setSetPara("passage 115");
                                    break;

                                default:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_20, extraInput);
                                    settings.setSetPara("passage 116");
                                    break;

                            }
                        }

                    } else {

                        if (settings.isSubscribed() || settings.isPurchased()) {

                            // Paid easy pool: case 0 is passage 48, cases 1 to 46 are 01 to 46,
                            // and the default is 47.
                            final int randomType = AppHelpers.randomIndex(48);

                            switch (randomType) {

                                case 0:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_0, extraInput);
                                    settings.setSetPara("passage 48");
                                    break;

                                case 1:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_1, extraInput);
                                    settings.setSetPara("passage 01");
                                    break;

                                case 2:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_2, extraInput);
                                    settings.setSetPara("passage 02");
                                    break;

                                case 3:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_3, extraInput);
                                    settings.setSetPara("passage 03");
                                    break;

                                case 4:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_4, extraInput);
                                    settings.setSetPara("passage 04");
                                    break;

                                case 5:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_5, extraInput);
                                    settings.setSetPara("passage 05");
                                    break;

                                case 6:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_6, extraInput);
                                    settings.setSetPara("passage 06");
                                    break;

                                case 7:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_7, extraInput);
                                    settings.setSetPara("passage 07");
                                    break;

                                case 8:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_8, extraInput);
                                    settings.setSetPara("passage 08");
                                    break;

                                case 9:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_9, extraInput);
                                    settings.setSetPara("passage 09");
                                    break;

                                case 10:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_10, extraInput);
                                    settings.setSetPara("passage 10");
                                    break;

                                case 11:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_11, extraInput);
                                    settings.setSetPara("passage 11");
                                    break;

                                case 12:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_12, extraInput);
                                    settings.setSetPara("passage 12");
                                    break;

                                case 13:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_13, extraInput);
                                    settings.setSetPara("passage 13");
                                    break;

                                case 14:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_14, extraInput);
                                    settings.setSetPara("passage 14");
                                    break;

                                case 15:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_15, extraInput);
                                    settings.setSetPara("passage 15");
                                    break;

                                case 16:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_16, extraInput);
                                    settings.setSetPara("passage 16");
                                    break;

                                case 17:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_17, extraInput);
                                    settings.setSetPara("passage 17");
                                    break;

                                case 18:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_18, extraInput);
                                    settings.setSetPara("passage 18");
                                    break;

                                case 19:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_19, extraInput);
                                    settings.setSetPara("passage 19");
                                    break;

                                case 20:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_20, extraInput);
                                    settings.setSetPara("passage 20");
                                    break;

                                case 21:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_21, extraInput);
                                    settings.setSetPara("passage 21");
                                    break;

                                case 22:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_22, extraInput);
                                    settings.setSetPara("passage 22");
                                    break;

                                case 23:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_23, extraInput);
                                    settings.setSetPara("passage 23");
                                    break;

                                case 24:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_24, extraInput);
                                    settings.setSetPara("passage 24");
                                    break;

                                case 25:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_25, extraInput);
                                    settings.setSetPara("passage 25");
                                    break;

                                case 26:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_26, extraInput);
                                    settings.setSetPara("passage 26");
                                    break;

                                case 27:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_27, extraInput);
                                    settings.setSetPara("passage 27");
                                    break;

                                case 28:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_28, extraInput);
                                    settings.setSetPara("passage 28");
                                    break;

                                case 29:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_29, extraInput);
                                    settings.setSetPara("passage 29");
                                    break;

                                case 30:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_30, extraInput);
                                    settings.setSetPara("passage 30");
                                    break;

                                case 31:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_31, extraInput);
                                    settings.setSetPara("passage 31");
                                    break;

                                case 32:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_32, extraInput);
                                    settings.setSetPara("passage 32");
                                    break;

                                case 33:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_33, extraInput);
                                    settings.setSetPara("passage 33");
                                    break;

                                case 34:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_34, extraInput);
                                    settings.setSetPara("passage 34");
                                    break;

                                case 35:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_35, extraInput);
                                    settings.setSetPara("passage 35");
                                    break;

                                case 36:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_36, extraInput);
                                    settings.setSetPara("passage 36");
                                    break;

                                case 37:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_37, extraInput);
                                    settings.setSetPara("passage 37");
                                    break;

                                case 38:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_38, extraInput);
                                    settings.setSetPara("passage 38");
                                    break;

                                case 39:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_39, extraInput);
                                    settings.setSetPara("passage 39");
                                    break;

                                case 40:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_40, extraInput);
                                    settings.setSetPara("passage 40");
                                    break;

                                case 41:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_41, extraInput);
                                    settings.setSetPara("passage 41");
                                    break;

                                case 42:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_42, extraInput);
                                    settings.setSetPara("passage 42");
                                    break;

                                case 43:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_43, extraInput);
                                    settings.setSetPara("passage 43");
                                    break;

                                case 44:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_44, extraInput);
                                    settings.setSetPara("passage 44");
                                    break;

                                case 45:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_45, extraInput);
                                    settings.setSetPara("passage 45");
                                    break;

                                case 46:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_46, extraInput);
                                    settings.setSetPara("passage 46");
                                    break;

                                default:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_47, extraInput);
                                    settings.setSetPara("passage 47");
                                    break;
                            }

                        } else {

                            // Unpaid easy pool: cases 0 to 29, and a default of easy 30.
                            final int getPassages = AppHelpers.randomIndex(31);

                            switch (getPassages) {

                                case 0:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_0, extraInput);
                                    settings.setSetPara("passage 48");
                                    break;

                                case 1:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_1, extraInput);
                                    settings.setSetPara("passage 01");
                                    break;

                                case 2:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_2, extraInput);
                                    settings.setSetPara("passage 02");
                                    break;

                                case 3:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_3, extraInput);
                                    settings.setSetPara("passage 03");
                                    break;

                                case 4:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_4, extraInput);
                                    settings.setSetPara("passage 04");
                                    break;

                                case 5:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_5, extraInput);
                                    settings.setSetPara("passage 05");
                                    break;

                                case 6:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_6, extraInput);
                                    settings.setSetPara("passage 06");
                                    break;

                                case 7:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_7, extraInput);
                                    settings.setSetPara("passage 07");
                                    break;

                                case 8:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_8, extraInput);
                                    settings.setSetPara("passage 08");
                                    break;

                                case 9:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_9, extraInput);
                                    settings.setSetPara("passage 09");
                                    break;

                                case 10:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_10, extraInput);
                                    settings.setSetPara("passage 10");
                                    break;

                                case 11:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_11, extraInput);
                                    settings.setSetPara("passage 11");
                                    break;

                                case 12:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_12, extraInput);
                                    settings.setSetPara("passage 12");
                                    break;

                                case 13:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_13, extraInput);
                                    settings.setSetPara("passage 13");
                                    break;

                                case 14:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_14, extraInput);
                                    settings.setSetPara("passage 14");
                                    break;

                                case 15:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_15, extraInput);
                                    settings.setSetPara("passage 15");
                                    break;

                                case 16:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_16, extraInput);
                                    settings.setSetPara("passage 16");
                                    break;

                                case 17:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_17, extraInput);
                                    settings.setSetPara("passage 17");
                                    break;

                                case 18:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_18, extraInput);
                                    settings.setSetPara("passage 18");
                                    break;

                                case 19:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_19, extraInput);
                                    settings.setSetPara("passage 19");
                                    break;

                                case 20:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_20, extraInput);
                                    settings.setSetPara("passage 20");
                                    break;

                                case 21:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_21, extraInput);
                                    settings.setSetPara("passage 21");
                                    break;

                                case 22:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_22, extraInput);
                                    settings.setSetPara("passage 22");
                                    break;

                                case 23:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_23, extraInput);
                                    settings.setSetPara("passage 23");
                                    break;

                                case 24:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_24, extraInput);
                                    settings.setSetPara("passage 24");
                                    break;

                                case 25:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_25, extraInput);
                                    settings.setSetPara("passage 25");
                                    break;

                                case 26:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_26, extraInput);
                                    settings.setSetPara("passage 26");
                                    break;

                                case 27:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_27, extraInput);
                                    settings.setSetPara("passage 27");
                                    break;

                                case 28:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_28, extraInput);
                                    settings.setSetPara("passage 28");
                                    break;

                                case 29:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_29, extraInput);
                                    settings.setSetPara("passage 29");
                                    break;

                                default:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_30, extraInput);
                                    settings.setSetPara("passage 30");
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // With both highlight preferences on, this only posts work, so the block below colours
        // whatever originalField holds at this moment. With highlight on but word highlight off,
        // the plain copy happens at once and the first word below is coloured in the passage
        // itself.
        refreshInputText();

        if(settings.isHighlightEnabled()) {

            final String originalText = originalField.getText().toString();
            final String cleaned = originalText.replace("\n", " ");
            final String[] words = cleaned.split(" ");
            // words[0] is the text up to the first space or newline; for "Hello world" the span
            // covers 0..5.
            final String firstWord = words[0];

            final ForegroundColorSpan span = new ForegroundColorSpan(Color.YELLOW);

            final SpannableString spannable = new SpannableString(originalText);

            spannable.setSpan(span, 0, firstWord.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            originalField.setText(spannable);
        }

        try{

            // These sizes follow isSmallText and isLargeText, separate from the font-scale choice
            // in attachBaseContext, and are applied in pixels.
            if(settings.isSmallText()){

                // Small set: mostly the 18 and 20 resources, with the timer at 23 and examInput at
                // 16.
                passageLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                speedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                wpm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                accuracyT.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                totalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                correctCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wrongWordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                accuracyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wpmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                modeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_23dp));
                examInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                typedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                answerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));

            } else if (settings.isLargeText()) {

                // Large set: mostly 22 and 24, with the timer at 27 and examInput at 20.
                passageLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                speedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                wpm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                accuracyT.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                totalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                correctCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                wrongWordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                accuracyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                wpmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                modeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_27dp));
                examInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                typedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                answerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));

            } else {

                // Middle set: mostly 20 and 22, with the timer at 25 and examInput at 18.
                passageLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                speedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wpm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                accuracyT.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                totalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                correctCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                wrongWordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                accuracyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                wpmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                modeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_25dp));
                examInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                typedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                answerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
            }


        } catch (Exception e){

            // A failure partway leaves the views sized so far at their new sizes and the rest as
            // inflated.
            e.printStackTrace();
        }


        // The menu listener also receives wpm and accuracyT, which are the same views as
        // elapsedText and errorText.
        startLayout.setOnClickListener(new PracticeModeMenuListener(SentencePractActivity.this,wpm,accuracyT,1));

        submitButton.setOnClickListener(new ScreenClickListener2 (10, SentencePractActivity.this));

        // Keys and text changes in examInput go to TypingKeyListener with code 1 and
        // TypingTextWatcher with code 2.
        examInput.setOnKeyListener(new TypingKeyListener(SentencePractActivity.this,1));

        examInput.addTextChangedListener(new TypingTextWatcher(SentencePractActivity.this,2));

        settings.setInsShowed(false);

        // Ads are considered only for users who have neither purchased nor subscribed.
        if (!settings.isPurchased()) {
            if (!settings.isSubscribed()) {

                final AppLovinSdk sdk = AppLovinSdk.getInstance(this);

                // If the SDK is already initialized, the interstitial loads right away, provided
                // there is a connected network and isPremiumUser allows it.
                if (sdk.isInitialized()) {

                    // On this path the network is checked before the open-count test, the other
                    // order from the branch below; the outcome is the same.
                    final ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    final NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

                    if (activeNetwork != null && activeNetwork.isConnected()) {

                        if (isPremiumUser()) {

                            loadInterstitialAd();
                        }
                    }

                } else {

                    // If the SDK is not initialized, it is started only when isPremiumUser allows it
                    // and a network is connected. No load call follows here.
                    if (isPremiumUser()) {

                        final ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                        final NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

                        if (activeNetwork != null && activeNetwork.isConnected()) {

                            // The SDK key comes from a string resource, MAX is set as the
                            // mediation provider, and SentencePractSdkListener is passed to
                            // receive the completed initialisation.
                            final AppLovinSdkInitializationConfiguration initConfig =
                                    AppLovinSdkInitializationConfiguration
                                            .builder(getResources().getString(NPFog.d(2119038568)), SentencePractActivity.this)
                                            .setMediationProvider(AppLovinMediationProvider.MAX)
                                            .build();

                            sdk.initialize(initConfig, new SentencePractSdkListener (SentencePractActivity.this));

                        }
                    }
                }
            }
        }

        final String getAction = getIntent().getStringExtra("startTxt");

        // A session starts straight away only when the intent's startTxt extra is "start"; its
        // runTestFors extra names the duration.
        if (getAction != null && getAction.equals ("start")) {
           startSession(getIntent().getStringExtra("runTestFors"));
        }
    }

    @Override
    public final void onDestroy() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            if (backInvokedCallback != null) {

                // Unregistered from the same dispatcher it was registered on in onCreate, then
                // dropped.
                BackInvokedCompat.unregisterAltBackCallback (BackInvokedCompat.getSentenceBackDispatcher (this), backInvokedCallback);

                backInvokedCallback = null;
            }
        }

        // The back-press callback is unregistered and dropped whether or not the API-34 path ran.
        if (backCallback != null) {

            backCallback.unregister();
            backCallback = null;
        }

        // Set before the dialogs are dismissed, so any dismiss listener that runs from here on
        // sees the screen as destroyed.
        destroyed = true;

        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        // Removes posts still pending on the handlers currently held, such as the 200 ms refresh
        // or the 50 ms session start.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }

        // Releases the interstitial created by loadInterstitialAd.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }

        // resultDialog and confirmDialog come from the static setters; each is dismissed only if
        // it is showing.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        // The progress fragment from saveResult is dismissed only while it is still added.
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }

        // Cancels the last toast from showToast.
        if (toast != null) {
            toast.cancel();
        }

        // Removing cancelHandler's posts keeps a pending LaunchResultTask from opening the result
        // screen after this activity is gone.
        if (cancelHandler != null) {
            cancelHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        // These preferences are reset so the next screen starts with no running test, no stored
        // passage key and no custom paragraph id.
        settings.setTestRunning (false);

        settings.setSetPara("");

        settings.setCustomPassageId (-1);
        if (dataStore != null) {
            // Closed only after the pending posts on the current handlers have been removed.
            dataStore.close();
        }

        // super.onDestroy runs last, after all of this class's own cleanup.
        super.onDestroy();
    }
}
