/*
 * Builds a scrollable column chart of past quiz marks from quizHistTable. onCreateView reads the
 * dates and marks of every row, newest first, in two separate queries. It colours each mark's
 * column by its score and labels the x axis with trimmed dates. The chart's width grows with the
 * number of marks inside a horizontal scroll view, and touch and scroll listeners are attached
 * with this fragment. showToast and onDestroyView share the toast field, so the most recent toast
 * is cancelled when the view goes away.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.webkit.features.DispatchListener;
import lecho.lib.hellocharts.view.ColumnChartView;

import np.NPFog;

public class QuizHistoryChartFragment extends androidx.fragment.app.Fragment {

    public QuizDatabaseHelper historyDb;
    public Toast toast;
    public TextView emptyLabel;
    public HorizontalScrollView scrollView;
    public ColumnChartView chartView;
    /**
     * marks and dates are filled together in onCreateView and read by index, so entry i in each
     * list belongs to the same history row.
     */
    public ArrayList<Integer> marks;
    public ArrayList<String> dates;

    // Shows the message in a toast with the custom toast layout.
    public static void showToast(QuizHistoryChartFragment fragment, String message) {
        // The inflater comes from the fragment's cached field, or is created once and then cached.
        // Each call replaces the toast field, so only the latest toast can be cancelled later.
        // requireActivity and requireContext throw when the fragment is detached; that and any
        // other failure is caught and printed, and no toast appears.
        try {
            LayoutInflater inflater = fragment.layoutInflater;
            if (inflater == null) {
                inflater = fragment.onGetLayoutInflater(null);
                fragment.layoutInflater = inflater;
            }
            View view = inflater.inflate(com.brisavio.typingspeedtestapp.R.layout.custom_toast_layout,
                    (ViewGroup) fragment.requireActivity().findViewById(NPFog.d(2119628634)));
            ((TextView) view.findViewById(NPFog.d(2119627327))).setText(message);
            (fragment.toast = new Toast(fragment.requireContext())).setDuration(Toast.LENGTH_LONG);
            fragment.toast.setView(view);
            fragment.toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated without attaching it to parent, and the chart, scroll view and
        // label are then looked up by NPFog.d ids.
        View root = inflater.inflate(NPFog.d(2119431729), parent, false);
        chartView = root.findViewById(NPFog.d(2119628508));
        scrollView = root.findViewById(NPFog.d(2119628763));
        emptyLabel = root.findViewById(NPFog.d(2119627495));

        requireContext().getSharedPreferences("spFile", Context.MODE_PRIVATE);

        Context context = requireContext();
        historyDb = new QuizDatabaseHelper(context);
        // The database is opened here and closed after the second query, so historyDb.database
        // cannot be queried once onCreateView returns.
        historyDb.openWritableDatabase();

        dates = new ArrayList<>();
        ArrayList<String> dateList = new ArrayList<>();
        // Both queries use the same ORDER BY _id DESC, so both lists run newest first and line up
        // by position.
        String dateSql = "SELECT qDate FROM quizHistTable ORDER BY _id DESC";
        Cursor dateCursor = historyDb.database.rawQuery(dateSql, null);
        if (dateCursor.moveToFirst()) {
            do {
                String str = dateCursor.getString(dateCursor.getColumnIndexOrThrow("qDate"));
                // Each qDate must have at least 14 characters, or substring throws
                // StringIndexOutOfBoundsException. The first 14 characters are dropped, so a
                // 20-character value leaves a 6-character label.
                String trimmed = str.substring(14);
                dateList.add(trimmed);
            } while (dateCursor.moveToNext());
        }
        dateCursor.close();
        dates = dateList;

        marks = new ArrayList<>();
        ArrayList<Integer> markList = new ArrayList<>();
        String markSql = "SELECT tMarks FROM quizHistTable ORDER BY _id DESC";
        Cursor markCursor = historyDb.database.rawQuery(markSql, null);
        if (markCursor.moveToFirst()) {
            do {
                int m = markCursor.getInt(markCursor.getColumnIndexOrThrow("tMarks"));
                markList.add(m);
            } while (markCursor.moveToNext());
        }
        markCursor.close();
        historyDb.database.close();
        marks = markList;

        // An empty history changes only the label text; the chart below still gets empty data and
        // a width of zero.
        if (marks.size() == 0) {
            emptyLabel.setText("No quiz graph found. You did not attempt any quiz test yet. ");
        } else {
            emptyLabel.setText("Scroll to right-->");
        }

        List<hb.d_2> columns = new ArrayList<>();
        List<hb.b_2> axisValues = new ArrayList<>();
        for (int i = 0; i < marks.size(); i++) {
            List<hb.g_2> valueList = new ArrayList<>();
            // Thresholds are tested from the top: 20 or more uses #008800, 12 to 19 uses #d9c032,
            // and anything lower uses #880000. A mark of 15 fails the first test and passes the
            // second.
            if (marks.get(i) >= 20) {
                float val = marks.get(i);
                int color = Color.parseColor("#008800");
                valueList.add(new hb.g_2(color, val));
            } else if (marks.get(i) >= 12) {
                float val = marks.get(i);
                int color = Color.parseColor("#d9c032");
                valueList.add(new hb.g_2(color, val));
            } else {
                float val = marks.get(i);
                int color = Color.parseColor("#880000");
                valueList.add(new hb.g_2(color, val));
            }
            hb.d_2 column = new hb.d_2(valueList);
            column.a = true;
            columns.add(column);
            // Each axis value is created with its column index i and gets the date at the same
            // index as its characters, so dates must hold at least as many entries as marks.
            hb.b_2 axisValue = new hb.b_2(i);
            axisValue.b = dates.get(i).toCharArray();
            axisValues.add(axisValue);
        }

        hb.e_2 chartData = new hb.e_2(columns);
        hb.a_2 xAxis = new hb.a_2(axisValues);
        xAxis.c = "<--Dates-->";
        xAxis.f = Color.parseColor("#000000");
        xAxis.a = 11;
        hb.a_2 yAxis = new hb.a_2();
        yAxis.e = true;
        yAxis.c = "<--Marks-->";
        yAxis.f = Color.parseColor("#000000");
        yAxis.a = 11;
        chartData.a = xAxis;
        chartData.b = yAxis;
        chartView.setColumnChartData(chartData);

        // LayoutParams take pixels, so each mark adds 480 px of width; five marks give a 2400 px
        // chart for the scroll view to pan across.
        int totalWidth = marks.size() * 480;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(totalWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        chartView.setLayoutParams(params);
        chartView.setOnValueTouchListener(new DispatchListener(18, this));
        scrollView.setOnScrollChangeListener(new ScrollEdgeListener(0, this));
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Cancels the last toast made by showToast, if any, so it is not left showing after the
        // view is destroyed.
        this.superCalled = true;
        if (toast != null) {
            toast.cancel();
        }
    }
}
