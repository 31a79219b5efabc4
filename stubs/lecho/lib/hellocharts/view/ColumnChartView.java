// Stand-in for the hellocharts ColumnChartView: a View that draws the columns of the data it is given
// (through its renderer d) in the current viewport, and reports the column touched to the listener.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import chartmodel.ChartViewport;

import render.ChartDrawer;

public class ColumnChartView extends View {
    /** The renderer. */
    public final ChartDrawer d = new ChartDrawer(this);
    private hb.e_2 data;
    private gb.a_2 touchListener;

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnChartData(hb.e_2 data) {
        this.data = data;
        d.setData(data);
        invalidate();
    }

    public hb.e_2 getChartData() {
        return data;
    }

    public void setCurrentViewport(ChartViewport viewport) {
        d.setCurrentViewport(viewport);
        postInvalidateOnAnimation();
    }

    public void setOnValueTouchListener(gb.a_2 listener) {
        this.touchListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        d.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int column = d.columnAt(event.getX(), event.getY());
            if (column >= 0 && touchListener != null) {
                touchListener.k(column);
            }
            performClick();
        }
        return true;
    }
}
