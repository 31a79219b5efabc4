/*
 * Runs a guided typing drill. A sample text is picked at random from three resource strings for
 * each level and keyboard row, laid out in sampleText, and shown three lines at a time in
 * promptText, with its first character highlighted and a finger image for that character. The
 * level and row menu handlers swap the sample only while no session runs; otherwise they raise a
 * Finish or Continue dialog. toggleSession starts the chronometer and clears the counters on the
 * first press, and asks whether to submit on later presses. advanceLines moves the prompt forward
 * once the typed word count matches the prompt's and appends the typed line to accumulatedText,
 * which openResults packs with the on-screen counts into an Intent posted 400 ms later. All
 * session state lives in public fields that the static helpers and the listener objects built in
 * onCreate, each given this activity, read and change.
 */
package com.brisavio.typingspeedtestapp;

import app.task.TaskRunnable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.BackPressedCallback;
import app.listeners.DialogDismissHandler;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import app.libraries.DelegatingCallbacks;

import androidx.activity.EdgeToEdge;

import app.util.Api33Calls;
import app.util.AppHelpers;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.ProgressDialogFragment;
import app.listeners.LearnTypingDialogClickListener;
import app.listeners.ScreenClickListener2;
import app.listeners.TypingTextWatcher;
import app.listeners.LearnTypingClickListener;
import app.listeners.LearnTypingDismissListener;
import app.listeners.TypingKeyListener;
import app.listeners.LearnTypingSdkListener;
import app.listeners.BackInvokeDispatcher;

import base.ActivityRef;

import resources.ThreadLocalHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

/**
 * Every listener created in onCreate receives this activity plus an int code, and the static
 * helpers below take the activity as a parameter. Session state is therefore shared through these
 * public fields rather than passed in calls, so a change to what a field means must hold for every
 * place that reads or writes it.
 */
public class LearnTypingActivity extends ActivityRef {
    // UI Components declaration
    public EditText sampleText, promptText, typingInput, lineInput, typedLineInput;
    /**
     * Both are rebuilt whenever a prompt is first shown. highlightedText wraps the prompt as a new
     * SpannableString, and highlightSpan is the yellow background placed on characters 0 to 1.
     * updatePromptText uses local variables of the same names instead, so the spans it creates
     * never reach these fields.
     */
    public BackgroundColorSpan highlightSpan;
    public SpannableString highlightedText;

    public TextView rowLabel, levelLabel, wpmText, wrongWordText, totalText, accuracyText, correctText;
    /**
     * Started in toggleSession with its base set to SystemClock.elapsedRealtime(), so the display
     * counts up from zero. It is stopped in confirmExit when a short session is left.
     */
    public Chronometer timer;
    /**
     * Its label changes to "Submit" on the first press of a session. onCreate attaches the click
     * listener created with code 2.
     */
    public Button submitButton;
    /**
     * onCreate gives both panels click listeners built with codes 0 and 1.
     */
    public LinearLayout leftPanel, rightPanel;
    /**
     * Set together from the first prompt character. The hand that should type it gets a finger
     * drawable and the other hand gets a blank one, so after a match exactly one side shows a
     * finger.
     */
    public ImageView leftFingerImage, rightFingerImage;
    public ImageButton menuButton;
    // Stores sentence copy
    public String targetSentence, sentenceCopy;

    // Keeps the exit confirmation from running twice
    public boolean finishing = false;
    // Typing session state flags
    public boolean sessionRunning = false;
    /**
     * ZERO_VALUE != 0 is false, so a new activity starts as not destroyed. onDestroy sets it true,
     * and openResults then skips the progress dialog. The reference to ZERO_VALUE before its
     * declaration compiles because it is a static constant used in an instance initializer.
     */
    public boolean destroyed = (ZERO_VALUE != 0);

    // Word tracking
    public int charCount = ZERO_VALUE, wordsTyped = ZERO_VALUE;
    /**
     * Reset to 0 each time advanceLines moves to the next prompt, and read through getWrongWords.
     */
    public int wrongWords = ZERO_VALUE;

    /**
     * Compile-time constant 0. Each ZERO_VALUE != 0 in the class is simply false, and each
     * comparison against it, as in the random-index branches, is a test for zero.
     */
    public static final int ZERO_VALUE = 0;
    public int unusedCount = ZERO_VALUE;
    /**
     * Indexes into the laid-out lines of sampleText for the three lines of the current prompt.
     * They start at 0, 1 and 2, and advanceLines adds 3 to each while it still fits. With eight
     * lines the groups are 0-1-2, then 3-4-5, then 6-7 alone. Choosing a new sample text puts them
     * back to 0, 1 and 2.
     */
    public int firstLineIndex = ZERO_VALUE, secondLineIndex = 1, thirdLineIndex = 2;

    // Counters
    public int wordOffset = ZERO_VALUE;
    /**
     * Set to wordOffset at every advance. toggleSession and resetWordOffset put wordOffset back to
     * 0, so this stays 0 until an advance happens while wordOffset is positive.
     */
    public int lastWordOffset = ZERO_VALUE;

    /**
     * Starts false. toggleSession and markSubmitRequested set it, after which the next
     * toggleSession shows the submit dialog instead of restarting. In this class only the failure
     * path of openResults clears it again.
     */
    public boolean submitRequested = (ZERO_VALUE != 0);

    // Strings
    public String rowName = "", levelName = "", typedText = "";
    /**
     * Text typed over all finished prompts. advanceLines appends a space and the current line each
     * time, so after a first line "ab cd" it holds " ab cd". openResults trims the leading space
     * before sending it.
     */
    public String accumulatedText = "";

    // Interstitial ads
    public MaxInterstitialAd interstitialAd;

    /**
     * Latest dialog built by any handler here. onDestroy dismisses it if it is still showing.
     */
    public AlertDialog alertDialog;
    /**
     * Created and shown by openResults while the result screen is being opened. It is dismissed on
     * failure there and again in onDestroy, each time only if the fragment is added.
     */
    public ProgressDialogFragment progressDialog;
    /**
     * onDestroy dismisses rateDialog if it is showing when the activity is torn down.
     */
    public Dialog rateDialog, subscriptionDialog;
    // The listeners' names for alertDialog (assigned together with it).
    public AlertDialog activeDialog, dialog;
    public Toast toast;

    // Handlers to show some content after a while
    public Handler handler, delayedOpenResultHandler;
    /**
     * Kept so onDestroy can cancel the start toast. showStartToast and toggleSession each replace
     * it with a new toast carrying the same message.
     */
    public Toast toastStart;

    /**
     * attachBaseContext needs its own instance because it runs before onCreate. onCreate then
     * replaces it with instances built on this activity with argument 1.
     */
    public AppPrefs appPrefs;

    // weak reference
    public WeakReference<LearnTypingActivity> weakReference;

    // Back handler
    // Modern way to handle Back button
    public BackPressedCallback onBackPressedCallback;
    // Handling Predictive navigation
    public BackInvokeDispatcher predictiveBackCallback;

    /**
     * The static helpers take the activity explicitly and read or write its public fields
     * directly, with no checks. Passing a null activity throws NullPointerException at the field
     * access.
     */
    public static String getTargetSentence(LearnTypingActivity activity) {
        return activity.targetSentence;
    }

    public static String getSentenceCopy(LearnTypingActivity activity) {
        return activity.sentenceCopy;
    }

    public static ImageView getRightFingerImage(LearnTypingActivity activity) {
        return activity.rightFingerImage;
    }

    /**
     * After this, the next toggleSession call shows the submit dialog instead of starting a
     * session and resetting the counters.
     */
    public static void markSubmitRequested(LearnTypingActivity activity) {
        activity.submitRequested = true;
    }

    /**
     * Sets only the flag. The chronometer is not started here, unlike on the first toggleSession
     * press; a later toggleSession then skips its timer start because the flag is already true.
     */
    public static void markSessionRunning(LearnTypingActivity activity) {
        activity.sessionRunning = true;
    }

    public static void setTargetSentence(LearnTypingActivity activity, String targetSentence) {
        activity.targetSentence = targetSentence;
    }

    public static void setSentenceCopy(LearnTypingActivity activity, String sentenceCopy) {
        activity.sentenceCopy = sentenceCopy;
    }

    public static void resetCharCount(LearnTypingActivity activity) {
        activity.charCount = 0;
    }

    public static void resetWordOffset(LearnTypingActivity activity) {
        activity.wordOffset = 0;
    }

    // Asks before leaving when a session with enough typed text is running
    public static void confirmExit(LearnTypingActivity activity) {
        // Once set, finishing stays true on both the dialog path and the short-session path.
        // Further calls, such as repeated back presses, return here until something else clears
        // it.
        if (activity.finishing) {
            return;
        }
        activity.finishing = true;
        // Only the current line in typedLineInput is measured. Text from earlier prompts, already
        // moved into accumulatedText, does not count toward the threshold below.
        String typed = activity.typedLineInput.getText().toString();
        if (activity.sessionRunning) {
            // With 11 or more characters on the current line, the Finish or Continue dialog
            // appears. With 10 or fewer, the session is stopped and the screen closes without
            // asking.
            if (typed.length() > 10) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Typing session in Learning Mode is running. Do you want to finish the typing?");

                // Finish, Continue and dismissal are each handed to a listener object built with
                // this activity and a numeric code. What those buttons do is decided in those
                // classes, not here.
                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(activity, 7));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(activity, 3));

                builder.setOnDismissListener(new DialogDismissHandler(3, activity));

                try {
                    // All three dialog fields point at the same AlertDialog, so any code that
                    // reads one of them, including onDestroy through alertDialog, sees this
                    // dialog. An exception from create or show is printed, and the method still
                    // returns without finishing the activity.
                    activity.dialog = activity.activeDialog = activity.alertDialog = builder.create();
                    activity.alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Short session: the chronometer is stopped and the running flag cleared before
            // finish(), so nothing reads the session as active while the activity closes.
            activity.timer.stop();
            activity.sessionRunning = false;
            activity.finish();
            return;
        }
        // No session is running, so finishing is cleared again before finish(); the other two
        // paths leave it set.
        activity.finishing = false;
        activity.finish();
    }

    public static void refreshPrompt(LearnTypingActivity activity) {
        activity.updatePromptText();
    }

    // Moves the prompt to the next three lines of the sample text once all words of the prompt are typed
    public static void advanceLines(LearnTypingActivity activity) {
        try {
            // Newlines become spaces before splitting, so words on either side of a line break are
            // separated. split keeps empty strings between adjacent spaces but drops trailing
            // ones, so "ab  cd " gives ["ab", "", "cd"]. That is three entries, and this length is
            // the word count the typing must reach.
            String[] promptWords = activity.promptText.getText().toString().replace("\n", " ").split(" ");
            // Only the first element is used below, to measure the carried-over word. split always
            // returns at least one element, so typedWords[0] exists even when the field is empty,
            // with length 0.
            String[] typedWords = activity.typedLineInput.getText().toString().replace("\n", " ").split(" ");
            activity.sampleText.getText().toString();
            // The lines are cut from sampleText's layout, so each entry is one visual line
            // including its trailing space or line break. getLayout() returns null before the view
            // is laid out; that would throw here and end the method through the catch.
            ArrayList<CharSequence> lines = new ArrayList<>();
            int lineCount = activity.sampleText.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                int start = activity.sampleText.getLayout().getLineStart(i);
                int end = activity.sampleText.getLayout().getLineEnd(i);
                lines.add(activity.sampleText.getText().subSequence(start, end));
            }
            // Nothing changes unless the number of typed words equals the prompt's word count. For
            // a prompt "ab cd ef" the move happens when wordsTyped is 3; any other count leaves
            // every field as it was.
            if (activity.wordsTyped == promptWords.length) {
                int nextFirst = activity.firstLineIndex + 3;
                CharSequence firstLine;
                CharSequence secondLine;
                CharSequence thirdLine;
                if (nextFirst < lineCount) {
                    activity.firstLineIndex = nextFirst;
                    firstLine = lines.get(nextFirst);
                    // The second and third lines start empty and are filled further down only when
                    // their own next index still fits. The last group of a text can therefore be
                    // one or two lines.
                    secondLine = "";
                    thirdLine = "";
                } else {
                    // All lines are used, so pick a new sample text
                    if (activity.levelName.equals("Experienced Level")) {
                        if (activity.rowName.equals("Number Row")) {
                            // nextInt(3) yields 0, 1 or 2. Values 0 and 1 have their own branches
                            // and 2 takes the else, so each of the three strings is equally
                            // likely.
                            int init = new Random().nextInt(3);
                            if (init == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038602)));
                            } else if (init == 1) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038603)));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038596)));
                            }
                        } else if (activity.rowName.equals("Top Row")) {
                            // Top Row follows the same three-way random choice as Number Row, with
                            // its own three strings for this level.
                            int rand = new Random().nextInt(3);
                            if (rand == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038597)));
                            } else if (rand == 1) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038598)));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038599)));
                            }
                        } else if (activity.rowName.equals("Home Row")) {
                            int expRand = new Random().nextInt(3);
                            if (expRand == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(R.string.expHome1));
                            } else if (expRand == 1) {
                                activity.sampleText.setText(activity.getResources().getString(R.string.expHome2));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(R.string.expHome3));
                            }
                        } else if (activity.rowName.equals("Bottom Row")) {
                            int rb = new Random().nextInt(3);
                            if (rb == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038604)));
                            } else if (rb == 1) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038605)));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038606)));
                            }
                        } else if (activity.rowName.equals("All Rows")) {
                            int rab = new Random().nextInt(3);
                            if (rab == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038609)));
                            } else if (rab == 1) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038610)));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038611)));
                            }
                        } else {
                            // The fallback repeats the Home Row choice, so an unknown rowName
                            // behaves like Home Row when a text runs out.
                            int expRand = new Random().nextInt(3);
                            if (expRand == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(R.string.expHome1));
                            } else if (expRand == 1) {
                                activity.sampleText.setText(activity.getResources().getString(R.string.expHome2));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(R.string.expHome3));
                            }
                        }
                    } else if (activity.levelName.equals("Intermediate Level")) {
                        // Intermediate texts follow the same row order and the same home-row
                        // fallback as the experienced branch above.
                        if (activity.rowName.equals("Number Row")) {
                            int init = new Random().nextInt(3);
                            if (init == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038891)));
                            } else if (init == 1) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038884)));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038885)));
                            }
                        } else if (activity.rowName.equals("Top Row")) {
                            int rand = new Random().nextInt(3);
                            if (rand == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038886)));
                            } else if (rand == 1) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038887)));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038880)));
                            }
                        } else if (activity.rowName.equals("Home Row")) {
                            int medRand = new Random().nextInt(3);
                            if (medRand == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(R.string.medHome1));
                            } else if (medRand == 1) {
                                activity.sampleText.setText(activity.getResources().getString(R.string.medHome2));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(R.string.medHome3));
                            }
                        } else if (activity.rowName.equals("Bottom Row")) {
                            int rb = new Random().nextInt(3);
                            if (rb == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038893)));
                            } else if (rb == 1) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038894)));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038895)));
                            }
                        } else if (activity.rowName.equals("All Rows")) {
                            int rab = new Random().nextInt(3);
                            if (rab == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038898)));
                            } else if (rab == 1) {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038899)));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038892)));
                            }
                        } else {
                            int medRand = new Random().nextInt(3);
                            if (medRand == ZERO_VALUE) {
                                activity.sampleText.setText(activity.getResources().getString(R.string.medHome1));
                            } else if (medRand == 1) {
                                activity.sampleText.setText(activity.getResources().getString(R.string.medHome2));
                            } else {
                                activity.sampleText.setText(activity.getResources().getString(R.string.medHome3));
                            }
                        }
                    } else if (activity.rowName.equals("Number Row")) {
                        int init = new Random().nextInt(3);
                        if (init == ZERO_VALUE) {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038476)));
                        } else if (init == 1) {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038477)));
                        } else {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038478)));
                        }
                    } else if (activity.rowName.equals("Top Row")) {
                        int rand = new Random().nextInt(3);
                        if (rand == ZERO_VALUE) {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038479)));
                        } else if (rand == 1) {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038472)));
                        } else {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038473)));
                        }
                    } else if (activity.rowName.equals("Home Row")) {
                        int begRand = new Random().nextInt(3);
                        if (begRand == ZERO_VALUE) {
                            activity.sampleText.setText(activity.getResources().getString(R.string.begHome1));
                        } else if (begRand == 1) {
                            activity.sampleText.setText(activity.getResources().getString(R.string.begHome2));
                        } else {
                            activity.sampleText.setText(activity.getResources().getString(R.string.begHome3));
                        }
                    } else if (activity.rowName.equals("Bottom Row")) {
                        int rb = new Random().nextInt(3);
                        if (rb == ZERO_VALUE) {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038486)));
                        } else if (rb == 1) {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038487)));
                        } else {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038480)));
                        }
                    } else if (activity.rowName.equals("All Rows")) {
                        int rab = new Random().nextInt(3);
                        if (rab == ZERO_VALUE) {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038491)));
                        } else if (rab == 1) {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038484)));
                        } else {
                            activity.sampleText.setText(activity.getResources().getString(NPFog.d(2119038485)));
                        }
                    } else {
                        // Beginner fallback for an unknown row: one of the three begHome strings,
                        // as for Home Row.
                        int begRand = new Random().nextInt(3);
                        if (begRand == ZERO_VALUE) {
                            activity.sampleText.setText(activity.getResources().getString(R.string.begHome1));
                        } else if (begRand == 1) {
                            activity.sampleText.setText(activity.getResources().getString(R.string.begHome2));
                        } else {
                            activity.sampleText.setText(activity.getResources().getString(R.string.begHome3));
                        }
                    }
                    // A new text restarts the first prompt line at index 0.
                    activity.firstLineIndex = 0;
                    // The line list is rebuilt from the new sample text, so the prompt starts
                    // from its first lines.
                    lines.clear();
                    // Same construction as before the advance, now over the new text's layout. The
                    // old entries were cleared, so indices 0, 1 and 2 refer to the new text.
                    for (int i = 0; i < activity.sampleText.getLineCount(); i++) {
                        int start = activity.sampleText.getLayout().getLineStart(i);
                        int end = activity.sampleText.getLayout().getLineEnd(i);
                        lines.add(activity.sampleText.getText().subSequence(start, end));
                    }
                    // Requires the new text to lay out in at least three lines. With fewer, get
                    // throws and the catch ends the method after sampleText and firstLineIndex
                    // have already changed but before the counters are reset.
                    firstLine = lines.get(0);
                    secondLine = lines.get(1);
                    thirdLine = lines.get(2);
                }
                // The second and third lines move on only within the same text; a new text starts
                // them again at lines 1 and 2.
                int nextSecond = activity.secondLineIndex + 3;
                if (activity.firstLineIndex > 0 && nextSecond < lineCount) {
                    activity.secondLineIndex = nextSecond;
                    secondLine = lines.get(nextSecond);
                } else {
                    activity.secondLineIndex = 1;
                }
                int nextThird = activity.thirdLineIndex + 3;
                if (activity.firstLineIndex > 0 && nextThird < lineCount) {
                    activity.thirdLineIndex = nextThird;
                    thirdLine = lines.get(nextThird);
                } else {
                    activity.thirdLineIndex = 2;
                }
                // The empty checks match the literal "" values assigned above when an index ran
                // past the text. First and second present gives two lines, only the first gives
                // one, and every other case joins all three.
                if (!firstLine.equals("") && !secondLine.equals("") && thirdLine.equals("")) {
                    activity.promptText.setText("" + firstLine + secondLine);
                } else if (!firstLine.equals("") && secondLine.equals("") && thirdLine.equals("")) {
                    activity.promptText.setText(firstLine);
                } else {
                    activity.promptText.setText("" + firstLine + secondLine + thirdLine);
                }
                // Both word counters restart, so the next prompt is counted from its first word.
                activity.wrongWords = 0;
                activity.wordsTyped = 0;
                // openResults branches on lastWordOffset being above zero to know that at least
                // one advance has happened. accumulatedText stays empty until the first advance,
                // so only later advances start the typed line with a carried-over word.
                boolean carriedOver = !activity.accumulatedText.isEmpty();
                activity.lastWordOffset = activity.wordOffset;
                int firstWordLength = typedWords[0].length();
                // After an earlier advance the first typed word is the carried-over one, and
                // skipping it requires a space after it, since substring starts one
                // character past it and throws when there is nothing after that word. For typed
                // "ab cd ef" the first word has length 2 and substring(3) gives "cd ef".
                String typedLine = activity.typedLineInput.getText().toString();
                String remainingText = carriedOver ? typedLine.substring(firstWordLength + 1) : typedLine;
                // For a first advance with the line "ab cd" this gives " ab cd". The leading space
                // stays until openResults trims it.
                activity.accumulatedText = activity.accumulatedText + " " + remainingText;
                // Both line fields are emptied, then typedLineInput gets the prompt's last word,
                // "ef" for "ab cd ef". That word is the carried-over first word the next advance
                // skips, and openResults drops it as well.
                activity.lineInput.setText("");
                activity.typedLineInput.setText("");
                activity.typedLineInput.setText(promptWords[promptWords.length - 1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the toast in toastStart so onDestroy can cancel it. toggleSession shows the same
     * message through its own call.
     */
    public static void showStartToast(LearnTypingActivity activity) {
        activity.toastStart = Toast.makeText(activity, "Learning Session started. You can type now", Toast.LENGTH_SHORT);
        activity.toastStart.show();
    }

    public static Button getSubmitButton(LearnTypingActivity activity) {
        return activity.submitButton;
    }

    public static int getWrongWords(LearnTypingActivity activity) {
        return activity.wrongWords;
    }

    public static boolean isSubmitRequested(LearnTypingActivity activity) {
        return activity.submitRequested;
    }

    public static boolean isSessionRunning(LearnTypingActivity activity) {
        return activity.sessionRunning;
    }

    public static ImageView getLeftFingerImage(LearnTypingActivity activity) {
        return activity.leftFingerImage;
    }

    // Method to check if an ad should be shown
    public final boolean shouldShowAd() {
        return appPrefs.getStoreNoOfResult() == 12 || appPrefs.getStoreNoOfResult() == 23 ||
                appPrefs.getStoreNoOfResult() == 48 || appPrefs.getStoreNoOfResult() == 68 ||
                appPrefs.getStoreNoOfResult() == 90 || appPrefs.getStoreNoOfResult() == 113 ||
                appPrefs.getStoreNoOfResult() == 129 || appPrefs.getStoreNoOfResult() == 146;
    }

    // This method handles the behavior when the Level menu items are clicked.
    public final void onLevelSelected(MenuItem item) {
        // Item ids 1, 2 and 3 pick the beginner, intermediate and experienced level. Another id
        // changes nothing in these branches but still runs the prompt highlighting at the end of
        // the method.
        if (item.getItemId() == 1) {
            // The label and levelName change only while no session runs. advanceLines reads
            // levelName when a text runs out, so it keeps using the level the session began with.
            if (!sessionRunning) {
                levelLabel.setText("Beginner Level");
                levelName = "Beginner Level";
                // For the chosen level, the row picks one of three strings through
                // AppHelpers.randomIndex(3). A result of 0, 1 or anything else maps to the first,
                // second or third string, and an unlisted row falls back to the home-row strings.
                if (rowName.equals("Number Row")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begNumber1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begNumber2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begNumber3, sampleText);
                    }
                } else if (rowName.equals("Top Row")) {
                    int rand = AppHelpers.randomIndex(3);
                    if (rand == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begTop1, sampleText);
                    } else if (rand == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begTop2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begTop3, sampleText);
                    }
                } else if (rowName.equals("Home Row")) {
                    int begRand = AppHelpers.randomIndex(3);
                    if (begRand == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome1, sampleText);
                    } else if (begRand == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome3, sampleText);
                    }
                } else if (rowName.equals("Bottom Row")) {
                    int rb = AppHelpers.randomIndex(3);
                    if (rb == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begBottom1, sampleText);
                    } else if (rb == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begBottom2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begBottom3, sampleText);
                    }
                } else if (rowName.equals("All Rows")) {
                    int rab = AppHelpers.randomIndex(3);
                    if (rab == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begAll1, sampleText);
                    } else if (rab == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begAll2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begAll3, sampleText);
                    }
                } else {
                    int rc = AppHelpers.randomIndex(3);
                    if (rc == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome1, sampleText);
                    } else if (rc == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome3, sampleText);
                    }
                }
            } else {
                // During a session the level stays unchanged and a dialog names the current level,
                // read from levelLabel. Its Finish and Continue buttons get listeners with codes 8
                // and 10.
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
                builder.setMessage("Typing session is already running in " + levelLabel.getText().toString() +
                        ". If you want to change the typing level while the session is running then you need to finish the current session");

                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(this, 8));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 10));

                try {
                    // As in confirmExit, all three dialog fields point at this dialog, and a
                    // failed show is only printed.
                    dialog = activeDialog = alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getItemId() == 2) {
            if (!sessionRunning) {
                // Intermediate mirrors the beginner branch, using the med strings and listener
                // codes 9 and 0.
                levelLabel.setText("Intermediate Level");
                levelName = "Intermediate Level";
                if (rowName.equals("Number Row")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medNumber1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medNumber2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medNumber3, sampleText);
                    }
                } else if (rowName.equals("Top Row")) {
                    int rand = AppHelpers.randomIndex(3);
                    if (rand == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medTop1, sampleText);
                    } else if (rand == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medTop2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medTop3, sampleText);
                    }
                } else if (rowName.equals("Home Row")) {
                    int begRand = AppHelpers.randomIndex(3);
                    if (begRand == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome1, sampleText);
                    } else if (begRand == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome3, sampleText);
                    }
                } else if (rowName.equals("Bottom Row")) {
                    int rb = AppHelpers.randomIndex(3);
                    if (rb == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medBottom1, sampleText);
                    } else if (rb == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medBottom2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medBottom3, sampleText);
                    }
                } else if (rowName.equals("All Rows")) {
                    int rab = AppHelpers.randomIndex(3);
                    if (rab == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medAll1, sampleText);
                    } else if (rab == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medAll2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medAll3, sampleText);
                    }
                } else {
                    int rc = AppHelpers.randomIndex(3);
                    if (rc == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome1, sampleText);
                    } else if (rc == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome3, sampleText);
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
                builder.setMessage("Typing session is already running in " + levelLabel.getText().toString() +
                        ". If you want to change the typing level while the session is running then you need to finish the current session");

                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(this, 9));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 0));

                try {
                    dialog = activeDialog = alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getItemId() == 3) {
            if (!sessionRunning) {
                // Experienced mirrors the others, using the exp strings and listener codes 10 and
                // 1.
                levelLabel.setText("Experienced Level");
                levelName = "Experienced Level";
                if (rowName.equals("Number Row")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expNumber1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expNumber2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expNumber3, sampleText);
                    }
                } else if (rowName.equals("Top Row")) {
                    int rand = AppHelpers.randomIndex(3);
                    if (rand == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expTop1, sampleText);
                    } else if (rand == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expTop2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expTop3, sampleText);
                    }
                } else if (rowName.equals("Home Row")) {
                    int begRand = AppHelpers.randomIndex(3);
                    if (begRand == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome1, sampleText);
                    } else if (begRand == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome3, sampleText);
                    }
                } else if (rowName.equals("Bottom Row")) {
                    int rb = AppHelpers.randomIndex(3);
                    if (rb == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expBottom1, sampleText);
                    } else if (rb == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expBottom2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expBottom3, sampleText);
                    }
                } else if (rowName.equals("All Rows")) {
                    int rab = AppHelpers.randomIndex(3);
                    if (rab == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expAll1, sampleText);
                    } else if (rab == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expAll2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expAll3, sampleText);
                    }
                } else {
                    int rc = AppHelpers.randomIndex(3);
                    if (rc == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome1, sampleText);
                    } else if (rc == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome3, sampleText);
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
                builder.setMessage("Typing session is already running in " + levelLabel.getText().toString() +
                        ". If you want to change the typing level while the session is running then you need to finish the current session");

                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(this, 10));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 1));

                try {
                    dialog = activeDialog = alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The prompt is read back whether or not the level changed, so the highlight and finger
        // images always match what promptText now holds.
        targetSentence = promptText.getText().toString();
        try {
            // The prompt is turned into a plain String first, so this SpannableString starts with
            // no spans and only the yellow one is added. On an empty prompt, setSpan with end 1
            // throws; the catch prints it and promptText keeps its text without a highlight.
            highlightedText = new SpannableString(targetSentence);
            highlightSpan = new BackgroundColorSpan(Color.YELLOW);

            // Highlight the first letter of the text
            highlightedText.setSpan(highlightSpan, 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            promptText.setText(highlightedText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first prompt character picks a finger. Eleven groups cover every letter in both
        // cases, all digits and most shifted symbols; a match sets one hand's drawable and blanks
        // the other. For a prompt starting with "h", the right hand gets right_fing4 and the left
        // goes blank. A character in no group, such as a space, leaves both images unchanged, and
        // an empty prompt makes substring throw into the catch.
        try {
            // Adapt keyboard highlighting based on the first letter of the word
            // Left finger for keys 1, Q, A, Z and their shift
            if (targetSentence.substring(ZERO_VALUE, 1).equals("1") || targetSentence.substring(ZERO_VALUE, 1).equals("~") || targetSentence.substring(ZERO_VALUE, 1).equals("Q") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("A") || targetSentence.substring(ZERO_VALUE, 1).equals("Z") || targetSentence.substring(ZERO_VALUE, 1).equals("!") || targetSentence.substring(ZERO_VALUE, 1).equals("q") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("a") || targetSentence.substring(ZERO_VALUE, 1).equals("z")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing1, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 2, W, S, X
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("2") || targetSentence.substring(ZERO_VALUE, 1).equals("@") || targetSentence.substring(ZERO_VALUE, 1).equals("W") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("S") || targetSentence.substring(ZERO_VALUE, 1).equals("X") || targetSentence.substring(ZERO_VALUE, 1).equals("w") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("s") || targetSentence.substring(ZERO_VALUE, 1).equals("x")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing2, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 3, E, D, C
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("3") || targetSentence.substring(ZERO_VALUE, 1).equals("E") || targetSentence.substring(ZERO_VALUE, 1).equals("D") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("C") || targetSentence.substring(ZERO_VALUE, 1).equals("#") || targetSentence.substring(ZERO_VALUE, 1).equals("e") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("d") || targetSentence.substring(ZERO_VALUE, 1).equals("c")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing3, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 4, R, F, V
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("4") || targetSentence.substring(ZERO_VALUE, 1).equals("R") || targetSentence.substring(ZERO_VALUE, 1).equals("F") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("V") || targetSentence.substring(ZERO_VALUE, 1).equals("$") || targetSentence.substring(ZERO_VALUE, 1).equals("r") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("f") || targetSentence.substring(ZERO_VALUE, 1).equals("v")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing4, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 5, T, G, B
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("5") || targetSentence.substring(ZERO_VALUE, 1).equals("T") || targetSentence.substring(ZERO_VALUE, 1).equals("G") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("B") || targetSentence.substring(ZERO_VALUE, 1).equals("%") || targetSentence.substring(ZERO_VALUE, 1).equals("t") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("g") || targetSentence.substring(ZERO_VALUE, 1).equals("b")) {
                // Keys 5, T, G and B reuse left_fing4, the same drawable as the 4, R, F, V group,
                // so both groups show one image.
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing4, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Right finger for keys 6, Y, H, N
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("6") || targetSentence.substring(ZERO_VALUE, 1).equals("Y") || targetSentence.substring(ZERO_VALUE, 1).equals("H") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("N") || targetSentence.substring(ZERO_VALUE, 1).equals("^") || targetSentence.substring(ZERO_VALUE, 1).equals("y") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("h") || targetSentence.substring(ZERO_VALUE, 1).equals("n")) {
                // The 6 and 7 groups both use right_fing4, so those two right-hand columns share
                // one image.
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing4, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 7, U, J, M
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("7") || targetSentence.substring(ZERO_VALUE, 1).equals("U") || targetSentence.substring(ZERO_VALUE, 1).equals("J") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("M") || targetSentence.substring(ZERO_VALUE, 1).equals("&") || targetSentence.substring(ZERO_VALUE, 1).equals("u") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("j") || targetSentence.substring(ZERO_VALUE, 1).equals("m")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing4, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 8, I, K, comma and their shift
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("8") || targetSentence.substring(ZERO_VALUE, 1).equals("I") || targetSentence.substring(ZERO_VALUE, 1).equals("K") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("<") || targetSentence.substring(ZERO_VALUE, 1).equals("*") || targetSentence.substring(ZERO_VALUE, 1).equals("i") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("k") || targetSentence.substring(ZERO_VALUE, 1).equals(",")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing3, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 9, O, L, dot(.)
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("9") || targetSentence.substring(ZERO_VALUE, 1).equals("O") || targetSentence.substring(ZERO_VALUE, 1).equals("L") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals(">") || targetSentence.substring(ZERO_VALUE, 1).equals("(") || targetSentence.substring(ZERO_VALUE, 1).equals("o") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("l") || targetSentence.substring(ZERO_VALUE, 1).equals(".")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing2, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 0, P, colon (:) and their shift
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("0") || targetSentence.substring(ZERO_VALUE, 1).equals("P") || targetSentence.substring(ZERO_VALUE, 1).equals(":") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("?") || targetSentence.substring(ZERO_VALUE, 1).equals(")") || targetSentence.substring(ZERO_VALUE, 1).equals("p") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals(";") || targetSentence.substring(ZERO_VALUE, 1).equals("/")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing1, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys minus (-), {, ", underscore, [, ', back slash, ], +, = and their shift
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("-") || targetSentence.substring(ZERO_VALUE, 1).equals("{") || targetSentence.substring(ZERO_VALUE, 1).equals("\"") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("_") || targetSentence.substring(ZERO_VALUE, 1).equals("[") || targetSentence.substring(ZERO_VALUE, 1).equals("'") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("+") || targetSentence.substring(ZERO_VALUE, 1).equals("\\") || targetSentence.substring(ZERO_VALUE, 1).equals("]") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("=") || targetSentence.substring(ZERO_VALUE, 1).equals("|")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing1, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This method handles the actual typing session.
    public final void toggleSession() {
        // Once a session has been started, every later press lands here and asks whether to
        // submit. The Submit and Continue buttons get listeners with codes 0 and 2.
        if (submitRequested) {
            AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
            builder.setMessage("Do you want to Submit the typing session?");

            builder.setPositiveButton("Submit", new LearnTypingDialogClickListener(this, 0));

            builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 2));

            try {
                dialog = activeDialog = alertDialog = builder.create();
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // First press: the session is marked as submit-pending, and the word, character and
            // offset counters restart so nothing from an earlier run carries into this one.
            submitRequested = true;
            wordsTyped = ZERO_VALUE;
            charCount = ZERO_VALUE;
            wordOffset = ZERO_VALUE;
            // The chronometer starts only if no session is marked running, so a session flagged
            // elsewhere keeps its existing base. Setting the base to elapsedRealtime() right
            // before start() makes the display begin at zero.
            if (!sessionRunning) {
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                long base = timer.getBase();
                sessionRunning = true;
            }

            // updatePromptText puts the first three sample lines into promptText. The code below
            // rereads that text as a plain String and sets a new yellow span, which replaces the
            // span updatePromptText chose.
            updatePromptText();
            // The current line, the collected line and the input box are emptied. Clearing
            // typingInput's Editable notifies the TypingTextWatcher added in onCreate.
            lineInput.setText("");
            typedLineInput.setText("");
            typingInput.getText().clear();

            toastStart = Toast.makeText(LearnTypingActivity.this, "Learning Session started. You can type now", Toast.LENGTH_SHORT);
            toastStart.show();

            // From here on the button reads "Submit", matching what the next press does.
            submitButton.setText("Submit");

            // Same first-character highlight as in the menu handlers. An empty prompt makes
            // setSpan throw and leaves promptText without a highlight.
            targetSentence = promptText.getText().toString();
            try {
                highlightedText = new SpannableString(targetSentence);
                highlightSpan = new BackgroundColorSpan(Color.YELLOW);

                // Highlight the first letter of promptText
                highlightedText.setSpan(highlightSpan, 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promptText.setText(highlightedText);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same finger mapping as in onLevelSelected, so the session opens with the images for
            // the prompt's first character.
            try {
                // Adapt keyboard highlighting based on the first letter of the word
                // Left finger for keys 1, Q, A, Z and their shift
                if (targetSentence.substring(ZERO_VALUE, 1).equals("1") || targetSentence.substring(ZERO_VALUE, 1).equals("~") || targetSentence.substring(ZERO_VALUE, 1).equals("Q") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("A") || targetSentence.substring(ZERO_VALUE, 1).equals("Z") || targetSentence.substring(ZERO_VALUE, 1).equals("!") || targetSentence.substring(ZERO_VALUE, 1).equals("q") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("a") || targetSentence.substring(ZERO_VALUE, 1).equals("z")) {
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing1, getTheme()));
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing_blank, getTheme()));
                }

                // Left finger for keys 2, W, S, X
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("2") || targetSentence.substring(ZERO_VALUE, 1).equals("@") || targetSentence.substring(ZERO_VALUE, 1).equals("W") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("S") || targetSentence.substring(ZERO_VALUE, 1).equals("X") || targetSentence.substring(ZERO_VALUE, 1).equals("w") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("s") || targetSentence.substring(ZERO_VALUE, 1).equals("x")){
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing2, getTheme()));
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing_blank, getTheme()));
                }

                // Left finger for keys 3, E, D, C
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("3") || targetSentence.substring(ZERO_VALUE, 1).equals("E") || targetSentence.substring(ZERO_VALUE, 1).equals("D") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("C") || targetSentence.substring(ZERO_VALUE, 1).equals("#") || targetSentence.substring(ZERO_VALUE, 1).equals("e") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("d") || targetSentence.substring(ZERO_VALUE, 1).equals("c")) {
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing3, getTheme()));
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing_blank, getTheme()));
                }

                // Left finger for keys 4, R, F, V
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("4") || targetSentence.substring(ZERO_VALUE, 1).equals("R") || targetSentence.substring(ZERO_VALUE, 1).equals("F") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("V") || targetSentence.substring(ZERO_VALUE, 1).equals("$") || targetSentence.substring(ZERO_VALUE, 1).equals("r") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("f") || targetSentence.substring(ZERO_VALUE, 1).equals("v")) {
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing4, getTheme()));
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing_blank, getTheme()));
                }

                // Left finger for keys 5, T, G, B
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("5") || targetSentence.substring(ZERO_VALUE, 1).equals("T") || targetSentence.substring(ZERO_VALUE, 1).equals("G") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("B") || targetSentence.substring(ZERO_VALUE, 1).equals("%") || targetSentence.substring(ZERO_VALUE, 1).equals("t") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("g") || targetSentence.substring(ZERO_VALUE, 1).equals("b")) {
                    // As in the other copies, the 5 group shares left_fing4 with the 4 group.
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing4, getTheme()));
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing_blank, getTheme()));
                }

                // Right finger for keys 6, Y, H, N
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("6") || targetSentence.substring(ZERO_VALUE, 1).equals("Y") || targetSentence.substring(ZERO_VALUE, 1).equals("H") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("N") || targetSentence.substring(ZERO_VALUE, 1).equals("^") || targetSentence.substring(ZERO_VALUE, 1).equals("y") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("h") || targetSentence.substring(ZERO_VALUE, 1).equals("n")) {
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing4, getTheme()));
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing_blank, getTheme()));
                }

                // Right finger for keys 7, U, J, M
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("7") || targetSentence.substring(ZERO_VALUE, 1).equals("U") || targetSentence.substring(ZERO_VALUE, 1).equals("J") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("M") || targetSentence.substring(ZERO_VALUE, 1).equals("&") || targetSentence.substring(ZERO_VALUE, 1).equals("u") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("j") || targetSentence.substring(ZERO_VALUE, 1).equals("m")) {
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing4, getTheme()));
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing_blank, getTheme()));
                }

                // Right finger for keys 8, I, K, comma and their shift
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("8") || targetSentence.substring(ZERO_VALUE, 1).equals("I") || targetSentence.substring(ZERO_VALUE, 1).equals("K") ||
                         targetSentence.substring(ZERO_VALUE, 1).equals("<") || targetSentence.substring(ZERO_VALUE, 1).equals("*") || targetSentence.substring(ZERO_VALUE, 1).equals("i") ||
                         targetSentence.substring(ZERO_VALUE, 1).equals("k") || targetSentence.substring(ZERO_VALUE, 1).equals(",")) {
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing3, getTheme()));
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing_blank, getTheme()));
                }

                // Right finger for keys 9, O, L, dot(.)
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("9") || targetSentence.substring(ZERO_VALUE, 1).equals("O") || targetSentence.substring(ZERO_VALUE, 1).equals("L") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals(">") || targetSentence.substring(ZERO_VALUE, 1).equals("(") || targetSentence.substring(ZERO_VALUE, 1).equals("o") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("l") || targetSentence.substring(ZERO_VALUE, 1).equals(".")) {
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing2, getTheme()));
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing_blank, getTheme()));
                }

                // Right finger for keys 0, P, colon (:) and their shift
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("0") || targetSentence.substring(ZERO_VALUE, 1).equals("P") || targetSentence.substring(ZERO_VALUE, 1).equals(":") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("?") || targetSentence.substring(ZERO_VALUE, 1).equals(")") || targetSentence.substring(ZERO_VALUE, 1).equals("p") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals(";") || targetSentence.substring(ZERO_VALUE, 1).equals("/")) {
                    // The 0 group and the symbol group below both use right_fing1.
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing1, getTheme()));
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing_blank, getTheme()));
                }

                // Right finger for keys minus (-), {, ", underscore, [, ', back slash, ], +, = and their shift
                else if (targetSentence.substring(ZERO_VALUE, 1).equals("-") || targetSentence.substring(ZERO_VALUE, 1).equals("{") || targetSentence.substring(ZERO_VALUE, 1).equals("\"") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("_") || targetSentence.substring(ZERO_VALUE, 1).equals("[") || targetSentence.substring(ZERO_VALUE, 1).equals("'") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("+") || targetSentence.substring(ZERO_VALUE, 1).equals("\\") || targetSentence.substring(ZERO_VALUE, 1).equals("]") ||
                        targetSentence.substring(ZERO_VALUE, 1).equals("=") || targetSentence.substring(ZERO_VALUE, 1).equals("|")) {
                    rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.right_fing1, getTheme()));
                    leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                            getResources(), R.drawable.left_fing_blank, getTheme()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // This method handles the behavior when the Row menu items are clicked
    public final void onRowSelected(MenuItem item) {
        // Item ids 1 to 5 pick the Number, Top, Home, Bottom and All rows, and any other id is
        // treated as Home Row. Within each row, the level selects the experienced, intermediate or
        // otherwise beginner strings.
        if (item.getItemId() == 1) {
            // As with levels, rowName changes only when no session runs, so advanceLines keeps
            // picking texts for the session's row.
            if (!sessionRunning) {
                rowLabel.setText("Number Row");
                rowName = "Number Row";
                if (levelName.equals("Experienced Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expNumber1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expNumber2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expNumber3, sampleText);
                    }
                } else if (levelName.equals("Intermediate Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medNumber1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medNumber2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medNumber3, sampleText);
                    }
                } else {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begNumber1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begNumber2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begNumber3, sampleText);
                    }
                }
            } else {
                // The message names the current row from rowLabel. Finish and Continue get
                // listener codes 1 and 4 for this row.
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
                builder.setMessage("Typing session is already running in " + rowLabel.getText().toString() +
                        ". If you want to change the Typing Row while the session is running then you need to finish the current session");

                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(this, 1));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 4));

                try {
                    dialog = activeDialog = alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getItemId() == 2) {
            if (!sessionRunning) {
                // Top Row uses the Top strings, with dialog codes 2 and 5.
                rowLabel.setText("Top Row");
                rowName = "Top Row";
                if (levelName.equals("Experienced Level")) {
                    int rand = AppHelpers.randomIndex(3);
                    if (rand == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expTop1, sampleText);
                    } else if (rand == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expTop2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expTop3, sampleText);
                    }
                } else if (levelName.equals("Intermediate Level")) {
                    int rand = AppHelpers.randomIndex(3);
                    if (rand == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medTop1, sampleText);
                    } else if (rand == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medTop2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medTop3, sampleText);
                    }
                } else {
                    int rand = AppHelpers.randomIndex(3);
                    if (rand == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begTop1, sampleText);
                    } else if (rand == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begTop2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begTop3, sampleText);
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
                builder.setMessage("Typing session is already running in " + rowLabel.getText().toString() +
                        ". If you want to change the Typing Row while the session is running then you need to finish the current session");

                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(this, 2));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 5));

                try {
                    dialog = activeDialog = alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getItemId() == 3) {
            if (!sessionRunning) {
                // Home Row uses the Home strings, with dialog codes 3 and 6.
                rowLabel.setText("Home Row");
                rowName = "Home Row";
                if (levelName.equals("Experienced Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome3, sampleText);
                    }
                } else if (levelName.equals("Intermediate Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome3, sampleText);
                    }
                } else {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome3, sampleText);
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
                builder.setMessage("Typing session is already running in " + rowLabel.getText().toString() +
                        ". If you want to change the Typing Row while the session is running then you need to finish the current session");

                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(this, 3));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 6));

                try {
                    dialog = activeDialog = alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getItemId() == 4) {
            if (!sessionRunning) {
                // Bottom Row uses the Bottom strings, with dialog codes 4 and 7.
                rowLabel.setText("Bottom Row");
                rowName = "Bottom Row";
                if (levelName.equals("Experienced Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expBottom1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expBottom2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expBottom3, sampleText);
                    }
                } else if (levelName.equals("Intermediate Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medBottom1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medBottom2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medBottom3, sampleText);
                    }
                } else {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begBottom1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begBottom2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begBottom3, sampleText);
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
                builder.setMessage("Typing session is already running in " + rowLabel.getText().toString() +
                        ". If you want to change the Typing Row while the session is running then you need to finish the current session");

                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(this, 4));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 7));

                try {
                    dialog = activeDialog = alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getItemId() == 5) {
            if (!sessionRunning) {
                // All Rows uses the All strings, with dialog codes 5 and 8.
                rowLabel.setText("All Rows");
                rowName = "All Rows";
                if (levelName.equals("Experienced Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expAll1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expAll2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expAll3, sampleText);
                    }
                } else if (levelName.equals("Intermediate Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medAll1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medAll2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medAll3, sampleText);
                    }
                } else {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begAll1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begAll2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begAll3, sampleText);
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
                builder.setMessage("Typing session is already running in " + rowLabel.getText().toString() +
                        ". If you want to change the Typing Row while the session is running then you need to finish the current session");

                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(this, 5));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 8));

                try {
                    dialog = activeDialog = alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any other id picks the same Home Row texts as id 3 but uses its own dialog codes, 6
            // and 9.
            if (!sessionRunning) {
                rowLabel.setText("Home Row");
                rowName = "Home Row";
                if (levelName.equals("Experienced Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.expHome3, sampleText);
                    }
                } else if (levelName.equals("Intermediate Level")) {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.medHome3, sampleText);
                    }
                } else {
                    int init = AppHelpers.randomIndex(3);
                    if (init == 0) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome1, sampleText);
                    } else if (init == 1) {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome2, sampleText);
                    } else {
                        AppHelpers.setLearnTypingText(this,
                                R.string.begHome3, sampleText);
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(LearnTypingActivity.this);
                builder.setMessage("Typing session is already running in " + rowLabel.getText().toString() +
                        ". If you want to change the Typing Row while the session is running then you need to finish the current session");

                builder.setPositiveButton("Finish", new LearnTypingDialogClickListener(this, 6));

                builder.setNeutralButton("Continue", new LearnTypingDismissListener(this, 9));

                try {
                    dialog = activeDialog = alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Whatever promptText now holds is reread and highlighted, regardless of which branch ran
        // or whether a dialog was shown.
        targetSentence = promptText.getText().toString();
        try {
            highlightedText = new SpannableString(targetSentence);
            highlightSpan = new BackgroundColorSpan(Color.YELLOW);

            // Highlight the first letter of the text
            highlightedText.setSpan(highlightSpan, 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            promptText.setText(highlightedText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same first-character finger mapping as in the other handlers. An empty prompt makes
        // substring throw, and the images stay as they were.
        try {
            // Adapt keyboard highlighting based on the first letter of the word
            // Left finger for keys 1, Q, A, Z and their shift
            if (targetSentence.substring(ZERO_VALUE, 1).equals("1") || targetSentence.substring(ZERO_VALUE, 1).equals("~") || targetSentence.substring(ZERO_VALUE, 1).equals("Q") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("A") || targetSentence.substring(ZERO_VALUE, 1).equals("Z") || targetSentence.substring(ZERO_VALUE, 1).equals("!") || targetSentence.substring(ZERO_VALUE, 1).equals("q") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("a") || targetSentence.substring(ZERO_VALUE, 1).equals("z")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing1, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 2, W, S, X
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("2") || targetSentence.substring(ZERO_VALUE, 1).equals("@") || targetSentence.substring(ZERO_VALUE, 1).equals("W") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("S") || targetSentence.substring(ZERO_VALUE, 1).equals("X") || targetSentence.substring(ZERO_VALUE, 1).equals("w") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("s") || targetSentence.substring(ZERO_VALUE, 1).equals("x")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing2, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 3, E, D, C
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("3") || targetSentence.substring(ZERO_VALUE, 1).equals("E") || targetSentence.substring(ZERO_VALUE, 1).equals("D") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("C") || targetSentence.substring(ZERO_VALUE, 1).equals("#") || targetSentence.substring(ZERO_VALUE, 1).equals("e") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("d") || targetSentence.substring(ZERO_VALUE, 1).equals("c")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing3, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 4, R, F, V
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("4") || targetSentence.substring(ZERO_VALUE, 1).equals("R") || targetSentence.substring(ZERO_VALUE, 1).equals("F") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("V") || targetSentence.substring(ZERO_VALUE, 1).equals("$") || targetSentence.substring(ZERO_VALUE, 1).equals("r") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("f") || targetSentence.substring(ZERO_VALUE, 1).equals("v")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing4, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 5, T, G, B
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("5") || targetSentence.substring(ZERO_VALUE, 1).equals("T") || targetSentence.substring(ZERO_VALUE, 1).equals("G") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("B") || targetSentence.substring(ZERO_VALUE, 1).equals("%") || targetSentence.substring(ZERO_VALUE, 1).equals("t") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("g") || targetSentence.substring(ZERO_VALUE, 1).equals("b")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing4, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Right finger for keys 6, Y, H, N
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("6") || targetSentence.substring(ZERO_VALUE, 1).equals("Y") || targetSentence.substring(ZERO_VALUE, 1).equals("H") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("N") || targetSentence.substring(ZERO_VALUE, 1).equals("^") || targetSentence.substring(ZERO_VALUE, 1).equals("y") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("h") || targetSentence.substring(ZERO_VALUE, 1).equals("n")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing4, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 7, U, J, M
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("7") || targetSentence.substring(ZERO_VALUE, 1).equals("U") || targetSentence.substring(ZERO_VALUE, 1).equals("J") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("M") || targetSentence.substring(ZERO_VALUE, 1).equals("&") || targetSentence.substring(ZERO_VALUE, 1).equals("u") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("j") || targetSentence.substring(ZERO_VALUE, 1).equals("m")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing4, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 8, I, K, comma and their shift
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("8") || targetSentence.substring(ZERO_VALUE, 1).equals("I") || targetSentence.substring(ZERO_VALUE, 1).equals("K") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("<") || targetSentence.substring(ZERO_VALUE, 1).equals("*") || targetSentence.substring(ZERO_VALUE, 1).equals("i") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("k") || targetSentence.substring(ZERO_VALUE, 1).equals(",")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing3, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 9, O, L, dot(.)
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("9") || targetSentence.substring(ZERO_VALUE, 1).equals("O") || targetSentence.substring(ZERO_VALUE, 1).equals("L") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals(">") || targetSentence.substring(ZERO_VALUE, 1).equals("(") || targetSentence.substring(ZERO_VALUE, 1).equals("o") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("l") || targetSentence.substring(ZERO_VALUE, 1).equals(".")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing2, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 0, P, colon (:) and their shift
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("0") || targetSentence.substring(ZERO_VALUE, 1).equals("P") || targetSentence.substring(ZERO_VALUE, 1).equals(":") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("?") || targetSentence.substring(ZERO_VALUE, 1).equals(")") || targetSentence.substring(ZERO_VALUE, 1).equals("p") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals(";") || targetSentence.substring(ZERO_VALUE, 1).equals("/")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing1, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys minus (-), {, ", underscore, [, ', back slash, ], +, = and their shift
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("-") || targetSentence.substring(ZERO_VALUE, 1).equals("{") || targetSentence.substring(ZERO_VALUE, 1).equals("\"") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("_") || targetSentence.substring(ZERO_VALUE, 1).equals("[") || targetSentence.substring(ZERO_VALUE, 1).equals("'") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("+") || targetSentence.substring(ZERO_VALUE, 1).equals("\\") || targetSentence.substring(ZERO_VALUE, 1).equals("]") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("=") || targetSentence.substring(ZERO_VALUE, 1).equals("|")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing1, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the first three lines of the sample text as the prompt
    public final void updatePromptText() {
        // A three-line prompt needs more than two laid-out lines. A text of one or two lines is
        // shown whole instead.
        if (sampleText.getLineCount() > 2) {
            try {
                // Get the line in edit text one by one and add in ArrayList
                ArrayList<CharSequence> sample_text = new ArrayList<>();
                // getLayout() is null until the view has been laid out. In that case this loop
                // throws and the catch leaves promptText unchanged.
                for(int i=0;i<sampleText.getLineCount();i++)
                {
                    int start = sampleText.getLayout().getLineStart(i);
                    int end = sampleText.getLayout().getLineEnd(i);
                    CharSequence line = sampleText.getText().subSequence(start, end);
                    sample_text.add(line);
                }

                // The three lines are joined as they come from the layout, with their trailing
                // spaces or line breaks, so the prompt wraps the way sampleText does. For lines
                // "ab ", "cd " and "ef" the prompt is "ab cd ef".
                String title = "" + sample_text.get(0) + sample_text.get(1) + sample_text.get(2);
                // These locals shadow the fields of the same names, so the fields keep whatever an
                // earlier highlight stored in them.
                SpannableString highlightedText = new SpannableString(title);
                BackgroundColorSpan highlightSpan;
                // The highlight colour follows the preference: yellow when the mode is on, black
                // otherwise.
                if (appPrefs.getHighlightMode()) {
                    highlightSpan = new BackgroundColorSpan(Color.YELLOW);
                } else {
                    highlightSpan = new BackgroundColorSpan(Color.BLACK);
                }

                // Highlight the first letter of the text
                highlightedText.setSpan(highlightSpan, 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promptText.setText(highlightedText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // For text of one or two lines the prompt gets toString(), so any spans in sampleText
            // are dropped and no first-character highlight is added.
            promptText.setText(sampleText.getText().toString());
        }
    }

    // This method shows home row needed prompt text to user
    public final void showHomeRowHint() {
        // Replaces the prompt with the string_for_home_row text through AppHelpers. onCreate calls
        // this, so the first prompt is this text rather than sample lines.
        AppHelpers.setLearnTypingText(
                this, R.string.string_for_home_row, promptText);
    }

    public final void openResults() {
        // Show a progress dialog while the result screen opens
        try {
            // The progress dialog appears only when the weak reference still yields an activity
            // and onDestroy has not run. Showing a DialogFragment after state is saved throws
            // IllegalStateException; the catch prints it, and the rest of the method still runs.
            LearnTypingActivity activity = weakReference.get();
            if (activity != null) {
                if (!destroyed) {
                    progressDialog = ProgressDialogFragment.newInstance();
                    progressDialog.show(getSupportFragmentManager(),
                            "progress dialog");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The counts are copied as strings from the on-screen text views, not from the int
            // counters.
            Intent getResultIntent = new Intent(LearnTypingActivity.this, TypingResultActivity.class);
            String cText = correctText.getText().toString();
            String wText = wrongWordText.getText().toString();
            String tText = totalText.getText().toString();
            // Three cases decide the "original" extra: an advance happened and the current line
            // has text, an advance happened and the line is empty, or no advance happened.
            if (lastWordOffset > ZERO_VALUE) {
                if (!typedLineInput.getText().toString().equals("")) {
                    String[] typedWords = typedLineInput.getText().toString().replace("\n", " ").split(" ");
                    String remainedWord = typedWords[0];

                    // The carried-over word at the start of the line is skipped, as in
                    // advanceLines, and Math.min keeps substring in range. For "ef" the start is
                    // min(3, 2) = 2 and the rest is empty; for "ef gh" the start is 3 and the rest
                    // is "gh".
                    String typedRemainingChar = typedLineInput.getText().toString().substring(Math.min(remainedWord.length()  + 1, typedLineInput.getText().length()));
                    // With collected text " ab cd" and rest "gh" this gives " ab cd gh", which is
                    // sent trimmed as "ab cd gh".
                    String updatedAccumulatedText = accumulatedText + " " + typedRemainingChar;

                    getResultIntent.putExtra("original", updatedAccumulatedText.trim());
                    getResultIntent.putExtra("typed", typedText);
                    getResultIntent.putExtra("total", tText);
                    getResultIntent.putExtra("correct", cText);
                    getResultIntent.putExtra("wrongWord", wText);
                    // Every branch sends accuracy and wpm as "N/A" and the same isChars and
                    // isLearningActivity tags.
                    getResultIntent.putExtra("accuracy", "N/A");
                    getResultIntent.putExtra("wpm", "N/A");
                    getResultIntent.putExtra("isChars", "yesChars");
                    getResultIntent.putExtra("isChars", "yesChars");
                    getResultIntent.putExtra("isLearningActivity", "yesLearningA");
                } else {
                    // An empty current line adds nothing, so only the collected text is sent.
                    getResultIntent.putExtra("original", accumulatedText.trim());
                    getResultIntent.putExtra("typed", typedText);
                    getResultIntent.putExtra("total", tText);
                    getResultIntent.putExtra("correct", cText);
                    getResultIntent.putExtra("wrongWord", wText);
                    getResultIntent.putExtra("accuracy", "N/A");
                    getResultIntent.putExtra("wpm", "N/A");
                    getResultIntent.putExtra("isChars", "yesChars");
                    getResultIntent.putExtra("isLearningActivity", "yesLearningA");
                }
            } else {
                // Without an advance there is no carried-over word, so the whole current line is
                // appended to the collected text.
                String currentTypedText = typedLineInput.getText().toString();
                String updatedAccumulatedText = accumulatedText + " " + currentTypedText;
                getResultIntent.putExtra("original", updatedAccumulatedText.trim());
                getResultIntent.putExtra("typed", typedText);
                getResultIntent.putExtra("total", tText);
                getResultIntent.putExtra("correct", cText);
                getResultIntent.putExtra("wrongWord", wText);
                getResultIntent.putExtra("accuracy", "N/A");
                getResultIntent.putExtra("wpm", "N/A");
                getResultIntent.putExtra("isChars", "yesChars");
                getResultIntent.putExtra("isLearningActivity", "yesLearningA");
            }

            // For smooth transition
            delayedOpenResultHandler = new Handler();
            // new Handler() binds to the Looper of the calling thread. The TaskRunnable carrying
            // the intent runs after 400 ms unless onDestroy removes it first.
            delayedOpenResultHandler.postDelayed(new TaskRunnable(
                    this, ZERO_VALUE != 0,
                    getResultIntent,17
            ), 400);
        } catch (Exception e) {
            // On failure the screen is restored: the progress dialog is dismissed, pending posts
            // on both handlers are dropped, and submitRequested is cleared so the next
            // toggleSession call takes the start branch again.
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isAdded()) {
                progressDialog.dismiss();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (delayedOpenResultHandler != null) {
                delayedOpenResultHandler.removeCallbacksAndMessages(null);
            }
            submitRequested = ZERO_VALUE != 0;
        }
    }

    public final void loadInterstitialAd() {
        try {
            // The ad unit id comes from a string resource, and the ad is tied to this activity.
            // The DelegatingCallbacks listener built with code 17 receives its events, loadAd
            // starts the request, and onDestroy later destroys the instance. Any exception here is
            // only printed.
            interstitialAd = new MaxInterstitialAd(
                    getResources().getString(NPFog.d(2119038560)), this);
            interstitialAd.setListener(new DelegatingCallbacks(
                    17, this));

            // Load the ad
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before onCreate, so preferences are read from newBase. The chosen fontScale replaces
     * the system scale rather than multiplying it: small mode gives 1.06, large 1.20 and anything
     * else 1.12, so a device set to 1.3 still gets 1.12 in medium mode. Resources reached through
     * the wrapped context, such as sp dimensions, use this scale.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // 1. Get current config
        Configuration originalConfig = newBase.getResources().getConfiguration();

        // 2. Clone it (never modify the original directly)
        Configuration newConfig = new Configuration(originalConfig);
        // Built on the raw base context because the activity has no usable context of its own yet.
        appPrefs = new AppPrefs(newBase, 1);
        if (appPrefs.getSmFontMode()) {
            newConfig.fontScale = 1.06f;
        } else {
            if (appPrefs.getLFontMode()) {
                newConfig.fontScale = 1.20f; // Large font for large state
            } else {
                newConfig.fontScale = 1.12f; // Medium font for medium state
            }
        }

        // 3. Apply it to a new context
        Context context = newBase.createConfigurationContext(newConfig);

        // 4. Pass this new context to super
        super.attachBaseContext(context);
    }

    /**
     * Builds the screen in a fixed order: theme, system bars, view lookup, orientation, back
     * handling, the first sample text and hint prompt, font sizes, listeners, and finally the
     * optional ad. The views must be found before any of the later steps use them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge lets content draw under the system bars. The insets listener attached below
        // to the root view receives those insets.
        EdgeToEdge.enable(LearnTypingActivity.this);
        appPrefs = new AppPrefs(this, 1);
        // Theme priority is night, pastel peach, pastel mint, cool, then default, and only the
        // first true preference counts. setTheme runs before setContentView, so the inflated views
        // use the chosen theme.
        if (appPrefs.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else {
            if (appPrefs.getPPTheme()) {
                setTheme(R.style.Theme_PastelPeachTheme);
            } else {
                if (appPrefs.getPMTheme()) {
                    setTheme(R.style.Theme_PastelMintTheme);
                } else {
                    if (appPrefs.getCoolTm()) {
                        setTheme(R.style.Theme_CoolTheme);
                    } else {
                        setTheme(R.style.Theme_DefaultThem);
                    }
                }
            }
        }
        setContentView(NPFog.d(2119431797));
        View rootView =
                findViewById(NPFog.d(2119628727));
        ActivityInsetsHandler listener =
                new ActivityInsetsHandler(
                        5);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        try {
            Window window =
                    getWindow();
            // The bar controller class is chosen by SDK level: 35 and up, 30 and up, 26 and up, or
            // older. Each is built from the window and a DecorViewWrapper around the decor view.
            DecorViewWrapper windowInsetsControllerCompat =
                    new DecorViewWrapper(
                            getWindow()
                                    .getDecorView());
            WindowInsetsControllerCompat insetsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsController = new BarController35(
                        window, windowInsetsControllerCompat
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController = new BarController30(
                        window, windowInsetsControllerCompat
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                insetsController = new BarController26(
                        window, windowInsetsControllerCompat
                );
            } else {
                insetsController = new BarControllerLegacy(
                        window, windowInsetsControllerCompat
                );
            }
            // The light-bar flags are true only for the two pastel themes and false for night,
            // cool and default, and each theme sets its own status and navigation bar colours. An
            // exception anywhere in this block is printed, and the bars keep their earlier look.
            if (appPrefs.getNightTm()) {
                insetsController.setLightStatusBars(ZERO_VALUE != 0);
                insetsController.setLightNavigationBars(ZERO_VALUE != 0);
                getWindow().setStatusBarColor(
                        getResources().getColor(
                                NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(
                        getResources().getColor(
                                NPFog.d(2119824778)));
            } else {
                if (appPrefs.getPPTheme()) {
                    insetsController.setLightStatusBars(true);
                    insetsController.setLightNavigationBars(true);
                    getWindow().setStatusBarColor(
                            getResources().getColor(
                                    NPFog.d(2119824831)));
                    getWindow().setNavigationBarColor(
                            getResources().getColor(
                                    NPFog.d(2119824824)));
                } else if (appPrefs.getPMTheme()) {
                    insetsController.setLightStatusBars(true);
                    insetsController.setLightNavigationBars(true);
                    getWindow().setStatusBarColor(
                            getResources().getColor(
                                    NPFog.d(2119824770)));
                    getWindow().setNavigationBarColor(
                            getResources().getColor(
                                    NPFog.d(2119824771)));
                } else if (appPrefs.getCoolTm()) {
                    insetsController.setLightStatusBars(ZERO_VALUE != 0);
                    insetsController.setLightNavigationBars(ZERO_VALUE != 0);
                    getWindow().setStatusBarColor(
                            getResources().getColor(
                                    NPFog.d(2119824902)));
                    getWindow().setNavigationBarColor(
                            getResources().getColor(
                                    NPFog.d(2119824903)));
                } else {
                    insetsController.setLightStatusBars(ZERO_VALUE != 0);
                    insetsController.setLightNavigationBars(ZERO_VALUE != 0);
                    getWindow().setStatusBarColor(
                            getResources().getColor(
                                    NPFog.d(2119823960)));
                    getWindow().setNavigationBarColor(
                            getResources().getColor(
                                    NPFog.d(2119824956)));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Initialize UI Components
        appPrefs = new AppPrefs(this, 1);
        // Each lookup returns null if the id is absent from the inflated layout, and the first
        // later use of that view would throw.
        timer = findViewById(NPFog.d(2119627285));

        leftPanel = findViewById(NPFog.d(2119628645));
        rightPanel = findViewById(NPFog.d(2119628650));
        rowLabel = findViewById(NPFog.d(2119627409));
        levelLabel = findViewById(NPFog.d(2119627467));

        submitButton = findViewById(NPFog.d(2119628438));
        menuButton = findViewById(NPFog.d(2119628757));

        sampleText = findViewById(NPFog.d(2119627509));
        promptText = findViewById(NPFog.d(2119627508));
        lineInput = findViewById(NPFog.d(2119627415));
        typingInput = findViewById(NPFog.d(2119628554));

        wpmText = findViewById(NPFog.d(2119627517));
        wrongWordText = findViewById(NPFog.d(2119627518));
        totalText = findViewById(NPFog.d(2119627516));
        accuracyText = findViewById(NPFog.d(2119627458));
        correctText = findViewById(NPFog.d(2119627459));

        typedLineInput = findViewById(NPFog.d(2119627514));

        leftFingerImage = findViewById(NPFog.d(2119628722));
        rightFingerImage = findViewById(NPFog.d(2119628257));

        // These header and label views are kept only as locals for the text-size step below.
        TextView upperTxt = findViewById(NPFog.d(2119628752));
        TextView secondHeader = findViewById(NPFog.d(2119628651));

        // Getting text view ids for font scaling
        TextView wordsText = findViewById(NPFog.d(2119627273));
        TextView wrongWordsText = findViewById(NPFog.d(2119627272));
        TextView correctWordsText = findViewById(NPFog.d(2119627275));
        TextView accuracyWordsText = findViewById(NPFog.d(2119627266));
        TextView wpmWordsText = findViewById(NPFog.d(2119627268));

        appPrefs.resetStoreIDS();

        // Orientation is requested only below API 36; on 36 and later this preference has no
        // effect here.
        if (appPrefs.getLandscapeMode()) {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }

        // openResults reads this back to check the activity is still reachable before showing the
        // progress dialog.
        weakReference = new WeakReference<>(LearnTypingActivity.this);

        // Keep the keyboard from opening its full-screen editor
        typingInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // The "Type here" hint appears only after more than 11 stored results and only with
        // highlight mode on.
        if (appPrefs.getStoreNoOfResult() > 11 && appPrefs.getHighlightMode()) {
            typingInput.setHint("Type here");
        }

        // With the hide preference on, focusing typingInput does not raise the on-screen keyboard,
        // and input comes from hardware keys through the TypingKeyListener set below.
        if (appPrefs.getHideSoftK()) {
            typingInput.setShowSoftInputOnFocus(false);
        } else {
            typingInput.setShowSoftInputOnFocus(true);
        }

        // Back handler
        // Using modern way
        onBackPressedCallback = new BackPressedCallback(
                this, 6
        );
        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed; onDestroy also calls unregister on it.
        getOnBackPressedDispatcher().addCallback(
                onBackPressedCallback,
                this
        );
        // On API 34 and later a second back callback is registered through Api33Calls, and
        // onDestroy removes it under the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            predictiveBackCallback =
                    new BackInvokeDispatcher(
                            this, 5);
            Api33Calls.x(
                    Api33Calls.h(
                            this),
                    predictiveBackCallback
            );
        }

        // Make EditText Scrollable
        AppHelpers.enableScrolling(typedLineInput);
        AppHelpers.enableScrolling(lineInput);

        try {
            // Nothing earlier in this method sets levelName or rowName. With their initial empty
            // values, the beginner chain's final else runs and one of the three begHome strings is
            // chosen. The other branches match those in advanceLines.
            if (levelName.equals("Experienced Level")) {
                if (rowName.equals("Number Row")) {
                    int init = new Random().nextInt(3);
                    if (init == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038602)));
                    } else if (init == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038603)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038596)));
                    }
                } else if (rowName.equals("Top Row")) {
                    int rand = new Random().nextInt(3);
                    if (rand == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038597)));
                    } else if (rand == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038598)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038599)));
                    }
                } else if (rowName.equals("Home Row")) {
                    int expRand = new Random().nextInt(3);
                    if (expRand == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(R.string.expHome1));
                    } else if (expRand == 1) {
                        sampleText.setText(getResources().getString(R.string.expHome2));
                    } else {
                        sampleText.setText(getResources().getString(R.string.expHome3));
                    }
                } else if (rowName.equals("Bottom Row")) {
                    int rb = new Random().nextInt(3);
                    if (rb == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038604)));
                    } else if (rb == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038605)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038606)));
                    }
                } else if (rowName.equals("All Rows")) {
                    int rab = new Random().nextInt(3);
                    if (rab == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038609)));
                    } else if (rab == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038610)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038611)));
                    }
                } else {
                    int expRand = new Random().nextInt(3);
                    if (expRand == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(R.string.expHome1));
                    } else if (expRand == 1) {
                        sampleText.setText(getResources().getString(R.string.expHome2));
                    } else {
                        sampleText.setText(getResources().getString(R.string.expHome3));
                    }
                }
            } else if (levelName.equals("Intermediate Level")) {
                // Intermediate branch, same row order and home-row fallback as the experienced
                // one.
                if (rowName.equals("Number Row")) {
                    int init = new Random().nextInt(3);
                    if (init == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038891)));
                    } else if (init == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038884)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038885)));
                    }
                } else if (rowName.equals("Top Row")) {
                    int rand = new Random().nextInt(3);
                    if (rand == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038886)));
                    } else if (rand == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038887)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038880)));
                    }
                } else if (rowName.equals("Home Row")) {
                    int medRand = new Random().nextInt(3);
                    if (medRand == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(R.string.medHome1));
                    } else if (medRand == 1) {
                        sampleText.setText(getResources().getString(R.string.medHome2));
                    } else {
                        sampleText.setText(getResources().getString(R.string.medHome3));
                    }
                } else if (rowName.equals("Bottom Row")) {
                    int rb = new Random().nextInt(3);
                    if (rb == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038893)));
                    } else if (rb == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038894)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038895)));
                    }
                } else if (rowName.equals("All Rows")) {
                    int rab = new Random().nextInt(3);
                    if (rab == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038898)));
                    } else if (rab == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038899)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038892)));
                    }
                } else {
                    int medRand = new Random().nextInt(3);
                    if (medRand == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(R.string.medHome1));
                    } else if (medRand == 1) {
                        sampleText.setText(getResources().getString(R.string.medHome2));
                    } else {
                        sampleText.setText(getResources().getString(R.string.medHome3));
                    }
                }
            } else {
                // Beginner branch, also reached for any unrecognised level name.
                if (rowName.equals("Number Row")) {
                    int init = new Random().nextInt(3);
                    if (init == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038476)));
                    } else if (init == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038477)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038478)));
                    }
                } else if (rowName.equals("Top Row")) {
                    int rand = new Random().nextInt(3);
                    if (rand == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038479)));
                    } else if (rand == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038472)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038473)));
                    }
                } else if (rowName.equals("Home Row")) {
                    int begRand = new Random().nextInt(3);
                    if (begRand == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(R.string.begHome1));
                    } else if (begRand == 1) {
                        sampleText.setText(getResources().getString(R.string.begHome2));
                    } else {
                        sampleText.setText(getResources().getString(R.string.begHome3));
                    }
                } else if (rowName.equals("Bottom Row")) {
                    int rb = new Random().nextInt(3);
                    if (rb == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038486)));
                    } else if (rb == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038487)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038480)));
                    }
                } else if (rowName.equals("All Rows")) {
                    int rab = new Random().nextInt(3);
                    if (rab == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038491)));
                    } else if (rab == 1) {
                        sampleText.setText(getResources().getString(NPFog.d(2119038484)));
                    } else {
                        sampleText.setText(getResources().getString(NPFog.d(2119038485)));
                    }
                } else {
                    // Unknown row at beginner level: the three begHome strings, as for Home Row.
                    int begRand = new Random().nextInt(3);
                    if (begRand == ZERO_VALUE) {
                        sampleText.setText(getResources().getString(R.string.begHome1));
                    } else if (begRand == 1) {
                        sampleText.setText(getResources().getString(R.string.begHome2));
                    } else {
                        sampleText.setText(getResources().getString(R.string.begHome3));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The hint replaces the prompt, so the first prompt, targetSentence and the finger images
        // below follow that text rather than the sample lines. updatePromptText brings in the
        // sample lines when a session starts.
        showHomeRowHint();

        targetSentence = promptText.getText().toString();
        try {
            // The spannable and span are made in a separate try. If this step fails, the next try
            // throws at setSpan and skips the finger images as well.
            highlightedText = new SpannableString(promptText.getText().toString());
            highlightSpan = new BackgroundColorSpan(Color.YELLOW);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Highlighting the first letter of the text in promptText
            highlightedText.setSpan(highlightSpan, 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The highlight and the finger mapping share one try, so an empty hint stops both and
            // leaves the images as the layout set them.
            promptText.setText(highlightedText);

            // Adapt keyboard highlighting based on the first letter of the word
            // Left finger for keys 1, Q, A, Z and their shift
            if (targetSentence.substring(ZERO_VALUE, 1).equals("1") || targetSentence.substring(ZERO_VALUE, 1).equals("~") || targetSentence.substring(ZERO_VALUE, 1).equals("Q") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("A") || targetSentence.substring(ZERO_VALUE, 1).equals("Z") || targetSentence.substring(ZERO_VALUE, 1).equals("!") || targetSentence.substring(ZERO_VALUE, 1).equals("q") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("a") || targetSentence.substring(ZERO_VALUE, 1).equals("z")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing1, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 2, W, S, X
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("2") || targetSentence.substring(ZERO_VALUE, 1).equals("@") || targetSentence.substring(ZERO_VALUE, 1).equals("W") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("S") || targetSentence.substring(ZERO_VALUE, 1).equals("X") || targetSentence.substring(ZERO_VALUE, 1).equals("w") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("s") || targetSentence.substring(ZERO_VALUE, 1).equals("x")){
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing2, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 3, E, D, C
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("3") || targetSentence.substring(ZERO_VALUE, 1).equals("E") || targetSentence.substring(ZERO_VALUE, 1).equals("D") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("C") || targetSentence.substring(ZERO_VALUE, 1).equals("#") || targetSentence.substring(ZERO_VALUE, 1).equals("e") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("d") || targetSentence.substring(ZERO_VALUE, 1).equals("c")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing3, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 4, R, F, V
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("4") || targetSentence.substring(ZERO_VALUE, 1).equals("R") || targetSentence.substring(ZERO_VALUE, 1).equals("F") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("V") || targetSentence.substring(ZERO_VALUE, 1).equals("$") || targetSentence.substring(ZERO_VALUE, 1).equals("r") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("f") || targetSentence.substring(ZERO_VALUE, 1).equals("v")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing4, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Left finger for keys 5, T, G, B
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("5") || targetSentence.substring(ZERO_VALUE, 1).equals("T") || targetSentence.substring(ZERO_VALUE, 1).equals("G") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("B") || targetSentence.substring(ZERO_VALUE, 1).equals("%") || targetSentence.substring(ZERO_VALUE, 1).equals("t") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("g") || targetSentence.substring(ZERO_VALUE, 1).equals("b")) {
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing4, getTheme()));
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing_blank, getTheme()));
            }

            // Right finger for keys 6, Y, H, N
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("6") || targetSentence.substring(ZERO_VALUE, 1).equals("Y") || targetSentence.substring(ZERO_VALUE, 1).equals("H") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("N") || targetSentence.substring(ZERO_VALUE, 1).equals("^") || targetSentence.substring(ZERO_VALUE, 1).equals("y") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("h") || targetSentence.substring(ZERO_VALUE, 1).equals("n")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing4, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 7, U, J, M
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("7") || targetSentence.substring(ZERO_VALUE, 1).equals("U") || targetSentence.substring(ZERO_VALUE, 1).equals("J") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("M") || targetSentence.substring(ZERO_VALUE, 1).equals("&") || targetSentence.substring(ZERO_VALUE, 1).equals("u") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("j") || targetSentence.substring(ZERO_VALUE, 1).equals("m")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing4, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 8, I, K, comma and their shift
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("8") || targetSentence.substring(ZERO_VALUE, 1).equals("I") || targetSentence.substring(ZERO_VALUE, 1).equals("K") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("<") || targetSentence.substring(ZERO_VALUE, 1).equals("*") || targetSentence.substring(ZERO_VALUE, 1).equals("i") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("k") || targetSentence.substring(ZERO_VALUE, 1).equals(",")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing3, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 9, O, L, dot(.)
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("9") || targetSentence.substring(ZERO_VALUE, 1).equals("O") || targetSentence.substring(ZERO_VALUE, 1).equals("L") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals(">") || targetSentence.substring(ZERO_VALUE, 1).equals("(") || targetSentence.substring(ZERO_VALUE, 1).equals("o") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("l") || targetSentence.substring(ZERO_VALUE, 1).equals(".")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing2, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys 0, P, colon (:) and their shift
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("0") || targetSentence.substring(ZERO_VALUE, 1).equals("P") || targetSentence.substring(ZERO_VALUE, 1).equals(":") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("?") || targetSentence.substring(ZERO_VALUE, 1).equals(")") || targetSentence.substring(ZERO_VALUE, 1).equals("p") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals(";") || targetSentence.substring(ZERO_VALUE, 1).equals("/")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing1, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }

            // Right finger for keys minus (-), {, ", underscore, [, ', back slash, ], +, = and their shift
            else if (targetSentence.substring(ZERO_VALUE, 1).equals("-") || targetSentence.substring(ZERO_VALUE, 1).equals("{") || targetSentence.substring(ZERO_VALUE, 1).equals("\"") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("_") || targetSentence.substring(ZERO_VALUE, 1).equals("[") || targetSentence.substring(ZERO_VALUE, 1).equals("'") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("+") || targetSentence.substring(ZERO_VALUE, 1).equals("\\") || targetSentence.substring(ZERO_VALUE, 1).equals("]") ||
                    targetSentence.substring(ZERO_VALUE, 1).equals("=") || targetSentence.substring(ZERO_VALUE, 1).equals("|")) {
                rightFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.right_fing1, getTheme()));
                leftFingerImage.setImageDrawable(ThreadLocalHolder.getDrawable(
                        getResources(), R.drawable.left_fing_blank, getTheme()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Scale the text sizes to the chosen font mode
            if (appPrefs.getSmFontMode()) {
                wordsText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_18dp)
                );
                wrongWordsText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_18dp)
                );
                correctWordsText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_18dp)
                );
                totalText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_20dp)
                );
                correctText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_20dp)
                );
                wrongWordText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_20dp)
                );
                accuracyText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_20dp)
                );
                wpmText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_18dp)
                );
                upperTxt.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_25dp)
                );
                rowLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_14dp)
                );
                levelLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_14dp)
                );
                submitButton.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_14dp)
                );
                typingInput.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_16dp)
                );
                accuracyWordsText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_18dp)
                );
                wpmWordsText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_20dp)
                );
            } else {
                if (appPrefs.getLFontMode()) {
                    // Large mode raises most counts and labels to the 22 and 24 dimensions and the
                    // typing box to 20.
                    wordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                    wrongWordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                    correctWordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                    totalText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_24dp)
                    );
                    correctText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_24dp)
                    );
                    wrongWordText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_24dp)
                    );
                    accuracyText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_24dp)
                    );
                    wpmText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                    upperTxt.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_25dp)
                    );
                    rowLabel.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_14dp)
                    );
                    levelLabel.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_15dp)
                    );
                    submitButton.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_15dp)
                    );
                    typingInput.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_20dp)
                    );
                    accuracyWordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_24dp)
                    );
                    wpmWordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_24dp)
                    );
                } else {

                    // Medium font sizes
                    wordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_20dp)
                    );
                    wrongWordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_20dp)
                    );
                    correctWordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_20dp)
                    );
                    totalText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                    correctText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                    wrongWordText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                    accuracyText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                    wpmText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_20dp)
                    );
                    // Only the medium branch sizes secondHeader; in small and large modes it keeps
                    // its layout size.
                    secondHeader.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_20dp)
                    );
                    upperTxt.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_25dp)
                    );
                    rowLabel.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_14dp)
                    );
                    levelLabel.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_14dp)
                    );
                    submitButton.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_15dp)
                    );
                    typingInput.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_18dp)
                    );
                    accuracyWordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                    wpmWordsText.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.text_size_22dp)
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both panels and the submit button share LearnTypingClickListener and are told apart by
        // codes 0, 1 and 2. The menu button uses ScreenClickListener2 with code 6.
        leftPanel.setOnClickListener(new LearnTypingClickListener(
                this, 0));
        rightPanel.setOnClickListener(new LearnTypingClickListener(
                this, 1));

        submitButton.setOnClickListener(new LearnTypingClickListener(
                this, 2));

        menuButton.setOnClickListener(new ScreenClickListener2(
                6, this));

        // For handling actual keyboard
        typingInput.setOnKeyListener(new TypingKeyListener(
                this, 0));

        // Typed text reaches the session through this watcher and through the key listener above,
        // both built with this activity.
        typingInput.addTextChangedListener(
                new TypingTextWatcher(this, 1));

        appPrefs.setInsShowed(false);

        // Load the ad only when no pro mode is active
        if (!appPrefs.getSProMode() && !appPrefs.getIAProMode()) {
            if (AppLovinSdk.getInstance(LearnTypingActivity.this).isInitialized()) {
                if (shouldShowAd()) {
                    loadInterstitialAd();
                }
            } else {
                if (shouldShowAd()) {
                    AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder
                            (getResources().getString(NPFog.d(2119038568)),
                                    LearnTypingActivity.this)
                            .setMediationProvider("max").build();
                    AppLovinSdk sdk = AppLovinSdk.getInstance(LearnTypingActivity.this);
                    sdk.initialize(initConfig, new LearnTypingSdkListener(this));
                }
            }
        }
    }

    /**
     * Releases everything the activity started so that no callback, dialog or delayed task runs
     * against it after destruction. super.onDestroy is called only at the end.
     */
    @Override
    public final void onDestroy() {
        // The predictive back callback is removed under the same API 34 check as its registration,
        // then cleared so it is not removed twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (predictiveBackCallback != null) {
                Api33Calls.C(
                        Api33Calls.h(this),
                        predictiveBackCallback
                );
                predictiveBackCallback = null;
            }
        }

        if (onBackPressedCallback != null) {
            onBackPressedCallback.unregister();
            onBackPressedCallback = null;
        }
        // Drops any posts still queued on handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // destroy releases the interstitial, and clearing the field keeps later code from reaching
        // the destroyed ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (toastStart != null) {
            toastStart.cancel();
        }
        // The isAdded check limits dismiss to a dialog fragment that is still attached to a
        // fragment manager.
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        // Set before the dialogs are closed, so openResults, if reached during teardown, skips the
        // progress dialog.
        destroyed = true;
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Removing the delayed task keeps the TaskRunnable from opening the result screen after
        // this activity is gone.
        if (delayedOpenResultHandler != null) {
            delayedOpenResultHandler.removeCallbacksAndMessages(null);
        }
        if (rateDialog != null && rateDialog.isShowing()) {
            rateDialog.dismiss();
        }
        super.onDestroy();
    }
}
