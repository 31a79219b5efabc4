// Stand-in for the Material exposed-dropdown menu state: autoCompleteView = its text field, expanded = the
// pop-up is open; setExpanded(open) turns the end icon to match.
package dropdown;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

public final class DropdownMenuState {
    public final AutoCompleteTextView autoCompleteView;
    public final ImageView endIcon;
    public boolean expanded;

    public DropdownMenuState(AutoCompleteTextView autoCompleteView, ImageView endIcon) {
        this.autoCompleteView = autoCompleteView;
        this.endIcon = endIcon;
    }

    public void setExpanded(boolean open) {
        endIcon.setRotation(open ? 180f : 0f);
    }
}
