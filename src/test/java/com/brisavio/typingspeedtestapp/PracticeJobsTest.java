/*
 * Robolectric tests for the word, number and character practice screens, opened from their
 * home-screen buttons. The tests type right and wrong input, check the live counters, then go
 * through the shared submit helper. They also check the result intent's extras, the saved history
 * row, how the level setting picks the text, and the back-press prompt in character learning mode.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import app.storage.AppPrefs;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Word, number and character practice: typing, submit, history row and result. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    /**
     * Runs 30 seconds of scheduled work, presses the button and confirms the dialog, then idles
     * one second for the result screen to start. It fails unless that screen is
     * TypingResultActivity, and returns its intent for checking extras.
     */
    static Intent submit(android.app.Activity screen, android.view.View button) {
        AppStart.idle(30000);
        button.performClick();
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        AppStart.idle(1000);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(TypingResultActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void wordPracticeSubmittedSavesHistoryAndShowsResult() {
        WordPractActivity words = AppStart.open(AppStart.home(), R.id.word_practice_button, WordPractActivity.class);
        assertEquals("Practice Mode", words.modeLabel.getText().toString());
        for (int i = 0; i < 3; i++) {
            // The first two words copy the prompt, and the third is deliberately wrong.
            String word = i == 2 ? "zzz" : words.promptField.getText().toString();
            AppStart.type(words.typingInput, word + " ");
        }
        assertEquals("2", words.correct.getText().toString());
        assertEquals("1", words.wrong.getText().toString());
        // Accuracy is truncated, not rounded: 2 of 3 is 66.67, shown as "66 %".
        assertEquals("66 %", words.accuracy.getText().toString());

        Intent result = submit(words, words.submitButton);
        assertEquals("words", result.getStringExtra("wordsOrNumbers"));
        assertEquals("3", result.getStringExtra("total"));
        assertEquals("2", result.getStringExtra("correct"));
        assertEquals("66 %", result.getStringExtra("accuracy"));
        // The wrong word is wrapped whole in one red tag.
        assertTrue(result.getStringExtra("typed").endsWith("<font color='red'>zzz</font>"));
        // One submitted session adds exactly one history row, counted by the helper in
        // GiveTestJobsTest.
        assertEquals(1, GiveTestJobsTest.historyRows());
    }

    @Test
    public void numberPracticeShowsNumbersAndWordsFollowTheLevelSetting() {
        // The hard level is switched on before the number screen opens; the number button opens
        // the same WordPractActivity.
        new AppPrefs(RuntimeEnvironment.getApplication(), 1).setHardLMode(true);
        WordPractActivity numbers = AppStart.open(AppStart.home(), R.id.number_practice_button, WordPractActivity.class);
        String number = numbers.promptField.getText().toString();
        assertTrue(number, number.matches("[0-9]+"));
        Set<String> hard = new HashSet<>();
        // Collects hard_paragraph_0 to hard_paragraph_36 (37 strings) by resource name; the shown
        // random text must be one of them.
        for (int i = 0; i <= 36; i++) {
            int id = numbers.getResources().getIdentifier("hard_paragraph_" + i, "string", numbers.getPackageName());
            hard.add(numbers.getString(id));
        }
        assertTrue(hard.contains(numbers.randomText.getText().toString()));
    }

    @Test
    public void charPracticeSubmittedShowsCharResult() {
        CharPractActivity chars = AppStart.open(AppStart.home(), R.id.char_practice_button, CharPractActivity.class);
        String first = chars.targetEdit.getText().toString();
        // Typing the first target character starts the session and turns the button into Submit.
        chars.inputEdit.append(first);
        assertEquals("Submit", chars.actionButton.getText().toString());
        chars.inputEdit.append("~");
        chars.inputEdit.append(chars.targetEdit.getText().toString());
        // Three characters have been typed, the first and last right and "~" wrong, so the result
        // reports 2 correct of 3.
        assertEquals("3", chars.totalView.getText().toString());

        Intent result = submit(chars, chars.actionButton);
        assertEquals("yesChars", result.getStringExtra("isChars"));
        assertEquals("3", result.getStringExtra("total"));
        assertEquals("2", result.getStringExtra("correct"));
        // The original extra starts with two spaces, the first target and two more spaces.
        assertTrue(result.getStringExtra("original").startsWith("  " + first + "  "));
    }

    @Test
    public void charLearningBackAfterContinueAsksAgain() {
        CharPractActivity chars = AppStart.open(AppStart.home(), R.id.char_practice_button, CharPractActivity.class);
        chars.clickLayout.performClick();
        AppStart.pick("Learning Mode");
        assertEquals("Learning Mode", chars.modeView.getText().toString());
        for (int i = 0; i < 8; i++) {
            chars.inputEdit.append(chars.targetEdit.getText().toString());
        }
        // Eight learned characters fill the original field past 20 characters.
        assertTrue(chars.originalEdit.getText().length() > 20);

        chars.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        // The neutral button closes the first back-press dialog without leaving the screen.
        AppStart.press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(!first.isShowing());

        chars.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A second back press must show a new dialog rather than leave, and the activity must not
        // be finishing.
        assertTrue("no dialog on the second back press", again != first && again.isShowing());
        assertTrue(!chars.isFinishing());
    }
}
