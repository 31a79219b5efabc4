/*
 * Robolectric tests for what follows a finished quiz: the solutions list opened from the result
 * screen, the offline notice shown instead of it, and the quiz history with its row dialog, share,
 * delete and chart actions. play drives a whole set through ComputerQuizJobsTest's helpers, and
 * text and background read a list row. openHistory and tapRow reach history from the quiz menu and
 * open a row's dialog. Every test starts on a fresh quiz screen, and the history ones rely on play
 * having stored a row per set.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** After a quiz: its solutions from the result screen, and the quiz history with its row actions and chart. */
@RunWith(RobolectricTestRunner.class)
public class QuizReviewJobsTest {

    /** Plays a set from the quiz screen (question 1 right, 2 wrong) and submits it on the last question. */
    static void play(ComputerQuizActivity quiz, int setId, int set) {
        // The 10-minute timer and the set are chosen first; ok then starts the quiz.
        ComputerQuizJobsTest.choose(quiz, R.id.quizTime10, setId);
        ComputerQuizJobsTest.ok(quiz);
        ComputerQuizJobsTest.answerRightThenWrong(quiz, set);
        // Nineteen taps move from question 1 to question 20; the positive button then confirms the
        // submit dialog.
        for (int i = 1; i < 20; i++) quiz.nextButton.performClick();
        AppStart.press(AlertDialog.BUTTON_POSITIVE);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int background(View row, int id) {
        // The cast holds because these row views are painted with plain colours; getColor gives
        // the ARGB int compared with Color.parseColor.
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void solutionsShowEveryAnswerAndMarkTheChoice() {
        ComputerQuizActivity quiz = ComputerQuizJobsTest.openQuiz();
        // The answers are read before playing so the first row's expected letter is known; each
        // answer is an option index from 0 to 3, mapped to A–D.
        String[] answers = ComputerQuizJobsTest.answers(quiz, 4);
        play(quiz, R.id.quizSet4, 4);
        ComputerQuizResultActivity result = AppStart.next(quiz, ComputerQuizResultActivity.class);
        result.findViewById(R.id.score_view).performClick();
        QuizSolutionsActivity solutions = AppStart.next(result, QuizSolutionsActivity.class);
        assertEquals("Solutions of Set Number: Set 4", solutions.headerText.getText().toString());
        ListAdapter adapter = solutions.listView.getAdapter();
        // Every question of the set gets a row, answered or not.
        assertEquals(20, adapter.getCount());
        String[] letters = {"A", "B", "C", "D"};
        View first = adapter.getView(0, null, solutions.listView);
        assertEquals("Option-> " + letters[Integer.parseInt(answers[0])], text(first, R.id.ans));
        assertEquals(text(first, R.id.ans), text(first, R.id.idChosenOp));
        // Question 1 was answered right, so the chosen text equals the answer and is green;
        // question 2 was wrong and is red; question 3 was never answered.
        assertEquals(Color.parseColor("#498D23"), background(first, R.id.idChosenOp));
        View second = adapter.getView(1, null, solutions.listView);
        assertEquals(Color.parseColor("#C74F42"), background(second, R.id.idChosenOp));
        assertEquals("Not answered", text(adapter.getView(2, null, solutions.listView), R.id.idChosenOp));
    }

    @Test
    public void offlineFreeUserGetsTheNoticeInsteadOfSolutions() {
        ComputerQuizActivity quiz = ComputerQuizJobsTest.openQuiz();
        play(quiz, R.id.quizSet4, 4);
        ComputerQuizResultActivity result = AppStart.next(quiz, ComputerQuizResultActivity.class);
        // Going offline only after the result screen opens means the tap alone decides: it shows
        // exitDialog and starts nothing.
        AppStart.offline();
        result.findViewById(R.id.score_view).performClick();
        assertTrue(result.exitDialog.isShowing());
        assertNull(shadowOf(result).getNextStartedActivity());
        assertEquals(1, result.prefs.getStoreIDS());
    }

    static QuizHistoryActivity openHistory(ComputerQuizActivity quiz) {
        // Menu item 2 opens the quiz history, and the idle lets its list load before rows are
        // read.
        shadowOf(quiz).clickMenuItem(2);
        QuizHistoryActivity history = AppStart.next(quiz, QuizHistoryActivity.class);
        AppStart.idle(500);
        return history;
    }

    static Dialog tapRow(QuizHistoryActivity history, int position) {
        ListView list = history.findViewById(R.id.quiz_history_list);
        // getChildAt only returns rows laid out on screen, which the two or three rows used here
        // are.
        View row = list.getChildAt(position);
        // Passing the adapter's id makes the click match a real tap; the dialog the row opens is
        // returned.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void historyListsNewestFirstAndARowIsViewedSharedAndDeleted() {
        ComputerQuizActivity quiz = ComputerQuizJobsTest.openQuiz();
        play(quiz, R.id.quizSet4, 4);
        play(quiz, R.id.quizSet8, 8);
        QuizHistoryActivity history = openHistory(quiz);
        ListView list = history.findViewById(R.id.quiz_history_list);
        assertEquals(2, list.getAdapter().getCount());
        // Set 8, played last, is listed first.
        assertEquals("Set Number: Set 8", text(list.getChildAt(0), R.id.id_test_number));
        assertEquals("Set Number: Set 4", text(list.getChildAt(1), R.id.id_test_number));

        Dialog dialog = tapRow(history, 1);
        assertEquals("Set Number: Set 4", ((TextView) dialog.findViewById(R.id.headerTitleView)).getText().toString());
        // btnForSubscribe opens solutions for that row, passing its label as quizSetTable.
        dialog.findViewById(R.id.btnForSubscribe).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(QuizSolutionsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Set Number: Set 4", intent.getStringExtra("quizSetTable"));

        // btnForTranscripts shares a PNG through a chooser; "Set Number: Set 8" becomes the file
        // name Computer_Quiz_Set_Number_Set_8.png.
        tapRow(history, 0).findViewById(R.id.btnForTranscripts).performClick();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Computer_Quiz_Set_Number_Set_8.png"));

        // btnForDownload, once confirmed, deletes the row; one row remains, and it is Set 4.
        tapRow(history, 0).findViewById(R.id.btnForDownload).performClick();
        AppStart.press(AlertDialog.BUTTON_POSITIVE);
        AppStart.idle(500);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Set Number: Set 4", text(list.getChildAt(0), R.id.id_test_number));
    }

    @Test
    public void chartAsksFreeUserForPro() {
        ComputerQuizActivity quiz = ComputerQuizJobsTest.openQuiz();
        QuizHistoryActivity history = openHistory(quiz);
        // With no pro, the graph tab shows a dialog whose positive button opens the pro screen.
        history.findViewById(R.id.graph_tab_text).performClick();
        assertTrue(history.dialog.isShowing());
        AppStart.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }
}
