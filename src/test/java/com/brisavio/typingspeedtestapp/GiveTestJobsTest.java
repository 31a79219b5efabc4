/*
 * Robolectric tests for GiveTestActivity. A test is configured through the mode popup and the
 * options dialog, and text is typed into firstInput one character at a time. The tests check the
 * live stats views, the extras handed to TypingResultActivity and the number of history rows. In
 * applyPassage, applying options starts a new GiveTestActivity, which is built and idled for two
 * seconds so its passage loads. History is counted through a fresh QuizDatabaseHelper on the
 * application context.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import app.listeners.QuizDatabaseHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Typing test (GiveTestActivity): set up, type, submit by button, time-up, last word and back. */
@RunWith(RobolectricTestRunner.class)
public class GiveTestJobsTest {

    static GiveTestActivity openTest() {
        return AppStart.open(AppStart.home(), R.id.typing_test_button, GiveTestActivity.class);
    }

    /** From the mode label: picks the mode, opens the options dialog and returns it. */
    static Dialog setup(GiveTestActivity test, String mode) {
        // Clicking containerLayout shows the mode popup, and choosing a mode title opens the
        // options dialog, which is held in exitDialog.
        test.containerLayout.performClick();
        AppStart.pick(mode);
        assertTrue(test.exitDialog.isShowing());
        return test.exitDialog;
    }

    /** Picks the list's row in the options dialog, applies, and checks that the restarted test loads the passage the row shows. */
    static GiveTestActivity applyPassage(GiveTestActivity test, Dialog setup, int row) {
        setup.findViewById(R.id.learning_mode_option).performClick();
        // The built-in passage list is in confirmDialog, a second dialog opened from the
        // learning-mode option.
        ListView list = test.confirmDialog.findViewById(R.id.builtin_passage_list);
        String shown = list.getAdapter().getItem(row).toString();
        shadowOf(list).performItemClick(row);
        // The label shows the row index padded to two digits, so row 7 reads "passage 07" and row
        // 100 reads "passage 100".
        assertEquals(String.format("passage %02d", row), ((TextView) setup.findViewById(R.id.option_manual_label)).getText().toString());
        setup.findViewById(R.id.apply_options_button).performClick();
        // Apply starts a new GiveTestActivity instead of reloading the current one, so later
        // checks use the returned activity.
        GiveTestActivity run = AppStart.next(test, GiveTestActivity.class);
        AppStart.idle(2000);
        // The restarted test's levelInput holds the full text that the chosen row showed.
        assertEquals(shown, run.levelInput.getText().toString());
        return run;
    }

    @Test
    public void applyAsksForAPassageAndEachLevelLoadsTheRowShown() {
        GiveTestActivity test = openTest();
        Dialog setup = setup(test, "Practice Mode");
        // Apply with no passage chosen keeps the dialog open and starts no activity.
        setup.findViewById(R.id.apply_options_button).performClick();
        AppStart.idle(100);
        assertTrue(setup.isShowing());
        assertNull(shadowOf(test).getNextStartedActivity());
        // Rows 7, 60 and 100 are each tried from a newly opened test, because apply leaves the old
        // activity behind.
        for (int row : new int[] {7, 60, 100}) {
            applyPassage(test, setup, row);
            test = openTest();
            setup = setup(test, "Practice Mode");
        }
    }

    static long historyRows() {
        return new QuizDatabaseHelper(RuntimeEnvironment.getApplication()).countHistory();
    }

    @Test
    public void examTestSubmittedByButtonSavesHistoryAndShowsResult() {
        GiveTestActivity test = openTest();
        assertEquals("Exam Mode", test.modeLabel.getText().toString());
        test.startButton.performClick();
        AppStart.idle(2000);
        // In Exam Mode the start button turns into Submit once the test is running.
        assertEquals("Submit", test.startButton.getText().toString());
        String[] words = test.displayText.getText().toString().split(" ");
        // Four words with the third one wrong. Each space moves currentWordIndex on, so it ends at
        // 4.
        AppStart.type(test.firstInput, words[0] + " " + words[1] + " wrong " + words[3] + " ");
        assertEquals(4, test.currentWordIndex);
        AppStart.idle(88000);

        test.startButton.performClick();
        // Confirms the submit dialog, and the 600 ms idle lets the posted start of the result
        // screen run.
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        AppStart.idle(600);
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(TypingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("4", result.getStringExtra("total"));
        assertEquals("3", result.getStringExtra("correct"));
        assertEquals("1", result.getStringExtra("wrongWord"));
        // Three correct of four words gives 75 %.
        assertEquals("75 %", result.getStringExtra("accuracy"));
        assertEquals("2", result.getStringExtra("wpm"));
        assertEquals("yesExamM", result.getStringExtra("isExamM"));
        // Exactly one history row is written for this submit.
        assertEquals(1, historyRows());

        TypingResultActivity shown = Robolectric.buildActivity(TypingResultActivity.class, result).setup().get();
        assertEquals("3", TypingResultJobsTest.text(shown, R.id.correct_words_value));
        assertEquals("1", TypingResultJobsTest.text(shown, R.id.wrong_words_value));
        assertEquals("75 %", TypingResultJobsTest.text(shown, R.id.accuracy_result_value));
        assertEquals("2", TypingResultJobsTest.text(shown, R.id.speed_value));
        assertTrue(TypingResultJobsTest.text(shown, R.id.words_typed_value).startsWith("words=4;"));
    }

    @Test
    public void practiceTestSetUpForOneMinuteUpdatesStatsAndEndsAtTimeUp() {
        GiveTestActivity test = openTest();
        Dialog setup = setup(test, "Practice Mode");
        setup.findViewById(R.id.exam_mode_option).performClick();
        AppStart.pick("1 minute");
        assertEquals("1 minute", ((TextView) setup.findViewById(R.id.option_exam_mode_label)).getText().toString());
        GiveTestActivity run = applyPassage(test, setup, 5);
        assertEquals("Practice Mode", run.modeLabel.getText().toString());
        // defaultDuration carries the chosen duration into the restarted test.
        assertEquals("1 minute", run.defaultDuration);

        String[] words = run.levelInput.getText().toString().split(" ");
        assertTrue(run.displayText.getText().toString().startsWith(words[0] + " " + words[1]));
        AppStart.type(run.firstInput, words[0] + " " + words[1] + " wrong ");
        assertEquals("2", run.correctView.getText().toString());
        assertEquals("1", run.correctCountView.getText().toString());
        assertEquals("3", run.wordCountView.getText().toString());
        // Two correct of three words shows 66 %, not 67, so 66.67 is truncated.
        assertEquals("66 %", run.accuracyView.getText().toString());
        assertEquals("3", run.wpmView.getText().toString());

        // When the minute runs out the timer reads "Time Up!", and the result screen is started
        // without any submit press.
        AppStart.idle(60000);
        assertEquals("Time Up!", run.timerText.getText().toString());
        Intent result = shadowOf(run).getNextStartedActivity();
        assertEquals(TypingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2", result.getStringExtra("correct"));
        assertEquals("1", result.getStringExtra("wrongWord"));
        // The typed extra wraps the wrong word in a red HTML font tag.
        assertTrue(result.getStringExtra("typed").contains("<font color='red'>wrong</font>"));
        assertEquals(1, historyRows());
    }

    @Test
    public void lastWordOffersSubmitAndHistoryKeepsAtMost365Rows() {
        QuizDatabaseHelper db = new QuizDatabaseHelper(RuntimeEnvironment.getApplication());
        db.openWritableDatabase();
        // Seeds 365 older history rows before the test runs.
        for (int i = 0; i < 365; i++) {
            db.insertHistory("1", "1", "0", "100 %", "1", "old " + i);
        }
        GiveTestActivity test = openTest();
        GiveTestActivity run = applyPassage(test, setup(test, "Exam Mode"), 5);
        String passage = run.displayText.getText().toString();
        AppStart.type(run.firstInput, passage + " ");
        // Typing the passage and one space shows no dialog yet. One more space past the last word
        // brings up the last-word prompt.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        AppStart.type(run.firstInput, " ");
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have reached the last word of your paragraphs", shadowOf(last).getTitle().toString());
        // The prompt's neutral button submits the test.
        last.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppStart.idle(600);
        Intent result = shadowOf(run).getNextStartedActivity();
        // Every word of the passage counts as correct, giving 100 %.
        assertEquals(String.valueOf(passage.split(" ").length), result.getStringExtra("correct"));
        assertEquals("100 %", result.getStringExtra("accuracy"));
        // After this 366th result the count is still 365, so history holds at most 365 rows.
        assertEquals(365, historyRows());
    }

    @Test
    public void freeUserAskedForProAt15MinutesKeepsDuration() {
        GiveTestActivity test = openTest();
        // Typing before the test starts opens the options dialog rather than starting the test.
        AppStart.type(test.firstInput, "a");
        Dialog setup = test.exitDialog;
        assertTrue(setup.isShowing());
        TextView duration = setup.findViewById(R.id.option_exam_mode_label);
        String before = duration.getText().toString();
        setup.findViewById(R.id.exam_mode_option).performClick();
        AppStart.pick(R.id.minute_15);
        // For a free user, picking 15 minutes leaves the duration label unchanged and shows a pro
        // prompt. Its positive button starts SubscriptionActivity with cameFromWhichAct set to
        // "GiveTestAct".
        assertEquals(before, duration.getText().toString());
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        Intent pro = shadowOf(test).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), pro.getComponent().getClassName());
        assertEquals("GiveTestAct", pro.getStringExtra("cameFromWhichAct"));
    }

    @Test
    public void backAfterMoreThan20CharactersAsksToSubmitElseLeaves() {
        GiveTestActivity test = openTest();
        test.startButton.performClick();
        AppStart.idle(2000);
        // "the cat" is 7 characters, at most 20, so back finishes the activity.
        AppStart.type(test.firstInput, "the cat");
        test.onBackPressed();
        assertTrue(test.isFinishing());

        GiveTestActivity again = openTest();
        again.startButton.performClick();
        AppStart.idle(2000);
        // This text is 28 characters, over 20, so back shows a dialog with Continue as its neutral
        // button and submit as its positive one.
        AppStart.type(again.firstInput, "the cat sat on the warm mat ");
        again.onBackPressed();
        assertFalse(again.isFinishing());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Continue", ask.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(600);
        assertNotNull(shadowOf(again).getNextStartedActivity());
        assertEquals(1, historyRows());
    }

    @Test
    public void noBackspaceLocksOnlyBackspaceWhileHardwareLettersStillType() {
        GiveTestActivity test = openTest();
        Dialog setup = setup(test, "Practice Mode");
        setup.findViewById(R.id.no_backspace_check).performClick();
        GiveTestActivity run = applyPassage(test, setup, 5);
        // The no-backspace choice is saved in prefs as noBackMode.
        assertTrue(AppStart.prefs().getBoolean("noBackMode", false));

        // A hardware letter key sent through dispatchKeyEvent still types "a" and shows no dialog.
        run.firstInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        run.firstInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        assertEquals("a", run.firstInput.getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Delete is consumed, since dispatchKeyEvent returns true, but the text is unchanged and
        // the "Backspace is locked" dialog appears.
        assertTrue(run.firstInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("a", run.firstInput.getText().toString());
        assertEquals("Backspace is locked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void submitRightAfterTheWindowAdvancedShowsResult() {
        // Own text needs a pro user, so the home screen comes from OwnWordsJobsTest.proHome.
        MainActivity home = OwnWordsJobsTest.proHome();
        // Stores a five-line paragraph as entry 1 for the own-text list.
        new QuizDatabaseHelper(home).insertParagraph(1, "one two\nthree four\nfive six\nseven eight\nnine ten");
        GiveTestActivity test = AppStart.open(home, R.id.typing_test_button, GiveTestActivity.class);
        Dialog setup = setup(test, "Practice Mode");
        ((CheckBox) setup.findViewById(R.id.own_text_check)).setChecked(true);
        setup.findViewById(R.id.learning_mode_option).performClick();
        // The own-text passage list is in alertDialog, and its row 0 is clicked directly through
        // the ListView.
        ListView passages = test.alertDialog.findViewById(R.id.custom_passage_list);
        passages.performItemClick(null, 0, passages.getAdapter().getItemId(0));
        setup.findViewById(R.id.apply_options_button).performClick();
        GiveTestActivity run = AppStart.next(test, GiveTestActivity.class);
        AppStart.idle(2000);
        // Only three lines are shown at a time, each ending with a newline.
        assertEquals("one two\nthree four\nfive six\n", run.displayText.getText().toString());

        AppStart.type(run.firstInput, "one two three four five six ");
        // After the six words of the first three lines, the window moves to the remaining two
        // lines. answerInput still holds "six", the last word typed.
        assertEquals("seven eight\nnine ten", run.displayText.getText().toString());
        assertEquals("six", run.answerInput.getText().toString());
        run.startButton.performClick();
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        AppStart.idle(600);
        Intent result = shadowOf(run).getNextStartedActivity();
        assertNotNull("no result screen started", result);
        assertEquals(TypingResultActivity.class.getName(), result.getComponent().getClassName());
        // Submitting right after the window moved still counts all six words as correct and writes
        // one history row.
        assertEquals("6", result.getStringExtra("correct"));
        assertEquals(1, historyRows());
    }
}
