package com.brisavio.typingspeedtestapp;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.storage.AppPrefs;
import app.listeners.SentencePractRunnable;
import app.listeners.QuizDatabaseHelper;

import app.base.ActivityRef;
import java.util.ArrayList;
import java.util.List;

import np.NPFog;

import app.libraries.DelegatingCallbacks;

public class SentencePractActivity extends ActivityRef {

    public static final int INITIAL_STATE = 0;
    /**
     * Each limit starts at its full duration, and updateResults subtracts the current value from
     * that same duration. Elapsed time is therefore 0 until the value is lowered.
     */
    public long limitOneMinute = 60000L;
    public long limitTwoMinutes = 120000L;
    public long fiveMinutesMillis = 300000L;
    public long limitMs = 600000L;
    public long extendedLimitMs = 900000L;
    public long durationMillis = 1200000L;

    // Controls
    public Dialog dialog;
    public EditText editText1;
    public EditText editText2;
    public EditText editText3;
    public EditText showText;
    public Dialog resultDialog;
    public AppPrefs myPrefs;

    public boolean isPaused = false;
    public boolean isFinished = false;
    public Chronometer timer;
    public int correctCount = 0;
    public int highlightPos = 0;
    public int wordCount = 0;
    public int currStatus = 0;
    public String selectedDurationStr = "";
    public double elapsedTimeInMinutes = 0.0;
    public QuizDatabaseHelper dataStore;
    public android.os.Handler runHandler;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
    public ArrayList result;
    public final String[] cols = {"_id", "words"};
    public final int[] views = {R.id.id, R.id.customParaText};
    public MaxInterstitialAd interstitialAd;

    public static void colorTypedText(SentencePractActivity sentencePractActivity) {
        try {
            int x = sentencePractActivity.editText2.getSelectionStart();

            String paraTxt = sentencePractActivity.editText1.getText().toString();

            //Split the text into array of words
            String[] words = paraTxt.replace("\n", " ").split(" ");

            //Get First word from paragraph
            String firstWord = words[0];

            //Get Typed Paragraph
            String typedTxt = sentencePractActivity.showText.getText().toString();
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
            int allTypedWordLen = sentencePractActivity.editText2.getText().toString().length();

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

            ForegroundColorSpan sfc1 = new ForegroundColorSpan(Color.RED);

            // Before any word is accepted, the input up to the cursor is compared with the
            // paragraph prefix. It shows green while they match and red once they differ. The
            // whole first word turns red when the input runs longer than it.
            if (sentencePractActivity.correctCount == 0 && sentencePractActivity.editText2.getText().length() < firstWord.length()) {
                String sub1 = sentencePractActivity.editText2.getText().toString().substring(0, x);
                String sub2 = sentencePractActivity.editText1.getText().toString().substring(0, x);

                if (sub1.equals(sub2)) {
                    spannable.setSpan(sfc, 0, x, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(sfc1, 0, x, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (sentencePractActivity.correctCount == 0 && sentencePractActivity.editText2.getText().length() == firstWord.length()) {
                if (firstWord.equals(sentencePractActivity.editText2.getText().toString())) {
                    spannable.setSpan(sfc, 0, firstWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(sfc1, 0, firstWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (sentencePractActivity.correctCount == 0 && sentencePractActivity.editText2.getText().length() > firstWord.length()) {
                spannable.setSpan(sfc1, 0, firstWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (sentencePractActivity.correctCount > 0 && sentencePractActivity.editText2.getText().length() < typedWord.length()) {
                if (sentencePractActivity.currStatus == 0) {

                    String sub1 = sentencePractActivity.editText2.getText().toString().substring(0, x);
                    // sub1 stops at the cursor, while sub2 covers as many paragraph characters as
                    // the whole input. If the cursor is moved back from the end, the two lengths
                    // differ and the text shows red.
                    String sub2 = sentencePractActivity.editText1.getText().toString().substring(wordLen, wordTotalLen);
                    if (sub1.equals(sub2)) {
                        spannable.setSpan(sfc, wordLen, wordTotalLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(sfc1, wordLen, wordTotalLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    String sub1 = sentencePractActivity.editText2.getText().toString().substring(0, x);
                    String sub2 = sentencePractActivity.editText1.getText().toString().substring(index + 1, index + 1 + wordTotalLen - wordLen);
                    if (sub1.equals(sub2)) {
                        spannable.setSpan(sfc, index + 1, index + 1 + wordTotalLen - wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(sfc1, index + 1, index + 1 + wordTotalLen - wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else if (sentencePractActivity.correctCount > 0 && sentencePractActivity.editText2.getText().length() == typedWord.length()) {
                if (sentencePractActivity.currStatus == 0) {
                    if (typedWord.equals(sentencePractActivity.editText2.getText().toString())) {
                        spannable.setSpan(sfc, wordLen, typedWordLen + wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(sfc1, wordLen, typedWordLen + wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if (typedWord.equals(sentencePractActivity.editText2.getText().toString())) {
                        spannable.setSpan(sfc, index + 1, index + 1 + typedWordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(sfc1, index + 1, index + 1 + typedWordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                if (sentencePractActivity.currStatus == 0) {
                    spannable.setSpan(sfc1, wordLen, typedWordLen + wordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(sfc1, index + 1, index + 1 + typedWordLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            //Display showing highlighted portion
            sentencePractActivity.editText1.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void highlightCurrentWord(SentencePractActivity sentencePractActivity) {
        try {
            String paraTxt = sentencePractActivity.editText1.getText().toString();

            // Split the paragraph text into an array of words
            String[] words = paraTxt.replace("\n", " ").split(" ");

            SpannableString spannable = new SpannableString(paraTxt);

            ForegroundColorSpan sfc = new ForegroundColorSpan(Color.YELLOW);

            if (sentencePractActivity.correctCount == 0) {
                // Highlighting first word
                spannable.setSpan(sfc, 0, paraTxt.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // highlightPos is advanced here rather than recomputed, so this must run exactly
                // once each time correctCount goes up. A second call for the same count moves the
                // highlight one more word along. For "The cat sat" with correctCount 1,
                // highlightPos goes from 0 to 4 and the span covers 4..7, which is "cat".
                sentencePractActivity.highlightPos += words[sentencePractActivity.correctCount - 1].length() + 1;

                // Get the next whole word starting from the current highlighted word
                int wordStart = sentencePractActivity.highlightPos;
                int wordEnd = sentencePractActivity.highlightPos + words[sentencePractActivity.correctCount].length();

                spannable.setSpan(sfc, wordStart, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            sentencePractActivity.editText1.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastFor(SentencePractActivity sentencePractActivity, String str) {
        sentencePractActivity.showToast(str);
    }

    public static String[] getCols(SentencePractActivity sentencePractActivity) {
        return sentencePractActivity.cols;
    }

    public static int[] getViews(SentencePractActivity sentencePractActivity) {
        return sentencePractActivity.views;
    }

    public static List getResult(SentencePractActivity sentencePractActivity) {
        return sentencePractActivity.result;
    }

    public static void setDialog(SentencePractActivity sentencePractActivity, Dialog dialog) {
        sentencePractActivity.dialog = dialog;
    }

    public static void setResultDialog(SentencePractActivity sentencePractActivity, Dialog resultDialog) {
        sentencePractActivity.resultDialog = resultDialog;
    }

    public final void updateResults() {
        try {
            String str1 = editText1.getText().toString();
            String[] arrStr1 = str1.replace("\n", " ").split(" ");
            String str2 = editText2.getText().toString();
            String[] arrStr2 = str2.replace("\n", " ").split(" ");

            int typedLen = arrStr2.length;

            // An input made only of spaces splits to zero words and is skipped. An empty input
            // still splits to one empty word.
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

                // This local shadows the field of the same name, and the field is left untouched.
                int correctCount = typedLen - distance[typedLen][typedLen];
                int wrongCount = typedLen - correctCount;
                wordCount = typedLen;
                // Elapsed time is the full duration minus the remaining time
                double elapsedMillis;
                switch (selectedDurationStr) {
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
                // 2.0 minutes. An unmatched label gives 0, and wordCount / 0.0 is infinity, which
                // the int cast turns into Integer.MAX_VALUE.
                elapsedTimeInMinutes = elapsedMillis / 1000.0 / 60.0;

                int wpmValue = (int) (wordCount / elapsedTimeInMinutes);
                // Integer division truncates, so 2 correct out of 3 shows 66 %.
                int accuracy = (correctCount * 100) / wordCount;

                // Within the first minute the raw word count is shown instead of the rate, so the
                // division-by-zero result is never displayed.
                if (elapsedMillis <= 60000.0) {
                    textView1.setText("" + wordCount);
                } else {
                    if (wpmValue < 1) {
                        textView1.setText("0");
                    } else {
                        textView1.setText("" + wpmValue);
                    }
                }
                textView4.setText("" + wordCount);
                textView2.setText("" + correctCount);
                textView3.setText("" + wrongCount);
                textView5.setText(accuracy + " %");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isPremiumUser() {
        boolean result = false;

        // Returns true only for these exact open counts. Any other count, including values between
        // them, returns false.
        if (myPrefs.getOpenCount() == 12 || myPrefs.getOpenCount() == 23 || myPrefs.getOpenCount() == 48 || myPrefs.getOpenCount() == 68 || myPrefs.getOpenCount() == 90 || myPrefs.getOpenCount() == 113 || myPrefs.getOpenCount() == 129 || myPrefs.getOpenCount() == 146) {
            result = true;
        }
        return result;
    }

    public final void loadInterstitialAd() {
        try {
            interstitialAd = new MaxInterstitialAd(getResources().getString(NPFog.d(2119038560)), this);
            interstitialAd.setListener(new DelegatingCallbacks(19, this));

            // Load the first ad.
            interstitialAd.loadAd();
        } catch (Exception e) {
            // If creation or loading throws, the error is only logged and interstitialAd keeps
            // whatever it held before.
            e.printStackTrace();
        }
    }

    public final void highlightFirstLine() {
        if (myPrefs.isHighlightEnabled() && myPrefs.isWordHighlightEnabled()) {
            if (editText3.getLineCount() > 2) {
                try {
                    ArrayList<CharSequence> lineList = new ArrayList<>();

                    int lineCount = editText3.getLineCount();
                    for (int i = 0; i < lineCount; i++) {
                        // getLayout returns null before the view has been laid out. The resulting
                        // exception is caught and editText1 stays as it was.
                        int lineStart = editText3.getLayout().getLineStart(i);
                        int lineEnd = editText3.getLayout().getLineEnd(i);
                        CharSequence lineTxt = editText3.getText().subSequence(lineStart, lineEnd);
                        lineList.add(lineTxt);
                    }

                    // Appending the first three lines
                    String str = "" + lineList.get(0) + lineList.get(1) + lineList.get(2);

                    // Highlighting the first word of the first three lines
                    SpannableString spannable = new SpannableString(str);
                    ForegroundColorSpan sfc = new ForegroundColorSpan(Color.YELLOW);
                    // indexOf returns -1 when there is no space, so a text without spaces makes
                    // setSpan throw and nothing is set.
                    spannable.setSpan(sfc, 0, str.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editText1.setText(spannable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    String paraTxt = editText3.getText().toString();

                    // Split the paragraph text into an array of words
                    String[] words = paraTxt.replace("\n", " ").split(" ");

                    // Highlighting first word
                    ForegroundColorSpan sfc = new ForegroundColorSpan(Color.YELLOW);

                    SpannableString spannable = new SpannableString(paraTxt);
                    spannable.setSpan(sfc, 0, words[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editText1.setText(spannable);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the multi-line branch, a failure here still fills editText1, just
                    // without highlighting.
                    editText1.setText(editText3.getText().toString());
                }
            }
        }
    }

    public final void refreshInputText() {
        if (myPrefs.isHighlightEnabled() && myPrefs.isWordHighlightEnabled()) {
            if (myPrefs.isCustomParaEnabled() && dataStore.countParas() > 0L) {
                // The no-argument Handler binds to the calling thread's Looper. Replacing the
                // field does not cancel runnables already posted on an earlier handler, so
                // repeated calls within 200 ms each run their own runnable.
                runHandler = new android.os.Handler();
                runHandler.postDelayed(new SentencePractRunnable(this, 7), 200L);
            } else {
                runHandler = new android.os.Handler();
                runHandler.postDelayed(new SentencePractRunnable(this, 8), 200L);
            }
        } else {

            if (myPrefs.isCustomParaEnabled() && dataStore.countParas() > 0L) {
                editText1.setText(editText3.getText().toString());
            } else {
                editText1.setText(editText3.getText().toString());
            }
        }
    }
}
