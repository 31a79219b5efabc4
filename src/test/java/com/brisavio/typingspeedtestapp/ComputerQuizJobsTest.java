/*
 * Robolectric tests that drive ComputerQuizActivity through its public fields and views. The
 * helpers open the quiz from a freshly started home screen and pick a time and a set in the
 * full-screen dialog through popup menus. They read answers, saved choices and history rows
 * straight from the quiz's database. The helpers rely on quiz rows keyed by _id from 1, on ansT
 * holding a zero-based option index, and on 20 questions per set.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The computer quiz from the home screen: set-up, answering, the three ways to submit, and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ComputerQuizJobsTest {

    static ComputerQuizActivity openQuiz() {
        // Goes through SplashActivity and MainActivity first, so every test starts from a new home
        // screen and a new quiz activity.
        return AppStart.open(AppStart.home(), R.id.computer_quiz_button, ComputerQuizActivity.class);
    }

    /** Start, then in the full-screen dialog choose the time and the set. */
    static void choose(ComputerQuizActivity quiz, int timeId, int setId) {
        // The dialog is opened by nextButton, so choose works only while that button is visible:
        // before a set loads or after a result.
        assertTrue(quiz.nextButton.isShown());
        quiz.nextButton.performClick();
        quiz.fullScreenDialog.findViewById(R.id.first_choice_layout).performClick();
        // Each box click opens a popup menu, and pick(int) clicks the item with that menu id in
        // the popup shown last.
        AppStart.pick(timeId);
        quiz.fullScreenDialog.findViewById(R.id.second_choice_layout).performClick();
        AppStart.pick(setId);
    }

    static void ok(ComputerQuizActivity quiz) {
        quiz.fullScreenDialog.findViewById(R.id.choice_ok_button).performClick();
        // One second of looper time lets the set load and the countdown tick once, which is why a
        // 5-minute quiz then reads 04:59.
        AppStart.idle(1000);
    }

    /** ansT of each row of a set, in row order. */
    static String[] answers(ComputerQuizActivity quiz, int set) {
        // Sized for the 20 questions of a set. A set with more rows would throw
        // ArrayIndexOutOfBoundsException, and one with fewer leaves trailing nulls.
        String[] answers = new String[20];
        // The set number is appended to the table name, so set 4 reads quizTable4, in _id order.
        try (Cursor c = quiz.dbHelper.getReadableDatabase().rawQuery("SELECT ansT FROM quizTable" + set + " ORDER BY _id", null)) {
            for (int i = 0; c.moveToNext(); i++) answers[i] = c.getString(0);
        }
        return answers;
    }

    static String chosen(ComputerQuizActivity quiz, int set, int row) {
        // Reads the saved option of a single question. After a re-attempt the test expects an
        // empty string here.
        try (Cursor c = quiz.dbHelper.getReadableDatabase().rawQuery("SELECT qChosenOp FROM quizTable" + set + " WHERE _id = " + row, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    static void tapOption(ComputerQuizActivity quiz, String option) {
        // The option string is used as the child index in optionGroup, so answer "2" clicks the
        // third radio button.
        quiz.optionGroup.getChildAt(Integer.parseInt(option)).performClick();
    }

    static String wrong(String answer) {
        // Maps "0" to "1" and any other answer to "0", which always gives a different option
        // index.
        return answer.equals("0") ? "1" : "0";
    }

    /** Answers question 1 right and question 2 wrong, leaving 18 unanswered. */
    static void answerRightThenWrong(ComputerQuizActivity quiz, int set) {
        String[] ans = answers(quiz, set);
        // Question 1 is answered on the first screen, and nextButton moves to question 2 before
        // the wrong option is tapped.
        tapOption(quiz, ans[0]);
        quiz.nextButton.performClick();
        tapOption(quiz, wrong(ans[1]));
    }

    static String[] historyRow(ComputerQuizActivity quiz, String testN) {
        try (Cursor c = quiz.dbHelper.getReadableDatabase().rawQuery(
                "SELECT tQuestions, correct, wrong, qSkipped, tMarks, count(*) FROM quizHistTable WHERE testN = ?", new String[]{testN})) {
            c.moveToFirst();
            // The order is answered, correct, wrong, skipped, marks, row count.
            return new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)};
        }
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(android.app.Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void startsTheChosenSetWithTheChosenTime() {
        ComputerQuizActivity quiz = openQuiz();
        quiz.nextButton.performClick();
        // OK before a set is chosen starts nothing: the set box is pointed out instead.
        ok(quiz);
        assertTrue(quiz.fullScreenDialog.isShowing());
        assertFalse(quiz.setLoaded);
        quiz.fullScreenDialog.dismiss();

        choose(quiz, R.id.quizTime5, R.id.quizSet3);
        assertEquals("5 Minutes", text(quiz.fullScreenDialog, R.id.first_choice_text));
        assertEquals("Set 3", text(quiz.fullScreenDialog, R.id.second_choice_text));
        ok(quiz);
        assertFalse(quiz.fullScreenDialog.isShowing());
        assertEquals("Set 3", quiz.setNameText.getText().toString());
        assertTrue(quiz.optionButton1.isShown());
        assertEquals("04:59", quiz.timerText.getText().toString());
        try (Cursor c = quiz.dbHelper.getReadableDatabase().rawQuery("SELECT quizT, op3T FROM quizTable3 ORDER BY _id LIMIT 1", null)) {
            c.moveToFirst();
            assertEquals(c.getString(0), quiz.questionText.getText().toString());
            assertEquals(c.getString(1), quiz.optionButton3.getText().toString());
        }
    }

    @Test
    public void offlineFreeUserStartsOnlyAfterMoreThan20Results() {
        ComputerQuizActivity quiz = openQuiz();
        AppStart.offline();
        choose(quiz, R.id.quizTime10, R.id.quizSet1);
        // The stored result count is raised directly. At 20 results OK shows errorDialog, and one
        // more increment to 21 lets the same OK load the set.
        for (int i = 0; i < 20; i++) quiz.prefs.incrementStoreNoOfQuizR();
        ok(quiz);
        assertTrue(quiz.errorDialog.isShowing());
        assertFalse(quiz.setLoaded);
        AppStart.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(quiz.errorDialog.isShowing());
        quiz.prefs.incrementStoreNoOfQuizR();
        ok(quiz);
        assertTrue(quiz.setLoaded);
    }

    @Test
    public void proSetAsksFreeUserForPro() {
        ComputerQuizActivity quiz = openQuiz();
        choose(quiz, R.id.quizTime10, R.id.quizSet21);
        // Picking set 21 shows the pro prompt at once, before OK, and leaves setName empty and the
        // set box on its placeholder.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", quiz.setName);
        assertEquals("Select from here", text(quiz.fullScreenDialog, R.id.second_choice_text));
        AppStart.press(AlertDialog.BUTTON_POSITIVE);
        // The prompt's positive button starts SubscriptionActivity, which is read from the started
        // Intent without being built.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choiceIsSavedAndShownAgainOnPrevious() {
        ComputerQuizActivity quiz = openQuiz();
        choose(quiz, R.id.quizTime10, R.id.quizSet2);
        ok(quiz);
        quiz.optionButton3.performClick();
        // Tapping optionButton3 stores "2" for row 1 of set 2, again the zero-based option index.
        assertEquals("2", chosen(quiz, 2, 1));
        quiz.nextButton.performClick();
        // Moving on leaves the next question with no option checked, shown as -1.
        assertEquals(-1, quiz.optionGroup.getCheckedRadioButtonId());
        // submitLink returns to question index 0 with its saved option checked again.
        quiz.submitLink.performClick();
        assertTrue(quiz.optionButton3.isChecked());
        assertEquals(0, quiz.questionIndex);
    }

    @Test
    public void lastQuestionSubmitScoresTheSetAndShowsTheResult() {
        ComputerQuizActivity quiz = openQuiz();
        choose(quiz, R.id.quizTime10, R.id.quizSet4);
        ok(quiz);
        answerRightThenWrong(quiz, 4);
        // Eighteen more presses from question 2 reach question 20, where the button reads Submit.
        for (int i = 1; i < 19; i++) quiz.nextButton.performClick();
        assertEquals("Submit", quiz.nextButton.getText().toString());
        quiz.nextButton.performClick();
        AppStart.press(AlertDialog.BUTTON_POSITIVE);
        // 2 answered, 1 right (+3), 1 wrong (-1), 18 skipped.
        assertEquals("2 1 1 18 2 1", String.join(" ", historyRow(quiz, "Set Number: Set 4")));
        ComputerQuizResultActivity result = AppStart.next(quiz, ComputerQuizResultActivity.class);
        assertEquals("Set Number: Set 4", text(result, R.id.test_name_view));
        assertEquals("2", text(result, R.id.total_questions_view));
        assertEquals("1", text(result, R.id.correct_ans_view));
        assertEquals("1", text(result, R.id.wrong_ans_view));
        assertEquals("18", text(result, R.id.question_skipped_view));
        assertEquals("2", text(result, R.id.marks_view));
    }

    @Test
    public void backSubmitsAndAReattemptUpdatesTheSameRow() {
        ComputerQuizActivity quiz = openQuiz();
        choose(quiz, R.id.quizTime5, R.id.quizSet5);
        ok(quiz);
        tapOption(quiz, answers(quiz, 5)[0]);
        // 71 seconds pass before back, so the re-attempt that reads 04:59 later shows the full
        // time, not what was left.
        AppStart.idle(71000);
        quiz.getOnBackPressedDispatcher().onBackPressed();
        AppStart.press(AlertDialog.BUTTON_POSITIVE);
        // One right answer and 19 skipped give 3 marks.
        assertEquals("1 1 0 19 3 1", String.join(" ", historyRow(quiz, "Set Number: Set 5")));
        AppStart.next(quiz, ComputerQuizResultActivity.class);

        // The attempted set offers a re-attempt, which starts with no saved choices and the full time.
        choose(quiz, R.id.quizTime5, R.id.quizSet5);
        // Choosing an attempted set shows a re-attempt prompt, and confirming it keeps Set 5 in
        // the set box.
        AppStart.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Set 5", text(quiz.fullScreenDialog, R.id.second_choice_text));
        ok(quiz);
        assertEquals("04:59", quiz.timerText.getText().toString());
        assertEquals("", chosen(quiz, 5, 1));
        tapOption(quiz, wrong(answers(quiz, 5)[0]));
        quiz.getOnBackPressedDispatcher().onBackPressed();
        AppStart.press(AlertDialog.BUTTON_POSITIVE);
        // One wrong answer gives -1 marks, and the count stays at 1, so the Set 5 row was updated
        // rather than a second one inserted.
        assertEquals("1 0 1 19 -1 1", String.join(" ", historyRow(quiz, "Set Number: Set 5")));
    }

    @Test
    public void timeUpSubmitsAndTheNextQuizGetsTheFullTime() {
        ComputerQuizActivity quiz = openQuiz();
        choose(quiz, R.id.quizTime5, R.id.quizSet6);
        ok(quiz);
        // Idling the full five minutes lets the countdown end and submit on its own, with all 20
        // questions skipped and 0 marks.
        AppStart.idle(5 * 60 * 1000);
        assertEquals("0 0 0 20 0 1", String.join(" ", historyRow(quiz, "Set Number: Set 6")));
        AppStart.next(quiz, ComputerQuizResultActivity.class);
        choose(quiz, R.id.quizTime5, R.id.quizSet7);
        ok(quiz);
        // Set 7 starts at 04:59, so the expired timer of set 6 is not carried over.
        assertEquals("04:59", quiz.timerText.getText().toString());
    }
}
