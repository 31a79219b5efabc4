/*
 * Drives a character practice session from the input field. On the first change of a session, the
 * text watcher resets the counters and starts the timer. Each change then records the input
 * through CharPractActivity and shows the next random character. After each change, Practice Mode
 * also refreshes the speed figure. All state lives on the shared activity (busy, practiceRunning,
 * totalChars, startTime). The mode is read from the text of modeView, so the label strings must
 * match exactly.
 */
package app.listeners;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import com.brisavio.typingspeedtestapp.CharPractActivity;

final public class CharPractTextWatcher implements TextWatcher
{
    public final CharPractActivity activity;

    public CharPractTextWatcher(CharPractActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        try
        {
            CharPractActivity a = activity;

            // When the highlight preference is on, the target field turns yellow as soon as
            // anything is typed.
            if (a.prefs.getHighlightMode())
            {
                a.targetEdit.setTextColor(Color.YELLOW);
            }

            if (a.modeView.getText().toString().equals("Learning Mode"))
            {
                // busy marks a started session. While it is false the counters reset, so the first
                // change of each session counts from zero.
                if (!a.busy)
                {
                    a.totalChars = 0;
                    a.correctCount = 0;

                    // The timer is started only once per run. startTime is read right after start
                    // so that afterTextChanged measures elapsed time from the timer's base.
                    if (!a.practiceRunning)
                    {
                        a.timer.setBase(SystemClock.elapsedRealtime());
                        a.timer.start();
                        a.startTime = a.timer.getBase();
                        a.practiceRunning = true;
                    }
                    a.busy = true;
                    a.learningRunning = true;

                    a.actionButton.setText("Submit");
                    a.showToast("Session in Learning Mode is started. You can type now");
                }
            }
            else if (a.modeView.getText().toString().equals("Practice Mode"))
            {
                if (!a.busy)
                {
                    a.totalChars = 0;
                    a.correctCount = 0;

                    if (!a.practiceRunning)
                    {
                        a.timer.setBase(SystemClock.elapsedRealtime());
                        a.timer.start();
                        a.startTime = a.timer.getBase();
                        a.practiceRunning = true;
                    }
                    a.busy = true;

                    a.actionButton.setText("Submit");
                    a.showToast("Session in Practice Mode is started. You can type now");
                }
            }

            // Any label other than Learning Mode, Practice Mode included, records the input as
            // practice.
            if (a.modeView.getText().toString().equals("Learning Mode"))
            {
                CharPractActivity.recordLearningInput(a);
            }
            else
            {
                CharPractActivity.recordPracticeInput(a);
            }
            a.showRandomChar();
        }
        catch (Exception e)
        {
            // Exceptions are printed and swallowed, so a failure inside the activity does not
            // escape the text callback.
            e.printStackTrace();
        }
    }

    @Override
    final public void afterTextChanged(Editable s)
    {
        if (activity.practiceRunning)
        {
            try
            {
                if (activity.modeView.getText().toString().equals("Practice Mode"))
                {
                    // Elapsed time goes from milliseconds to minutes. For example, 120000 ms
                    // becomes 2.0, and 150 characters over that span give a figure of 75.
                    final double elapsedMs = SystemClock.elapsedRealtime() - activity.startTime;
                    activity.elapsedTime = elapsedMs / 1000.0 / 60.0;

                    final int wpm = (int) (activity.totalChars / activity.elapsedTime);

                    // In the first minute the raw character count is shown instead of a rate. For
                    // example, 25 characters after 30 seconds shows 25 rather than 50. Both
                    // branches show at least 1.
                    if (elapsedMs <= 60000.0)
                    {
                        if (activity.totalChars < 1)
                        {
                            activity.wpmView.setText("1");
                        }
                        else
                        {
                            activity.wpmView.setText("" + activity.totalChars);
                        }
                    }
                    else
                    {
                        if (wpm < 1)
                        {
                            activity.wpmView.setText("1");
                        }
                        else
                        {
                            activity.wpmView.setText("" + wpm);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
