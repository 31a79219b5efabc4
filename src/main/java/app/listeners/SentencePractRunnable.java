/*
 * Runnable for SentencePractActivity whose kind picks one of several start-up steps. Kinds 0 to 6
 * highlight the first line, start a PracticeCountDown for a matching duration unless its guard
 * flag is set, drop pending countdownHandler callbacks and toast the duration label. Kinds 7 and 8
 * copy extraInput into originalField with its first word in yellow, then clear delayHandler. Any
 * other kind starts the elapsed-time chronometer once.
 */
package app.listeners;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.util.AppHelpers;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

import java.util.ArrayList;

// Delayed setup actions (highlight the first line and start timers)
public final class SentencePractRunnable implements Runnable
{
	public final SentencePractActivity activity;
	public final int kind;

	public SentencePractRunnable(SentencePractActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		switch (this.kind)
		{
			// Each kind stores its timer in its own activity field and passes its kind as the
			// countdown's last argument. Kind 6 is the exception: it reuses kind 2's guard, field,
			// duration and id 2.
			case 0:
				SentencePractActivity act = this.activity;
				// Highlighting and the toast happen even when the guard flag is already true and
				// no new timer is created.
				act.highlightFirstLine();
				// Start the practice timer if not already started
				if (!act.isPaused) act.practiceTimer=new PracticeCountDown(act, act.limitOneMinute, 0).start();
				// Clear pending countdownHandler messages
				if (act.countdownHandler != null) act.countdownHandler.removeCallbacksAndMessages(null);
				// durationLabel is read when this runs, so the activity must set it beforehand or
				// the toast shows a stale or null label.
				act.showToast("Test started for " + act.durationLabel);
				break;
			case 1:
				SentencePractActivity act1 = this.activity;
				act1.highlightFirstLine();
				if (!act1.hasStarted) act1.sentenceTimer=new PracticeCountDown(act1, act1.limitTwoMinutes, 1).start();
				if (act1.countdownHandler != null) act1.countdownHandler.removeCallbacksAndMessages(null);
				act1.showToast("Test started for " + act1.durationLabel);
				break;
			case 2:
				SentencePractActivity act2 = this.activity;
				act2.highlightFirstLine();
				// Start the timer if not already started
				if (!act2.hintShown) act2.hintTimer=new PracticeCountDown(act2, act2.fiveMinutesMillis, 2).start();
				// Clear pending countdownHandler messages
				if (act2.countdownHandler != null) act2.countdownHandler.removeCallbacksAndMessages(null);
				act2.showToast("Test started for " + act2.durationLabel);
				break;
			case 3:
				SentencePractActivity act3 = this.activity;
				act3.highlightFirstLine();
				// Start the practice timer if not already started
				if (!act3.isFinished) act3.finishTimer=new PracticeCountDown(act3, act3.limitMs, 3).start();
				// Clear pending countdownHandler messages
				if (act3.countdownHandler != null) act3.countdownHandler.removeCallbacksAndMessages(null);
				act3.showToast("Test started for " + act3.durationLabel);
				break;
			case 4:
				SentencePractActivity act4 = this.activity;
				act4.highlightFirstLine();
				if (!act4.completed) act4.breakTimer=new PracticeCountDown(act4, act4.extendedLimitMs, 4).start();
				if (act4.countdownHandler != null) act4.countdownHandler.removeCallbacksAndMessages(null);
				act4.showToast("Test started for " + act4.durationLabel);
				break;
			case 5:
				SentencePractActivity act5 = this.activity;
				act5.highlightFirstLine();
				if (!act5.isRestarted) act5.idleTimer=new PracticeCountDown(act5, act5.durationMillis, 5).start();
				if (act5.countdownHandler != null) act5.countdownHandler.removeCallbacksAndMessages(null);
				act5.showToast("Test started for " + act5.durationLabel);
				break;
			case 6:
				SentencePractActivity act6 = this.activity;
				act6.highlightFirstLine();
				// Start the timer if not already started
				if (!act6.hintShown) act6.hintTimer=new PracticeCountDown(act6, act6.fiveMinutesMillis, 2).start();
				// Clear pending countdownHandler messages
				if (act6.countdownHandler != null) act6.countdownHandler.removeCallbacksAndMessages(null);
				act6.showToast("Test started for " + act6.durationLabel);
				break;
			case 7:
				// Line count comes from the layout, so wrapped lines count too: a single paragraph
				// that wraps into five lines takes this branch.
				if (this.activity.extraInput.getLineCount() > 2)
				{
					try
					{
						ArrayList<CharSequence> textLines = new ArrayList<>();
						int TotalLines = this.activity.extraInput.getLineCount();
						// Collects each visual line's text from the layout's start and end
						// offsets. An end offset includes a trailing newline, so joining the lines
						// keeps the original breaks. If getLayout() returns null, the exception is
						// caught and originalField keeps its old text.
						for (int i = 0; i < TotalLines; i++)
						{
							int lineStart = this.activity.extraInput.getLayout().getLineStart(i);
							int lineEnd = this.activity.extraInput.getLayout().getLineEnd(i);
							CharSequence subString = this.activity.extraInput.getText().subSequence(lineStart, lineEnd);
							textLines.add(subString);
						}

						CharSequence line0 = textLines.get(0);
						CharSequence line1 = textLines.get(1);
						CharSequence line2 = textLines.get(2);
						String firstThreeLines = line0 + "" + line1 + line2;
						SpannableString ss = new SpannableString(firstThreeLines);
						// Newlines count as word breaks. If the three lines have no break at all,
						// the whole of them is coloured.
						int wordEnd = AppHelpers.firstWordEnd(firstThreeLines);
						ss.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, wordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						this.activity.originalField.setText(ss);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					// With two lines or fewer the whole text is shown. The first word is found by
					// turning newlines into spaces and splitting on single spaces. For example,
					// "the cat\nsat" gives "the", so characters 0 to 3 turn yellow.
					try
					{
						String String = this.activity.extraInput.getText().toString();
						String firstWord = String.replace("\n", " ").split(" ")[0];
						ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
						SpannableString string = new SpannableString(String);
						string.setSpan(foregroundColorSpan, 0, firstWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						this.activity.originalField.setText(string);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				// Drops every pending callback and message on delayHandler, whether or not the
				// colouring above succeeded.
				if (this.activity.delayHandler != null) this.activity.delayHandler.removeCallbacksAndMessages(null);
				break;
			case 8:
				// Kind 8 repeats kind 7 step for step.
				if (this.activity.extraInput.getLineCount() > 2)
				{
					try
					{
						ArrayList<CharSequence> textLines = new ArrayList<>();
						int TotalLines = this.activity.extraInput.getLineCount();
						for (int i = 0; i < TotalLines; i++)
						{
							int lineStart = this.activity.extraInput.getLayout().getLineStart(i);
							int lineEnd = this.activity.extraInput.getLayout().getLineEnd(i);
							CharSequence subString = this.activity.extraInput.getText().subSequence(lineStart, lineEnd);
							textLines.add(subString);
						}

						CharSequence line0 = textLines.get(0);
						CharSequence line1 = textLines.get(1);
						CharSequence line2 = textLines.get(2);
						String firstThreeLines = line0 + "" + line1 + line2;
						SpannableString ss = new SpannableString(firstThreeLines);
						int wordEnd = AppHelpers.firstWordEnd(firstThreeLines);
						ss.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, wordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						this.activity.originalField.setText(ss);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					try
					{
						String String = this.activity.extraInput.getText().toString();
						String firstWord = String.replace("\n", " ").split(" ")[0];
						ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
						SpannableString string = new SpannableString(String);
						string.setSpan(foregroundColorSpan, 0, firstWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						this.activity.originalField.setText(string);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				if (this.activity.delayHandler != null) this.activity.delayHandler.removeCallbacksAndMessages(null);
				break;
			default:
				// Starts the learning session only once. When completed2 is already true the
				// whole block is skipped, so the timer is never restarted.
				SentencePractActivity act9 = this.activity;
				if (!act9.completed2) {
					act9.timer.setBase(SystemClock.elapsedRealtime());
					act9.timer.start();
					// elapsedTime receives the chronometer base, which is an elapsedRealtime
					// timestamp rather than a duration.
					act9.elapsedTime = act9.timer.getBase();
					act9.isShowingAd = true;
					act9.completed2 = true;
					act9.highlightFirstLine();

					// Cleared after highlighting, so pending countdownHandler work cannot start a
					// second session.
					if (act9.countdownHandler != null) act9.countdownHandler.removeCallbacksAndMessages(null);

					act9.showToast("Learning session started");
				}
		}
	}
}
