/*
 * Inflates the page layout and fills its text view with one entry of the theory_pages string
 * array, picked by the position fixed at construction.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisavio.typingspeedtestapp.R;

// One page of the theory screen: the text of its position in a scrolling view
public final class CompTheoryPageFragment extends Fragment {

    public final int position;

    public CompTheoryPageFragment(int position) {
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_theory_page, container, false);
        TextView text = view.findViewById(R.id.theory_text);
        // position must be below the array's length, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        text.setText(inflater.getContext().getResources().getStringArray(R.array.theory_pages)[position]);
        return view;
    }
}
