/*
 * Runnable for GiveTestActivity: action 0 refreshes the highlighted preview text, and any other
 * action starts the test. Action 0 copies the first three laid-out lines of levelInput into
 * displayText, colours their first word, then clears clockHandler's queued callbacks. The other
 * action syncs the preview and highlights the first word. It then starts a GiveTestCountDownTimer
 * over twoMinutesMillis unless isRunning is already true, clears startHandler's queue, and shows a
 * toast naming defaultDuration.
 */
package app.listeners;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.util.AppHelpers;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

import java.util.ArrayList;

public final class GiveTestRunnable implements Runnable {
    public final int action;
    public final GiveTestActivity activity;

    public GiveTestRunnable(GiveTestActivity giveTestActivity, int i) {
        this.action = i;
        this.activity = giveTestActivity;
    }

    @Override
    public final void run() {
        int lineIndex = 0;
        switch (this.action) {
            case 0:
                GiveTestActivity giveTestActivity = this.activity;
                // More than two laid-out lines means indexes 0, 1 and 2 below exist. With two or
                // fewer, the else branch uses the whole text.
                if (giveTestActivity.levelInput.getLineCount() > 2) {
                    try {
                        ArrayList arrayList = new ArrayList();
                        int lineCount = giveTestActivity.levelInput.getLineCount();
                        while (lineIndex < lineCount) {
                            // Bounds come from the view's Layout, so each entry is a wrapped
                            // visual row rather than a newline-separated piece, and the end offset
                            // includes the row's trailing space or newline.
                            int lineStart = giveTestActivity.levelInput.getLayout().getLineStart(lineIndex);
                            int lineEnd = giveTestActivity.levelInput.getLayout().getLineEnd(lineIndex);
                            arrayList.add(giveTestActivity.levelInput.getText().subSequence(lineStart, lineEnd));
                            lineIndex++;
                        }
                        // Only the first three rows are kept, joined with no separator, so the
                        // rows' own trailing spaces keep the words apart. Example: rows "the cat
                        // ", "sat on " and "a mat " give "the cat sat on a mat ".
                        String str = "" + arrayList.get(0) + arrayList.get(1) + arrayList.get(2);
                        SpannableString spannableString = new SpannableString(str);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                        // The span is black by day and yellow when settings report night mode. The
                        // two-line branch below always uses yellow.
                        if (giveTestActivity.settings.getNightTm()) {
                            foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
                        }
                        // Newlines count as word breaks. If the three lines have no break at all,
                        // the whole of them is coloured.
                        int wordEnd = AppHelpers.firstWordEnd(str);
                        spannableString.setSpan(foregroundColorSpan, 0, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        giveTestActivity.displayText.setText(spannableString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String string = giveTestActivity.levelInput.getText().toString();
                        // Newlines become spaces before the split, so the first word ends at the
                        // first space or newline. Example: "hello world" colours "hello", offsets
                        // 0 to 5.
                        String str2 = string.replace("\n", " ").split(" ")[0];
                        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.YELLOW);
                        SpannableString spannableString2 = new SpannableString(string);
                        spannableString2.setSpan(foregroundColorSpan2, 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        giveTestActivity.displayText.setText(spannableString2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                Handler handler = giveTestActivity.clockHandler;
                if (handler != null) {
                    // A null token removes every callback and message still queued on
                    // clockHandler.
                    handler.removeCallbacksAndMessages(null);
                }
                break;
            default:
                GiveTestActivity giveTestActivity2 = this.activity;
                int state = GiveTestActivity.DEFAULT_STATE;
                giveTestActivity2.syncPreviewText();
                giveTestActivity2.highlightFirstWord();
                // isRunning stops a second timer from starting. When it is true, the existing
                // timer keeps running and secondTimer is not replaced.
                if (!giveTestActivity2.isRunning) {
                    // CountDownTimer.start returns the same timer, which is stored in secondTimer
                    // so the activity can reach it later.
                    CountDownTimer countDownTimerStart = new GiveTestCountDownTimer(giveTestActivity2, giveTestActivity2.twoMinutesMillis, 1).start();
                    giveTestActivity2.secondTimer = countDownTimerStart;
                }
                Handler handler2 = giveTestActivity2.startHandler;
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                }
                giveTestActivity2.showToast("Test started for " + giveTestActivity2.defaultDuration);
                break;
        }
    }
}
