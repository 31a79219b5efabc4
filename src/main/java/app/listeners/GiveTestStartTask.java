package app.listeners;

import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.util.AppHelpers;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the delayed start of a typing test. Modes 0 and 4 start five-minute timers, 1 ten, 2
 * fifteen, 3 twenty, any other one minute; mode 5 only redraws the preview.
 */
public final class GiveTestStartTask implements Runnable {

    public final int mode;
    public final GiveTestActivity activity; // Reference to the parent GiveTestActivity

    public GiveTestStartTask(GiveTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                // Refresh the preview text and highlight the first word
                GiveTestActivity a = this.activity;
                a.syncPreviewText();
                a.highlightFirstWord();

                // Start the countdown unless the flag is already set
                if (!a.started) {
                    // The flag check keeps a repeated run from starting a second timer. The last
                    // argument differs per duration (2 here).
                    a.breakTimer = new GiveTestCountDownTimer(a, a.fiveMinutesMillis, 2).start();
                }

                // Cancel pending callbacks on the start handler
                if (a.startHandler != null) {
                    // removeCallbacksAndMessages(null) drops every pending runnable and message on
                    // startHandler, not just this task.
                    a.startHandler.removeCallbacksAndMessages(null);
                }

                a.showToast("Test started for " + a.defaultDuration);
                break;
            }
            case 1: {
                // Refresh the preview text and highlight the first word
                GiveTestActivity a = this.activity;
                a.syncPreviewText();
                a.highlightFirstWord();

                // Start the countdown unless the flag is already set
                if (!a.fourthModeActive) {
                    a.fourthTimer = new GiveTestCountDownTimer(a, a.tenMinutesMillis, 3).start();
                }

                // Cancel pending callbacks on the start handler
                if (a.startHandler != null) {
                    a.startHandler.removeCallbacksAndMessages(null);
                }

                a.showToast("Test started for " + a.defaultDuration);
                break;
            }
            case 2: {
                // Refresh the preview text and highlight the first word
                GiveTestActivity a = this.activity;
                a.syncPreviewText();
                a.highlightFirstWord();

                // Start the countdown unless the flag is already set
                if (!a.fifthModeActive) {
                    a.fifthTimer = new GiveTestCountDownTimer(a, a.fifteenMinutesMillis, 4).start();
                }

                // Cancel pending callbacks on the start handler
                if (a.startHandler != null) {
                    a.startHandler.removeCallbacksAndMessages(null);
                }

                a.showToast("Test started for " + a.defaultDuration);
                break;
            }
            case 3: {
                // Refresh the preview text and highlight the first word
                GiveTestActivity a = this.activity;
                a.syncPreviewText();
                a.highlightFirstWord();

                // Start the countdown unless the flag is already set
                if (!a.isStarted) {
                    a.finishTimer = new GiveTestCountDownTimer(a, a.twentyMinutesMillis, 5).start();
                }

                // Cancel pending callbacks on the start handler
                if (a.startHandler != null) {
                    a.startHandler.removeCallbacksAndMessages(null);
                }

                a.showToast("Test started for " + a.defaultDuration);
                break;
            }
            case 4: {
                // Refresh the preview text and highlight the first word
                GiveTestActivity a = this.activity;
                a.syncPreviewText();
                a.highlightFirstWord();

                // Start the countdown unless the flag is already set
                if (!a.started) {
                    // Identical to mode 0, including the same flag and timer field.
                    a.breakTimer = new GiveTestCountDownTimer(a, a.fiveMinutesMillis, 2).start();
                }

                // Cancel pending callbacks on the start handler
                if (a.startHandler != null) {
                    a.startHandler.removeCallbacksAndMessages(null);
                }

                a.showToast("Test started for " + a.defaultDuration);
                break;
            }
            case 5: {
                // Only take the first three lines when there are more than two
                if (this.activity.levelInput.getLineCount() > 2) {
                    // Any failure here is only logged, so the clock handler below is still
                    // cleared.
                    try {
                        // Collect the text of every laid-out line
                        List<CharSequence> substrings = new ArrayList<>();
                        GiveTestActivity a = this.activity;

                        for (int i = 0; i < a.levelInput.getLineCount(); i++) {
                            int lineStart = a.levelInput.getLayout().getLineStart(i);
                            int lineEnd = a.levelInput.getLayout().getLineEnd(i);
                            // getLineEnd includes a line's trailing space or newline, so joined
                            // lines keep their separators, e.g. "the cat " + "sat on " + "a mat "
                            // gives "the cat sat on a mat ".
                            substrings.add(a.levelInput.getText().subSequence(lineStart, lineEnd));
                        }

                        // Join the first three lines into a single string
                        String result = "" + substrings.get(0) + substrings.get(1) + substrings.get(2);

                        SpannableString spannableString = new SpannableString(result);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);

                        // Use yellow instead of black when highlighting is enabled
                        if (a.settings.isHighlightEnabled()) {
                            colorSpan = new ForegroundColorSpan(Color.YELLOW);
                        }

                        // Style first token up to the first whitespace marker
                        int wordEnd = AppHelpers.firstWordEnd(result);
                        spannableString.setSpan(colorSpan, 0, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        a.displayText.setText(spannableString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Normalize line breaks ahead of splitting off the first word
                        GiveTestActivity a = this.activity;
                        String input = a.levelInput.getText().toString();
                        // Newlines become spaces first, so a first line without a space still
                        // yields one word. For example, "hello\nworld" gives "hello", highlighted
                        // 0 to 5 in the full text.
                        input = input.replace("\n", " ").split(" ")[0];
                        // This branch always uses yellow, whatever the highlight setting.
                        ForegroundColorSpan s = new ForegroundColorSpan(Color.YELLOW);
                        SpannableString spannableString = new SpannableString(a.levelInput.getText().toString());
                        spannableString.setSpan(s, 0, input.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        a.displayText.setText(spannableString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Cancel pending callbacks on the clock handler
                Handler clockHandler = this.activity.clockHandler;
                if (clockHandler != null) {
                    // Runs after both branches and clears everything pending on clockHandler.
                    clockHandler.removeCallbacksAndMessages(null);
                }
                break;
            }
            default: {
                GiveTestActivity a = this.activity;
                // Refresh the preview text and highlight the first word
                a.syncPreviewText();
                a.highlightFirstWord();

                // Start the countdown unless the flag is already set
                if (!a.firstModeActive) {
                    // One-minute timer with last argument 0, guarded by firstModeActive like the
                    // other modes' flags.
                    a.firstTimer = new GiveTestCountDownTimer(a, a.oneMinuteMillis, 0).start();
                }

                // Cancel pending callbacks on the start handler
                if (a.startHandler != null) {
                    a.startHandler.removeCallbacksAndMessages(null);
                }

                a.showToast("Test started for " + a.defaultDuration);
                break;
            }
        }
    }
}
