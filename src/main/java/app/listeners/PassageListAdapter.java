/*
 * Binds passage titles into rows of a custom list layout. Each row shows its list position as an
 * order number next to the title, and the title is colored by the pro flags read from AppPrefs.
 * The adapter is built with layout resource 0 because getView inflates its own row, so
 * ArrayAdapter's default row creation is not used.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import np.NPFog;
import app.storage.AppPrefs;

final public class PassageListAdapter extends ArrayAdapter<String>
{
    public AppPrefs prefs;

    public PassageListAdapter(Context context, List<String> values)
    {
        super(context, 0, values);
    }

    @Override
    final public View getView(int position, View convertView, ViewGroup parent)
    {
        String item = getItem(position);

        // Recycled rows arrive in convertView and are rebound in place; only a missing row is
        // inflated.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(NPFog.d(2119431696), parent, false);
        }

        LinearLayout bgLayout = convertView.findViewById(NPFog.d(2119628680));
        TextView orderText = convertView.findViewById(NPFog.d(2119628751));
        TextView mainText = convertView.findViewById(NPFog.d(2119628620));

        // Rows 0, 48 and 96 get an empty order number. Every other row shows its raw position, so
        // numbering does not shift; for example, row 50 shows 50.
        if (position == 0 || position == 48 || position == 96)
        {
            orderText.setText("");
        }
        else
        {
            orderText.setText("" + position);
        }

        // A fresh AppPrefs is built on every getView call, so a change in the pro flags shows on
        // the next bind.
        prefs = new AppPrefs(getContext(), 1);

        // With either pro flag set, the color is left alone, so rows keep the color from the
        // inflated layout or from the last bind of a recycled view.
        if (prefs.getSProMode() || prefs.getIAProMode())
        {
        }
        else
        {
            // Without pro, positions 31 to 47, 76 to 95 and 117 to 133 get the #A15E04 color and
            // every other row gets black. Black must be set explicitly because a recycled view may
            // still carry the other color.
            if (
                    position == 31 ||
                            position == 32 ||
                            position == 33 ||
                            position == 34 ||
                            position == 35 ||
                            position == 36 ||
                            position == 37 ||
                            position == 38 ||
                            position == 39 ||
                            position == 40 ||
                            position == 41 ||
                            position == 42 ||
                            position == 43 ||
                            position == 44 ||
                            position == 45 ||
                            position == 46 ||
                            position == 47 ||
                            position == 76 ||
                            position == 77 ||
                            position == 78 ||
                            position == 79 ||
                            position == 80 ||
                            position == 81 ||
                            position == 82 ||
                            position == 83 ||
                            position == 84 ||
                            position == 85 ||
                            position == 86 ||
                            position == 87 ||
                            position == 88 ||
                            position == 89 ||
                            position == 90 ||
                            position == 91 ||
                            position == 92 ||
                            position == 93 ||
                            position == 94 ||
                            position == 95 ||
                            position == 117 ||
                            position == 118 ||
                            position == 119 ||
                            position == 120 ||
                            position == 121 ||
                            position == 122 ||
                            position == 123 ||
                            position == 124 ||
                            position == 125 ||
                            position == 126 ||
                            position == 127 ||
                            position == 128 ||
                            position == 129 ||
                            position == 130 ||
                            position == 131 ||
                            position == 132 ||
                            position == 133
            )
            {
                try
                {
                    // parseColor throws IllegalArgumentException for a malformed string; the catch
                    // only prints it and keeps the previous color.
                    mainText.setTextColor(Color.parseColor("#A15E04"));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                try
                {
                    mainText.setTextColor(Color.parseColor("#000000"));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        mainText.setText(item);

        return convertView;
    }
}
