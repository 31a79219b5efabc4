package com.brisavio.typingspeedtestapp;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;

import helpers.DatabaseHelper;
import app.listeners.GiveTestRunnable;
import app.listeners.GiveTestStartTask;
import app.storage.AppPrefs;
import app.webkit.features.DispatchListener;

import base.ActivityRef;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import np.NPFog;

public class GiveTestActivity extends ActivityRef {

    /**
     * Remaining times in milliseconds, one per duration; updateStats reads only the one matching
     * selectedDuration.
     */
    public long timeLeftOneMinute = 60000L, timeLeftTwoMinutes = 120000L, timeLeftFiveMinutes = 300000L,
            timeLeftTenMinutes = 600000L, timeLeftFifteenMinutes = 900000L, timeLeftTwentyMinutes = 1200000L;
    public boolean timerStarted = false, timerPaused = false, resultShown = false;
    public AppPrefs appPrefs;

    public int wordIndex = 0, wordOffset = 0, typedWordCount = 0, lineScrollCount = 0;
    public String resultHtml = "";
    public final String[] projectionColumns = {"_id", "words"};
    public final int[] viewIds = {R.id.id, R.id.customParaText};
    public ArrayList wordList;
    public double elapsedMinutes = 0.0;
    public boolean wordHandled = false;

    public Dialog alertDialog, pauseDialog;

    public MaxInterstitialAd interstitialAd;
    public String selectedDuration = "5 minutes";
    public DatabaseHelper dialogController;
    public Handler handler;
    public EditText displayTextEditText, testEditText, inputCustomPara, mytext;
    public Button sApply;
    public TextView enterWordCount, correctedWords, incorrectedWords, wordsPerMinute, accuracyView;

    public static void highlightTypedWord(GiveTestActivity wordProcessor) {
        try {
            int i2 = wordProcessor.testEditText.getSelectionStart();
            String trim = wordProcessor.displayTextEditText.getText().toString();
            // Newlines become spaces so words split on one separator; both are one character, so
            // offsets still line up with the displayed text.
            String[] splitSentence = trim.replace("\n", " ").split(" ");
            String str = splitSentence[0];
            String trim2 = wordProcessor.mytext.getText().toString();
            String[] splitSentence2 = trim2.replace("\n", " ").split(" ");
            String str5 = splitSentence[wordProcessor.wordIndex];
            int length4 = str5.length();
            int length5 = trim2.length();
            int length6 = wordProcessor.testEditText.getText().toString().length();
            int i4 = length5 + length6;
            // After scrolling, offsets move back by the first word of mytext and its space. A
            // 20-character mytext whose first word is "the" gives length7 16 and a start of 17.
            int length7 = length5 - (splitSentence2[0].length() + 1);
            // The span text is rebuilt from the plain string, so earlier green, red or yellow
            // marks are dropped and only this call's color remains. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            Spannable spanText = new SpannableString(trim);
            ForegroundColorSpan fc = new ForegroundColorSpan(Color.parseColor("#9fff80"));
            ForegroundColorSpan fc2 = new ForegroundColorSpan(Color.RED);
            // Before the first word is complete, only the characters up to the cursor are compared
            // and colored.
            if (wordProcessor.wordIndex == 0 && wordProcessor.testEditText.getText().length() < str.length()) {
                String substring = wordProcessor.testEditText.getText().toString().substring(0, i2);
                String substring2 = wordProcessor.displayTextEditText.getText().toString().substring(0, i2);
                if (substring.equals(substring2))
                    spanText.setSpan(fc, 0, i2, 33);
                else
                    spanText.setSpan(fc2, 0, i2, 33);
            } else if (wordProcessor.wordIndex == 0 && wordProcessor.testEditText.getText().length() == str.length()) {
                String typedText = wordProcessor.testEditText.getText().toString();
                if (str.equals(typedText))
                    spanText.setSpan(fc, 0, str.length(), 33);
                else
                    spanText.setSpan(fc2, 0, str.length(), 33);
            } else if (wordProcessor.wordIndex == 0 && wordProcessor.testEditText.getText().length() > str.length())
                spanText.setSpan(fc2, 0, str.length(), 33);

            else if (wordProcessor.wordIndex > 0 && wordProcessor.testEditText.getText().length() < str5.length()) {
                // Without scrolling, the current word starts at the length of mytext within the
                // displayed text.
                if (wordProcessor.lineScrollCount == 0) {
                    String substring = wordProcessor.testEditText.getText().toString().substring(0, i2);
                    String substring2 = wordProcessor.displayTextEditText.getText().toString().substring(length5, i4);
                    if (substring.equals(substring2))
                        spanText.setSpan(fc, length5, i4, 33);
                    else
                        spanText.setSpan(fc2, length5, i4, 33);
                } else {
                    String substring = wordProcessor.testEditText.getText().toString().substring(0, i2);
                    String substring2 = wordProcessor.displayTextEditText.getText().toString().substring(length7 + 1, length7 + length6 + 1);
                    if (substring.equals(substring2))
                        spanText.setSpan(fc, length7 + 1, length7 + length6 + 1, 33);
                    else
                        spanText.setSpan(fc2, length7 + 1, length7 + length6 + 1, 33);
                }
            } else if (wordProcessor.wordIndex > 0 && wordProcessor.testEditText.getText().length() == str5.length()) {
                if (wordProcessor.lineScrollCount == 0) {
                    if (str5.equals(wordProcessor.testEditText.getText().toString()))
                        spanText.setSpan(fc, length5, str5.length() + length5, 33);
                    else
                        spanText.setSpan(fc2, length5, str5.length() + length5, 33);
                } else if (str5.equals(wordProcessor.testEditText.getText().toString()))
                    spanText.setSpan(fc, length7 + 1, length7 + length4 + 1, 33);
                else
                    spanText.setSpan(fc2, length7 + 1, length7 + length4 + 1, 33);
            } else if (wordProcessor.lineScrollCount == 0)
                spanText.setSpan(fc2, length5, str5.length() + length5, 33);
            else
                spanText.setSpan(fc2, length7 + 1, length7 + str5.length() + 1, 33);
            wordProcessor.displayTextEditText.setText(spanText);

        } catch (Exception e2) {
            // A range past the end of the text ends here, leaving the display as it was.
            e2.printStackTrace();
        }
    }


    public static void highlightCurrentWord(GiveTestActivity wordProcessor) {
        try {
            String trim = wordProcessor.displayTextEditText.getText().toString();
            String[] splitSentence = trim.replace("\n", " ").split(" ");
            String textViewTextStr = wordProcessor.displayTextEditText.getText().toString();
            Spannable spanText = new SpannableString(textViewTextStr);
            ForegroundColorSpan fc3 = new ForegroundColorSpan(Color.YELLOW);
            if (wordProcessor.wordIndex == 0) {
                // With no space in the text, indexOf returns -1, setSpan throws and the catch
                // leaves the text unhighlighted.
                int indexOf = trim.indexOf(" ");
                spanText.setSpan(fc3, 0, indexOf, 33);
            } else {
                // wordOffset accumulates: each call with wordIndex above zero adds the previous
                // word plus one space, so this must run exactly once per word advance, or the
                // highlight drifts right. For "the quick brown", wordIndex 1 gives offset 4 and a
                // span from 4 to 9.
                wordProcessor.wordOffset += splitSentence[wordProcessor.wordIndex - 1].length() + 1;
                spanText.setSpan(fc3, wordProcessor.wordOffset, wordProcessor.wordOffset + splitSentence[wordProcessor.wordIndex].length(), 33);
            }
            wordProcessor.displayTextEditText.setText(spanText);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void displayText(GiveTestActivity wordProcessor, String chunk) {
        wordProcessor.showText(chunk);
    }

    public static String[] getProjectionColumns(GiveTestActivity wordProcessor) {
        return wordProcessor.projectionColumns;
    }

    public static int[] getViewIds(GiveTestActivity wordProcessor) {
        return wordProcessor.viewIds;
    }

    public static List getWordList(GiveTestActivity tyoingTest) {
        return tyoingTest.wordList;
    }

    public static void setProgressDialog(GiveTestActivity tyoingTest, Dialog progressDialog) {
        tyoingTest.pauseDialog = progressDialog;
    }

    public static void setInfoDialog(GiveTestActivity tyoingTest, Dialog dialog) {
        tyoingTest.alertDialog = dialog;
    }

    public final void updateStats() {
        try {
            String trim = this.displayTextEditText.getText().toString();
            String[] displaytextArray = trim.replace("\n", " ").split(" ");
            String trim2 = this.testEditText.getText().toString();
            String[] splitSentence2 = trim2.replace("\n", " ").split(" ");
            int length2 = splitSentence2.length;
            // split drops trailing empty strings, so a typed box holding only spaces or newlines
            // gives zero words and skips the update. An empty box still gives one empty word.
            if (length2 != 0) {
                // Word-level edit distance between the shown text and the typed text
                int length4 = length2 + 1;
                // The matrix is square on the typed word count, so only the first length2 shown
                // words are compared. If the shown text has fewer words than were typed, the index
                // throws and the catch leaves every counter unchanged.
                int[][] d2 = (int[][]) Array.newInstance(Integer.TYPE, length4, length4);
                for (int i2 = 0; i2 <= length2; i2++) {
                    d2[i2][0] = i2;
                }
                for (int i3 = 0; i3 <= length2; i3++) {
                    d2[0][i3] = i3;
                }
                for (int i4 = 1; i4 <= length2; i4++) {
                    this.wordHandled = false;
                    for (int i5 = 1; i5 <= length2; i5++) {
                        if (displaytextArray[i4 - 1].equals(splitSentence2[i5 - 1])) {
                            if (!this.wordHandled) {
                                this.resultHtml += " " + splitSentence2[i5 - 1];
                                this.wordHandled = true;
                            }
                            d2[i4][i5] = d2[i4 - 1][i5 - 1];
                        } else {
                            if (!this.wordHandled) {
                                if (this.appPrefs.isCoralTheme()) {
                                    this.resultHtml += " <font color='#D77067'>" + splitSentence2[i5 - 1] + "</font>";
                                } else if (this.appPrefs.isRoseTheme()) {
                                    this.resultHtml += " <font color='#D79486'>" + splitSentence2[i5 - 1] + "</font>";
                                } else if (this.appPrefs.isOrangeTheme()) {
                                    this.resultHtml += " <font color='#ff5500'>" + splitSentence2[i5 - 1] + "</font>";
                                } else if (this.appPrefs.isSunsetTheme()) {
                                    this.resultHtml += " <font color='#ff5500'>" + splitSentence2[i5 - 1] + "</font>";
                                } else
                                    this.resultHtml += " <font color='red'>" + splitSentence2[i5 - 1] + "</font>";
                                this.wordHandled = true;
                            }
                            d2[i4][i5] = Math.min(Math.min(d2[i4 - 1][i5] + 1, d2[i4][i5 - 1] + 1), d2[i4 - 1][i5 - 1] + 1);
                        }
                    }
                }
                // The edit distance counts typed words that are wrong, missing or extra. For 10
                // typed words at distance 2 this gives 8 correct, 2 incorrect and 80 % accuracy.
                int i6 = length2 - d2[length2][length2];
                int i7 = length2 - i6;
                this.typedWordCount = length2;
                double elapsedMs = 0.0;
                String duration = this.selectedDuration;
                // A duration string matching no case leaves elapsedMs at 0. The double division
                // below then yields Infinity rather than throwing, and the first-minute branch
                // shows the raw count instead.
                switch (duration) {
                    case "15 minutes":
                        elapsedMs = 900000L - this.timeLeftFifteenMinutes;
                        break;
                    case "20 minutes":
                        elapsedMs = 1200000L - this.timeLeftTwentyMinutes;
                        break;
                    case "10 minutes":
                        elapsedMs = 600000L - this.timeLeftTenMinutes;
                        break;
                    case "5 minutes":
                        elapsedMs = 300000L - this.timeLeftFiveMinutes;
                        break;
                    case "2 minutes":
                        elapsedMs = 120000L - this.timeLeftTwoMinutes;
                        break;
                    case "1 minute":
                        elapsedMs = 60000L - this.timeLeftOneMinute;
                        break;
                }
                // Example: "5 minutes" with 180000 ms left gives 120000 ms elapsed, or 2.0
                // minutes, and 50 typed words give 25 words per minute.
                this.elapsedMinutes = elapsedMs / 1000.0 / 60.0;
                int words = (int) (this.typedWordCount / this.elapsedMinutes);
                // Integer division rounds accuracy down; 7 of 9 correct gives 77.
                int i9 = i6 * 100 / this.typedWordCount;
                // During the first minute the typed count itself is shown as the rate, rather than
                // dividing by a fraction of a minute.
                if (elapsedMs <= 60000.0)
                    wordsPerMinute.setText("" + this.typedWordCount);
                else if (words < 1)
                    wordsPerMinute.setText("0");
                else
                    wordsPerMinute.setText("" + words);
                enterWordCount.setText("" + this.typedWordCount);
                correctedWords.setText("" + i6);
                incorrectedWords.setText("" + i7);
                accuracyView.setText(i9 + " %");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void highlightFirstWord() {
        if (this.appPrefs.isHighlightEnabled()) {
            String trim = this.displayTextEditText.getText().toString();
            String[] splitSentence = trim.replace("\n", " ").split(" ");
            String test = splitSentence[0];
            // -256 is Color.YELLOW, the same color used for the current word.
            ForegroundColorSpan fc = new ForegroundColorSpan(-256);
            Spannable wordSpan = new SpannableString(trim);
            wordSpan.setSpan(fc, 0, test.length(), 33);
            this.displayTextEditText.setText(wordSpan);
        }
    }

    public final boolean isSpecialLevel() {
        // True for exactly these eight levels and no others.
        return this.appPrefs.getLevel() == 12 || this.appPrefs.getLevel() == 23 || this.appPrefs.getLevel() == 48 ||
                this.appPrefs.getLevel() == 68 || this.appPrefs.getLevel() == 90 || this.appPrefs.getLevel() == 113 ||
                this.appPrefs.getLevel() == 129 || this.appPrefs.getLevel() == 146;
    }

    public final void loadInterstitialAd() {
        try {
            interstitialAd = new MaxInterstitialAd(getResources().getString(NPFog.d(2119038560)), this);
            interstitialAd.setListener(new DispatchListener(17, this));
            interstitialAd.loadAd();
        } catch (Exception e) {
            // Failures are only logged; interstitialAd may be left null or not loaded.
            e.printStackTrace();
        }
    }

    public final void syncPreviewText() {
        if (!this.appPrefs.isHighlightEnabled()) {
            return;
        }
        // Beyond two layout lines only the first three lines are shown. A null layout before
        // measuring, or a first line without a space, ends in the catch with the display
        // unchanged.
        if (this.inputCustomPara.getLineCount() > 2) {
            try {
                ArrayList<CharSequence> stringList = new ArrayList<>();
                for (int i2 = 0; i2 < this.inputCustomPara.getLineCount(); i2++) {
                    stringList.add(this.inputCustomPara.getText().subSequence(this.inputCustomPara.getLayout().getLineStart(i2), this.inputCustomPara.getLayout().getLineEnd(i2)));
                }
                String wholeStr = ("" + ((Object) stringList.get(0))) + ((Object) stringList.get(1)) + ((Object) stringList.get(2));
                int firstSpaceIndex = wholeStr.indexOf(" ");
                ForegroundColorSpan fc = new ForegroundColorSpan(-256);
                Spannable wordSpan = new SpannableString(wholeStr);
                wordSpan.setSpan(fc, 0, firstSpaceIndex, 33);
                this.displayTextEditText.setText(wordSpan);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            try {
                String trim = this.inputCustomPara.getText().toString();
                String[] splitSentence = trim.replace("\n", " ").split(" ");
                String test = splitSentence[0];
                ForegroundColorSpan fc2 = new ForegroundColorSpan(-256);
                Spannable wordSpan2 = new SpannableString(trim);
                wordSpan2.setSpan(fc2, 0, test.length(), 33);
                this.displayTextEditText.setText(wordSpan2);
            } catch (Exception e3) {
                e3.printStackTrace();
                // Unlike the multi-line path, a failure here still shows the plain custom text.
                this.displayTextEditText.setText(this.inputCustomPara.getText().toString());
            }
        }
    }

    public final void scheduleTextRefresh() {
        if (this.appPrefs.isHighlightEnabled()) {
            // Both highlight paths defer by 150 ms on a new Handler; which task runs depends on
            // resume being on and a saved test existing.
            if (this.appPrefs.isResumeEnabled() && this.dialogController.getSavedTestCount() > 0L) {
                this.handler = new Handler();
                this.handler.postDelayed(new GiveTestStartTask(this, 5), 150L);
                return;
            }
            this.handler = new Handler();
            this.handler.postDelayed(new GiveTestRunnable(this, 0), 150L);
            return;
        }
        // Without highlighting, the display gets the plain custom text whether or not a saved test
        // exists.
        if (this.appPrefs.isResumeEnabled() && this.dialogController.getSavedTestCount() > 0L) {
            this.displayTextEditText.setText(this.inputCustomPara.getText().toString());
            return;
        }

        this.displayTextEditText.setText(this.inputCustomPara.getText().toString());
    }
}
