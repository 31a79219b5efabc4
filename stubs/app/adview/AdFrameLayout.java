// Stand-in for the Google Mobile Ads frame that holds an ad's view.
package app.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdFrameLayout extends FrameLayout {
    public AdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
