// Stand-in for a state-list drawable of the AppCompat widgets: refresh(animate) re-applies its current state.
package drawables;

import android.graphics.drawable.Drawable;

public abstract class StateDrawable extends Drawable {
    public void refresh(boolean animate) {
        onStateChange(getState());
    }
}
