/*
 * Drives the sentence-practice screen under Robolectric the way a user would, and checks the
 * extras it hands to TypingResultActivity. Practice sessions start straight from the screen opened
 * off home. Other sessions go through setUp, which picks a mode, an optional exam duration and a
 * passage, then returns the new activity instance those options start; later steps must use that
 * returned instance. typeThreeWords types two matching words and one that differs, which is why
 * submit can assert the fixed counts 3, 2 and 1. Several tests then check through GiveTestJobsTest
 * that exactly one history row was saved.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sentence practice (SentencePractActivity): practice, learning and exam sessions end in a result. */
@RunWith(RobolectricTestRunner.class)
public class SentencePractJobsTest {

    static SentencePractActivity open() {
        return AppStart.open(AppStart.home(), R.id.sentence_practice_button, SentencePractActivity.class);
    }

    /** Picks the mode from the mode label, then optionally a duration, then passage 05, and applies. */
    static SentencePractActivity setUp(SentencePractActivity s, String mode, String duration) {
        // Tapping the start layout opens the mode picker, and the entry is chosen by its visible
        // label.
        s.startLayout.performClick();
        AppStart.pick(mode);
        // The options dialog opened after the pick is held in pauseDialog and must be showing
        // before its options can be clicked.
        Dialog options = s.pauseDialog;
        assertTrue(options.isShowing());
        if (duration != null) {
            // Only an exam needs a duration: this option opens a second picker, whose entry is
            // again chosen by label, e.g. "1 minute".
            options.findViewById(R.id.exam_mode_option).performClick();
            AppStart.pick(duration);
        }
        // Clicking this option fills the built-in passage list in confirmDialog; it is clicked for
        // exam mode too, since the passage is chosen there.
        options.findViewById(R.id.learning_mode_option).performClick();
        ListView list = s.confirmDialog.findViewById(R.id.builtin_passage_list);
        // The label of item 5 is read before the click so the passage shown in the started session
        // can be compared with it.
        String shown = list.getAdapter().getItem(5).toString();
        shadowOf(list).performItemClick(5);
        options.findViewById(R.id.apply_options_button).performClick();
        // Applying starts a fresh SentencePractActivity; two seconds of idling let it put the
        // passage into extraInput, and the assertion fails if a different passage loaded.
        SentencePractActivity run = AppStart.next(s, SentencePractActivity.class);
        AppStart.idle(2000);
        assertEquals(shown, run.extraInput.getText().toString());
        return run;
    }

    static void typeThreeWords(SentencePractActivity s) {
        String[] words = s.extraInput.getText().toString().split(" ");
        // Each word is followed by a space so it counts as finished; the two tokens copied from
        // the passage match and the literal third word is counted wrong, giving total 3, correct
        // 2, wrong 1.
        AppStart.type(s.examInput, words[0] + " " + words[1] + " wrong ");
    }

    static Intent submit(SentencePractActivity s) {
        s.submitButton.performClick();
        // Submit asks for confirmation first; the positive button is pressed, then one second of
        // idling lets the result activity start before it is read.
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        AppStart.idle(1000);
        Intent result = shadowOf(s).getNextStartedActivity();
        assertEquals(TypingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("3", result.getStringExtra("total"));
        assertEquals("2", result.getStringExtra("correct"));
        assertEquals("1", result.getStringExtra("wrongWord"));
        return result;
    }

    @Test
    public void practiceStartedAndSubmittedByButtonSavesHistory() {
        SentencePractActivity s = open();
        assertEquals("Practice Mode", s.modeLabel.getText().toString());
        s.submitButton.performClick();
        AppStart.idle(2000);
        // Practice mode needs no setup: starting it straight away gives the default five-minute
        // duration, and the button then reads Submit.
        assertEquals("5 minutes", s.durationLabel);
        assertEquals("Submit", s.submitButton.getText().toString());
        // 2 s plus 29 s puts about 31 s on the clock at submission, so timeTaken is checked as
        // about 0.5 minute within 0.02 (31/60 ≈ 0.517).
        AppStart.idle(29000);
        typeThreeWords(s);
        Intent result = submit(s);
        // 2 correct of 3 is 66.67 %, sent as 66 %, i.e. cut down rather than rounded.
        assertEquals("66 %", result.getStringExtra("accuracy"));
        assertEquals(0.5, Double.parseDouble(result.getStringExtra("timeTaken")), 0.02);
        assertEquals(1, GiveTestJobsTest.historyRows());
    }

    @Test
    public void learningSessionIsUntimedAndSendsNoSpeed() {
        SentencePractActivity run = setUp(open(), "Learning Mode", null);
        assertEquals("Learning Mode", run.modeLabel.getText().toString());
        // A learning session counts as started as soon as setUp returns, without pressing start.
        assertTrue(run.isPracticeDone);
        typeThreeWords(run);
        // The correct count updates while typing, before any submit.
        assertEquals("2", run.correctCountText.getText().toString());
        // Thirty minutes of idling show that nothing ends an untimed session, and submit still
        // gives the usual counts.
        AppStart.idle(30 * 60000);
        Intent result = submit(run);
        assertEquals("yesLearningA", result.getStringExtra("isLearningActivity"));
        assertEquals("n/a", result.getStringExtra("wpm"));
        assertEquals("n/a", result.getStringExtra("accuracy"));
        // No timeTaken extra is sent at all, while speed and accuracy are sent as "n/a".
        assertNull(result.getStringExtra("timeTaken"));
    }

    @Test
    public void examOfOneMinuteEndsAtTimeUp() {
        SentencePractActivity run = setUp(open(), "Exam Mode", "1 minute");
        assertEquals("Exam Mode", run.modeLabel.getText().toString());
        assertEquals("1 minute", run.durationLabel);
        typeThreeWords(run);
        // There is no submit: idling the full minute after typing lets the exam end by itself and
        // start the result screen with the counts typed so far.
        AppStart.idle(60000);
        Intent result = shadowOf(run).getNextStartedActivity();
        assertEquals(TypingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("yesExamM", result.getStringExtra("isExamM"));
        assertEquals("2", result.getStringExtra("correct"));
        assertEquals("1", result.getStringExtra("wrongWord"));
        assertEquals(1, GiveTestJobsTest.historyRows());
    }

    @Test
    public void noBackspaceLocksOnlyBackspaceWhileHardwareLettersStillType() {
        // The noBackMode preference is committed before the screen opens so it is in place at
        // start.
        AppStart.prefs().edit().putBoolean("noBackMode", true).commit();
        SentencePractActivity s = open();
        s.submitButton.performClick();
        AppStart.idle(2000);
        // A hardware key goes through dispatchKeyEvent, with both down and up sent as a real
        // keyboard would send them.
        s.examInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        s.examInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        assertEquals("a", s.examInput.getText().toString());
        // DEL is consumed (dispatch returns true) but leaves the text as it was, and an alert
        // titled "Backspace is locked" is shown instead.
        assertTrue(s.examInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("a", s.examInput.getText().toString());
        assertEquals("Backspace is locked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void learningSessionSubmittedWithNoWordTypedStillShowsResult() {
        SentencePractActivity run = setUp(open(), "Learning Mode", null);
        // Submitting straight after setUp, with nothing typed, still starts the result screen with
        // total "0" and saves one history row.
        run.submitButton.performClick();
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        AppStart.idle(1000);
        Intent result = shadowOf(run).getNextStartedActivity();
        assertNotNull("no result screen started", result);
        assertEquals(TypingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("0", result.getStringExtra("total"));
        assertEquals("yesLearningA", result.getStringExtra("isLearningActivity"));
        assertEquals(1, GiveTestJobsTest.historyRows());
    }
}
