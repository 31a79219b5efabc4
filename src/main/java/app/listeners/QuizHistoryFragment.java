/*
 * Shows the saved computer-quiz history from quizHistTable as a list, newest first, and lets a
 * result be captured as an image and shared. onCreateView opens the database, reads the table into
 * a SimpleCursorAdapter and schedules a delayed task. reloadHistory queries again, attaches a
 * fresh adapter with a view binder and scrolls to a given position. The database helper, the
 * adapter's cursor and the handler are shared state that onDestroyView releases.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brisavio.typingspeedtestapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import np.NPFog;

public class QuizHistoryFragment extends androidx.fragment.app.Fragment {
    public QuizDatabaseHelper quizDb;
    public ListView historyList;
    public TextView emptyText;

    /**
     * Matched by index to viewIds, so testN fills id_test_number, qDate fills quiz_date, and so
     * on; both arrays must keep the same length and order, and CursorAdapter needs the _id column.
     */
    public final String[] columns = new String[]{"_id", "testN", "tQuestions", "correct", "wrong", "qSkipped", "tMarks", "qDate"};
    public final int[] viewIds = new int[]{R.id.id, R.id.id_test_number, R.id.id_total_q, R.id.id_correct, R.id.id_wrong, R.id.id_skipped, R.id.id_total_marks, R.id.quiz_date};
    public SimpleCursorAdapter cursorAdapter;
    public int lastPosition = 0;
    public Handler handler;
    public Dialog dialog;
    public AlertDialog alertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_quiz_history, container, false);

        // A stored LandscapeMode flag locks the host activity to landscape; otherwise the system
        // chooses the orientation.
        SharedPreferences settings = requireContext().getSharedPreferences("spFile", Context.MODE_PRIVATE);
        if (settings.getBoolean("LandscapeMode", false)) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        historyList = view.findViewById(NPFog.d(2119628034));
        emptyText = (TextView) view.findViewById(NPFog.d(2119627465));
        // Placeholder shown while the list has no rows; reloadHistory replaces it with a
        // no-history message when the table is empty.
        emptyText.setText("Loading....");
        historyList.setEmptyView(view.findViewById(NPFog.d(2119627465)));

        quizDb = new QuizDatabaseHelper(requireContext());
        quizDb.openWritableDatabase();

        String[] projection = {"_id", "testN", "tQuestions", "correct", "wrong", "qSkipped", "tMarks", "qDate"};
        // Descending _id puts the newest quiz first; with no selection, every row is read.
        Cursor cursor = quizDb.database.query("quizHistTable", projection, null, null, null, null, "_id DESC");

        if (cursor != null) {
            cursor.moveToFirst();
        }

        // Built on the first query but not attached to historyList here; reloadHistory later
        // replaces it and closes this adapter's cursor.
        cursorAdapter = new SimpleCursorAdapter(requireContext(), R.layout.quiz_history_list_items,
                cursor, columns, viewIds, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);

        handler = new Handler();
        // This delayed post is removed in onDestroyView() so it cannot run after the view is torn down.
        handler.postDelayed(new DelayedLoadTask(24, this), 200);

        emptyText.setOnClickListener(new ScreenClickListener2(8, this));

        historyList.setOnItemClickListener(new MultiItemClickListener(0, this));


        return view;
    }

    public static void shareBitmap(QuizHistoryFragment fragment, Bitmap bitmap, String testNumber) {
        try {
            // save bitmap to cache directory
            File cachePath = new File(fragment.requireActivity().getCacheDir(), "typing_app_share_res");
            cachePath.mkdirs();
            // Makes the label fit a file name: "Test 3: 12" becomes "Test_3:_12", then
            // "Test_3_12", giving Computer_Quiz_Test_3_12.png. Sharing the same label again
            // overwrites that file.
            testNumber = testNumber.replace(" ", "_").replace(":", "");
            File file = new File(cachePath, "Computer_Quiz_" + testNumber + ".png");
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }

            Uri uri;
            uri = FileProvider.d(fragment.requireContext(),
                    file);
            // A null uri ends the share silently, with no chooser and no message.
            if (uri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // temp permission for receiving app to read this file
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(uri, fragment.requireActivity().getContentResolver().getType(uri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                fragment.startActivity(Intent.createChooser(shareIntent, "Share result via"));
            }
        } catch (IOException e) {
            // Write failures, including a cache folder that could not be created, end here and are
            // shown as a short toast.
            e.printStackTrace();
            Toast.makeText(fragment.requireContext(),
                    "Error: " + e.getLocalizedMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }


    public static Bitmap captureView(QuizHistoryFragment fragment, View view) {
        // Measures and lays out the view again at its current size and position so the drawing
        // matches the screen; a view with zero width or height makes createBitmap throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getLeft(), (int) view.getTop(),
                (int) view.getRight(), (int) view.getBottom());
        Bitmap canvasBitmap = Bitmap
                .createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(canvasBitmap);
        view.draw(c);
        return canvasBitmap;
    }

    public static void reloadHistory(QuizHistoryFragment fragment, int lastPos) {
        try {
            // The old adapter is kept until the list holds the new one, and then
            // changeCursor(null) closes the old adapter's cursor, so the list is never bound to a
            // closed cursor.
            SimpleCursorAdapter oldAdapter = fragment.cursorAdapter;
            Cursor cursor = fragment.quizDb.database.query("quizHistTable", fragment.columns, null, null, null, null, "_id DESC");
            SimpleCursorAdapter cursorAdapter = fragment.cursorAdapter = new SimpleCursorAdapter(fragment.requireContext(), R.layout.quiz_history_list_items,
                    cursor, fragment.columns, fragment.viewIds, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            cursorAdapter.setViewBinder(new CursorViewBinder(2));

            fragment.historyList.setAdapter(cursorAdapter);
            if (oldAdapter != null) {
                oldAdapter.changeCursor(null);
            }

            fragment.cursorAdapter.notifyDataSetChanged();

            if (fragment.cursorAdapter != null) {
                int itemCount = fragment.cursorAdapter.getCount();
                // With rows present it scrolls to lastPos and returns; an empty table leaves the
                // empty view with the no-history text. Any exception is only logged.
                if (itemCount > 0) {
                    fragment.historyList.smoothScrollToPosition(lastPos);
                    return;
                } else {
                    fragment.emptyText.setText("No quiz history found.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final boolean hasHistoryRow(int rowId) {
        SQLiteDatabase db = quizDb.getReadableDatabase();

        Cursor cursor = db.rawQuery(
                "SELECT 1 FROM quizHistTable WHERE ROWID = ?",
                new String[]{String.valueOf(rowId)}
        );

        // rowId goes in as a bound argument; the result is true when any row has that ROWID.
        boolean exists = cursor.getCount() > 0;
        cursor.close();

        return exists;
    }


    @Override
    public void onDestroyView() {
        // mark the base class callback as called
        superCalled = true;
        // Queued posts are dropped first, then the cursor is closed, then the database, so nothing
        // still pending or bound uses a closed resource.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (cursorAdapter != null) {
            cursorAdapter.changeCursor(null);
        }
        if (quizDb != null) {
            quizDb.close();
        }
    }

}
