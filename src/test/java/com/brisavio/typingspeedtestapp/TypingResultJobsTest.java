/*
 * Drives TypingResultActivity under Robolectric with one fixed set of string extras, changing only
 * the time taken in minutes, and reads the figures back from its text views. show() builds and
 * resumes the screen, and text() reads one view. The Finish test opens three results in a row and
 * relies on the stored result count growing by one per screen.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.storage.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Result screen (TypingResultActivity): the figures it works out from the extras, and Finish. */
@RunWith(RobolectricTestRunner.class)
public class TypingResultJobsTest {

    /**
     * Every extra is passed as a String, numbers included. The typed text wraps the one wrong word
     * in a font tag, so the screen has to strip that markup before showing it.
     */
    static TypingResultActivity show(String timeTaken) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypingResultActivity.class);
        intent.putExtra("original", "the cat sat on the mat");
        intent.putExtra("typed", "the cat <font color='red'>sad</font> on the mat");
        intent.putExtra("total", "50");
        intent.putExtra("correct", "30");
        intent.putExtra("wrongWord", "20");
        intent.putExtra("accuracy", "95 %");
        intent.putExtra("wpm", "40");
        intent.putExtra("wordsOrNumbers", "words");
        intent.putExtra("timeTaken", timeTaken);
        intent.putExtra("noOfBackS", "3");
        // setup() takes the activity through create, start and resume, so its views are filled
        // before the assertions read them.
        TypingResultActivity result = Robolectric.buildActivity(TypingResultActivity.class, intent).setup().get();
        AppStart.idle(100);
        return result;
    }

    static String text(TypingResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void figuresFollowTheExtras() {
        TypingResultActivity result = show("2.5");
        assertEquals("30", text(result, R.id.correct_words_value));
        assertEquals("20", text(result, R.id.wrong_words_value));
        assertEquals("95 %", text(result, R.id.accuracy_result_value));
        assertEquals("40", text(result, R.id.speed_value));
        assertEquals("the cat sad on the mat", text(result, R.id.typed_result_text));
        assertEquals("Gross Speed= 40 wpm", text(result, R.id.gross_speed_value));
        // Net speed here is the correct count over the time: 30 / 2.5 = 12.
        assertEquals("Net Speed= 12 wpm", text(result, R.id.net_speed_value));
        // 2.5 minutes splits into 2 whole minutes and 0.5 * 60 = 30 seconds.
        assertEquals("Time taken: 2 minutes, 30 seconds", text(result, R.id.time_taken_value));
        // 22 characters shown, 60 * 22 / 2.5 minutes.
        assertEquals("Key Depressions per Hour= 528", text(result, R.id.keystrokes_value));
        // The asserted error figure matches 100 minus the accuracy extra of 95.
        assertEquals("Error Percentage: 5 %", text(result, R.id.error_percent_value));
        assertEquals("Number of Backspace used= 3", text(result, R.id.backspaces_value));
    }

    @Test
    public void underAMinuteNetSpeedIsTheCorrectCountAndTimeIsInSeconds() {
        TypingResultActivity result = show("0.75");
        // Under a minute the net speed is the correct count of 30 itself, not 30 / 0.75 = 40.
        assertEquals("Net Speed= 30 wpm", text(result, R.id.net_speed_value));
        assertEquals("Time taken: 45 seconds", text(result, R.id.time_taken_value));
        // Same 22 characters as before: 60 * 22 / 0.75 = 1760.
        assertEquals("Key Depressions per Hour= 1760", text(result, R.id.keystrokes_value));
    }

    @Test
    public void finishOnTheFirstResultAsksForARatingLaterGoesHome() {
        TypingResultActivity first = show("1.0");
        // On the first result, Finish opens the rating dialog and hides the button instead of
        // leaving the screen.
        first.finishButton.performClick();
        assertTrue(first.dialog.isShowing());
        assertEquals(View.INVISIBLE, first.finishButton.getVisibility());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Two more screens bring the stored count to 3, and after that Finish goes straight home.
        show("1.0");
        TypingResultActivity third = show("1.0");
        assertEquals(3, new AppPrefs(RuntimeEnvironment.getApplication(), 1).getStoreNoOfResult());
        third.finishButton.performClick();
        Intent home = shadowOf(third).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Because assertEquals compares the whole flag set, CLEAR_TOP must be the only flag on the
        // home intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }
}
