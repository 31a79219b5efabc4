// Stand-in for a pending removal of a view from its parent.
package removal;

import android.view.View;

public final class ViewRemovalHolder {
    public final View view;

    public ViewRemovalHolder(View view) {
        this.view = view;
    }
}
