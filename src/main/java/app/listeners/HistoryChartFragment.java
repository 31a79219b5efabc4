/*
 * Fragment that reads past typing results from historyTable and draws them as a horizontally
 * scrollable column chart with one bar per test. onCreateView opens the database and loads dates
 * and speeds, newest first, in two separate queries. It then builds one coloured column and one
 * x-axis label per row and sizes the chart at 450 pixels per bar. Touches on a bar and scroll
 * changes go to separate listener objects that receive this fragment. showCustomToast stores the
 * toast it shows, so onDestroyView can cancel it before closing the database.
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

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.webkit.features.DispatchListener;
import com.brisavio.typingspeedtestapp.R;
import lecho.lib.hellocharts.view.ColumnChartView;

import np.NPFog;

public class HistoryChartFragment extends Fragment {
    /**
     * Parallel lists filled by onCreateView in descending _id order. Index i of dates labels bar i
     * of speeds, so both lists must have the same length.
     */
    public ArrayList dates, speeds;
    public QuizDatabaseHelper historyDb;
    public ColumnChartView chartView;
    public HorizontalScrollView scrollView;
    public TextView hintView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(NPFog.d(2119431731), container, false);

        chartView = v.findViewById(NPFog.d(2119628508));
        scrollView = v.findViewById(NPFog.d(2119628763));
        hintView = v.findViewById(NPFog.d(2119627495));
        TextView chartLabel = v.findViewById(NPFog.d(2119627465));

        requireContext().getSharedPreferences("spFile", Context.MODE_PRIVATE);

        historyDb = new QuizDatabaseHelper(requireContext());
        // The database must be open before the raw queries below use historyDb.db; onDestroyView
        // closes it.
        historyDb.openWritableDatabase();

        dates = new ArrayList<String>();
        ArrayList<String> dateList = new ArrayList<>();
        // Newest rows come first, so bar 0 is the latest test.
        Cursor dateCursor = historyDb.db.rawQuery("SELECT date FROM historyTable ORDER BY _id DESC", null);
        if (dateCursor.moveToFirst()) {
            do {
                dateList.add(dateCursor.getString(dateCursor.getColumnIndexOrThrow("date")));
            } while (dateCursor.moveToNext());
        }
        dateCursor.close();
        dates = dateList;

        speeds = new ArrayList<Integer>();
        ArrayList<Integer> speedList = new ArrayList<>();
        // Uses the same ordering as the date query, which keeps the two lists aligned by index as
        // long as the table does not change between the two reads.
        Cursor speedCursor = historyDb.db.rawQuery("SELECT speed FROM historyTable ORDER BY _id DESC", null);
        if (speedCursor.moveToFirst()) {
            do {
                speedList.add(speedCursor.getInt(speedCursor.getColumnIndexOrThrow("speed")));
            } while (speedCursor.moveToNext());
        }
        speedCursor.close();
        speeds = speedList;
        // With no rows, the loop below builds no columns and the chart width becomes 0.
        if (speeds.size() == 0) {
            hintView.setText("No typing graph found. You did not attempt any typing test yet. ");
        } else {
            hintView.setText("Scroll to right-->");
        }

        ArrayList<hb.d_2> columnList = new ArrayList<>();
        ArrayList<hb.b_2> axisValues = new ArrayList<>();
        int barColor;
        for (int i = 0; i < speeds.size(); i++) {
            ArrayList<hb.g_2> values = new ArrayList<>();
            // bar colour by speed band: green, yellow, red
            if ((int) speeds.get(i) >= 35) {
                barColor = Color.parseColor("#008800");
                values.add(new hb.g_2(barColor, (float) (int) speeds.get(i)));
            }
            else if ((int) speeds.get(i) >= 25) {
                barColor = Color.parseColor("#d9c032");
                values.add(new hb.g_2(barColor, (float) (int) speeds.get(i)));
            }
            else {
                barColor = Color.parseColor("#880000");
                values.add(new hb.g_2(barColor, (float) (int) speeds.get(i)));
            }
            hb.d_2 column = new hb.d_2(values);
            column.a = true;
            columnList.add(column);

            // Each axis value is keyed by the bar index i and labelled with the date string at the
            // same index.
            hb.b_2 axisVal = new hb.b_2(i);
            char[] axislabel = ((String) dates.get(i)).toCharArray();

            axisVal.b = axislabel;
            axisValues.add(axisVal);
        }

        hb.e_2 chartdata = new hb.e_2(columnList);

        hb.a_2 axisX = new hb.a_2(axisValues);
        axisX.c = "<--Dates-->";
        axisX.f = Color.parseColor("#000000");
        chartdata.a = axisX;

        hb.a_2 axisY = new hb.a_2();

        axisY.e = true;
        axisY.c = "<--Speed-->";
        axisY.f = Color.parseColor("#000000");

        chartdata.b = axisY;

        chartView.setColumnChartData(chartdata);

        // Width grows linearly, so 4 results give 1800 pixels, which lets the HorizontalScrollView
        // scroll across the chart; 0 results give a width of 0.
        int chartWidth = speeds.size() * 450;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chartWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        chartView.setLayoutParams(layoutParams);
        chartView.setOnValueTouchListener(new DispatchListener(23, this));

        scrollView.setOnScrollChangeListener(new ScrollEdgeListener(1, this));

        return v;
    }

    public Toast toast;

    /**
     * Reuses the fragment's cached inflater, creating and caching one on first use. It then
     * inflates the custom toast layout, sets resp as its text and shows it for LENGTH_LONG. The
     * Toast is kept in the toast field so onDestroyView can cancel it. Any exception, such as
     * requireActivity or requireContext throwing while the fragment is detached, is printed and no
     * toast is shown.
     */
    public static void showCustomToast(HistoryChartFragment fragment, String resp) {
        try {
            LayoutInflater inflater;
            View toastLayout;
            LayoutInflater inflater1 = fragment.layoutInflater;
            if (inflater1 == null) {
                inflater = fragment.onGetLayoutInflater(null);
                fragment.layoutInflater = inflater;
            } else {
                inflater = inflater1;
            }
            toastLayout = inflater.inflate(R.layout.custom_toast_layout, (ViewGroup) fragment.requireActivity().findViewById(NPFog.d(2119628634)));
            ((TextView) toastLayout.findViewById(NPFog.d(2119627327))).setText(resp);
            fragment.toast = new Toast(fragment.requireContext());
            fragment.toast.setDuration(Toast.LENGTH_LONG);
            fragment.toast.setView(toastLayout);
            fragment.toast.show();
        } catch (Exception e3) {
            e3.printStackTrace();
            return;
        }
    }
    @Override
    public final void onDestroyView() {
        superCalled = true;
        if (toast != null) {
            toast.cancel();
        }
        if (historyDb != null && historyDb.db != null) {
            historyDb.db.close();
        }
    }
}
