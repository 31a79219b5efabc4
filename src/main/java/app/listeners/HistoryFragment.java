/*
 * Shows past typing-test results from a database as a list, binding the columns in columnNames to
 * the views in viewIds through a SimpleCursorAdapter. onCreateView opens the database helper,
 * builds a first adapter over the history cursor and posts a DelayedLoadTask to run 200 ms later.
 * The static loadHistory rebuilds the adapter with a CursorViewBinder, attaches it to the list,
 * closes the cursor it replaced, then scrolls to a position or shows a no-history message.
 * onDestroyView dismisses dialogs, drops pending handler work and the toast, detaches the cursor
 * and closes dbHelper. captureView and shareResult render a view to a PNG in the cache and offer
 * it through a share chooser.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.brisavio.typingspeedtestapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import np.NPFog;

public class HistoryFragment
        extends Fragment {
    public TextView emptyText;
    public Dialog dialog;
    public AlertDialog alertDialog;
    public ListView listView;
    public QuizDatabaseHelper dbHelper;
    public SimpleCursorAdapter adapter;
    /**
     * Paired with viewIds index by index, so "_id" fills R.id.id, "totalW" fills R.id.tvMainTotal
     * and "date" fills R.id.date; both arrays must keep the same length and order.
     */
    public final String[] columnNames = new String[]{"_id", "totalW", "correctW", "wrongW", "accuracy", "speed", "date"};
    public final int[] viewIds = new int[]{R.id.id, R.id.tvMainTotal, R.id.tvMainCorrect, R.id.tvMainWrong, R.id.tvMainAccuracy, R.id.tvMainWPM, R.id.date};
    public Toast toast;
    public Handler handler;
    public int position = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The view is inflated without attaching it to viewGroup, because the fragment returns it
        // and the system attaches it.
        View root = inflater.inflate(NPFog.d(2119431724), viewGroup, false);
        // Landscape mode locks the screen to landscape; otherwise the system chooses.
        if (this.requireContext().getSharedPreferences("spFile", Context.MODE_PRIVATE).getBoolean("LandscapeMode", false)) {
            this.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        Context ctx = this.requireContext();
        this.dbHelper = new QuizDatabaseHelper(ctx);
        // The database is opened before the history cursor is requested on the next line.
        this.dbHelper.openWritableDatabase();
        Cursor crs = this.dbHelper.getHistoryCursor();
        this.listView = (ListView) root.findViewById(NPFog.d(2119627405));
        this.emptyText = (TextView) root.findViewById(NPFog.d(2119627465));
        // This text stays until loadHistory runs; it is replaced only when the new adapter has no
        // rows.
        this.emptyText.setText("Loading....");
        // The same view is used as the list's empty view, so the status text shows whenever the
        // adapter has no rows.
        this.listView.setEmptyView(root.findViewById(NPFog.d(2119627465)));
        // This first adapter is not set on the list here; loadHistory later reads its cursor
        // through getCursor() and closes it when replacing the adapter.
        this.adapter = new SimpleCursorAdapter(this.requireContext(), R.layout.history_list_lyout, crs, this.columnNames, this.viewIds, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        // A no-argument Handler uses the calling thread's looper, so the posted task runs on the
        // main thread.
        this.handler = new Handler();
        // The 200 ms delay lets the view appear with "Loading...." before the list is filled;
        // onDestroyView removes this task if it has not run yet.
        this.handler.postDelayed(new DelayedLoadTask(26, this), 200L);
        this.listView.setOnItemClickListener(new MultiItemClickListener(2, this));
        this.listView.setOnItemLongClickListener(new ItemLongClickListener(this));
        return root;
    }

    @Override
    public final void onDestroyView() {
        superCalled = true;
        // Open dialogs are dismissed so they do not outlive the view they were shown over.
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        if (this.handler != null) {
            // A null token removes every pending callback and message, so the delayed load cannot
            // touch the list after the view is gone.
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.toast != null) {
            this.toast.cancel();
        }
        if (this.adapter != null) {
            // changeCursor(null) closes the adapter's current cursor before the helper that
            // produced it is closed below.
            this.adapter.changeCursor(null);
        }
        if (this.dbHelper != null) {
            this.dbHelper.close();
        }
    }

    /**
     * Returns whether historyTable has a row whose ROWID equals rowId; rowId 7 is bound as the
     * string "7", and any count above zero means true.
     */
    public final boolean hasHistoryRow(int rowId) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT 1 FROM historyTable WHERE ROWID = ?", new String[]{String.valueOf(rowId)});
        boolean exists = c.getCount() > 0;
        c.close();
        return exists;
    }

    /**
     * The view is re-measured and laid out at its current size and bounds, then drawn into an
     * ARGB_8888 bitmap of that size; a view with zero width or height makes createBitmap throw.
     */
    public static Bitmap captureView(HistoryFragment fragment, View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(view.getHeight(), 1073741824));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * n is the list position to scroll to once rows exist; any exception in the rebuild is caught
     * and only printed.
     */
    public static void loadHistory(HistoryFragment fragment, int n) {
        try {
            Cursor cursor = fragment.dbHelper.getHistoryCursor();
            // The old cursor is taken before the adapter field is replaced, since after that line
            // it can no longer be reached.
            Cursor oldCursor = fragment.adapter != null ? fragment.adapter.getCursor() : null;
            fragment.adapter = new SimpleCursorAdapter(fragment.requireContext(), R.layout.history_list_lyout, cursor, fragment.columnNames, fragment.viewIds, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            fragment.adapter.setViewBinder(new CursorViewBinder(3));
            fragment.listView.setAdapter(fragment.adapter);
            // The old cursor is closed only when it is a different object and still open, so the
            // cursor now shown is never closed.
            if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
                oldCursor.close();
            }
            fragment.adapter.notifyDataSetChanged();
            if (fragment.adapter != null) {
                // With rows the list scrolls to n; with none the empty view shows the no-history
                // text in place of "Loading....".
                if (fragment.adapter.getCount() > 0) {
                    fragment.listView.smoothScrollToPosition(n);
                } else {
                    fragment.emptyText.setText("No typing history found. You did not attempt any typing test yet");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareResult(HistoryFragment fragment, Bitmap bitmap, long l) {
        try {
            File imageFile;
            // The image goes in a subfolder of the app cache; the result of mkdirs is ignored, and
            // a folder that cannot be created surfaces as an IOException from the stream below.
            File cacheDir = new File(fragment.requireActivity().getCacheDir(), "typing_app_share_res");
            cacheDir.mkdirs();
            // The file name carries l, so l = 42 gives typing_result_42.png; try-with-resources
            // closes the stream before the file is shared.
            try (FileOutputStream fos = new FileOutputStream(imageFile = new File(cacheDir, "typing_result_" + l + ".png"));){
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            // Sharing happens only when a non-null Uri comes back; otherwise the method ends
            // silently.
            Uri imageUri = FileProvider.d(fragment.requireContext(), imageFile);
            if (imageUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // The flag lets the chosen app read the FileProvider URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The MIME type is asked from the content resolver for that Uri, not fixed in the
                // code.
                shareIntent.setDataAndType(imageUri, fragment.requireActivity().getContentResolver().getType(imageUri));
                shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                fragment.startActivity(Intent.createChooser(shareIntent, "Share result via"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(fragment.requireContext(), "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(HistoryFragment fragment, String string) {
        // The toast is kept in a field so onDestroyView can cancel it; a new call replaces the
        // reference without cancelling the earlier toast.
        fragment.toast = Toast.makeText(fragment.requireContext(), string, Toast.LENGTH_LONG);
        fragment.toast.show();
    }
}
