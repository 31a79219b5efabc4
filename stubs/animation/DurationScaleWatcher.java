// Stand-in for the ads SDK's listener for changes of the system animator duration scale.
package animation;

import android.animation.ValueAnimator;

public interface DurationScaleWatcher extends ValueAnimator.DurationScaleChangeListener {
}
