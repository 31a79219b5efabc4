/*
 * Saves two typing results straight into the database, opens typing history from the home menu and
 * checks what its list shows. A row's dialog must share the result as a PNG through the app's
 * content provider, and delete must remove the row from both list and database. A free user
 * tapping the graph is sent to the subscription screen.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;
import app.listeners.QuizDatabaseHelper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Typing history (TypingHistoryActivity): list, delete, share as image; the graph asks a free user for pro (a pro user's graph: ProJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class TypingHistoryJobsTest {

    /** Two saved results, then home and the menu's typing history. */
    static TypingHistoryActivity openHistory() {
        QuizDatabaseHelper db = new QuizDatabaseHelper(RuntimeEnvironment.getApplication());
        // The database is opened for writing before the inserts.
        db.openWritableDatabase();
        // Rows get ids 1 and 2 in insert order; the fifth value is what the list shows in
        // tvMainWPM, as the assertion below checks for the second row.
        db.insertHistory("10", "8", "2", "80 %", "20", "01 Jan, 2026 , 10:00 am");
        db.insertHistory("20", "19", "1", "95 %", "40", "02 Jan, 2026 , 10:00 am");
        TypingHistoryActivity history = AppStart.open(AppStart.home(), R.id.opMainTypingHistory, TypingHistoryActivity.class);
        // Idling lets the activity load its list before it is returned.
        AppStart.idle(300);
        return history;
    }

    @Test
    public void listedResultCanBeSharedAsImageAndDeleted() {
        TypingHistoryActivity history = openHistory();
        ListView list = history.findViewById(R.id.history_list);
        // populateItems makes the ListView create its row views so getChildAt(0) is not null.
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        // Position 0 holds id 2, the second row inserted.
        assertEquals(2, list.getItemIdAtPosition(0));
        assertEquals("40", ((TextView) list.getChildAt(0).findViewById(R.id.tvMainWPM)).getText().toString());

        shadowOf(list).performItemClick(0);
        android.app.Dialog row = ShadowDialog.getLatestDialog();
        // The dialog header is built from the row id and its saved date.
        assertEquals("Test 2\nDate: 02 Jan, 2026 , 10:00 am", ((TextView) row.findViewById(R.id.headerTitleView)).getText().toString());
        // For this free user the dialog hides its subscribe button.
        assertEquals(android.view.View.GONE, row.findViewById(R.id.btnForSubscribe).getVisibility());
        row.findViewById(R.id.btnForTranscripts).performClick();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        // Sharing starts a chooser, and the ACTION_SEND intent it wraps is read from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The image is written under the cache dir as typing_result_<id>.png and shared as a
        // content URI; the file is then checked to be non-empty.
        assertEquals("content://com.brisavio.typingspeedtestapp.provider/cache/typing_app_share_res/typing_result_2.png",
                ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString());
        File image = new File(history.getCacheDir(), "typing_app_share_res/typing_result_2.png");
        assertTrue(image.length() > 0);

        shadowOf(list).performItemClick(0);
        // Here btnForDownload removes the row once the confirmation that follows is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnForDownload).performClick();
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        AppStart.idle(500);
        assertEquals(1, list.getCount());
        // Only id 1 is left, in both the list and the database.
        assertEquals(1, list.getItemIdAtPosition(0));
        assertEquals(1, GiveTestJobsTest.historyRows());
    }

    @Test
    public void graphAsksAFreeUserForPro() {
        TypingHistoryActivity history = openHistory();
        history.graphButton.performClick();
        // The free user is asked first, and the positive button opens SubscriptionActivity.
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }
}
