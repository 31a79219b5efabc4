// Stand-in for the AppCompat drop-down list view: pendingAction = a queued selector-state update;
// drawableStateChanged() is public so the update can run it.
package widgets;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    public Runnable pendingAction;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
