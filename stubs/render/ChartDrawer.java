// Stand-in for the hellocharts column chart renderer: works out the chart's full viewport from the data
// (onDataChanged) and draws the columns, their labels and the axes of the visible part on a Canvas.
package render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import chartmodel.ChartViewport;

public class ChartDrawer {
    private static final float COLUMN_FILL = 0.75f;
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private hb.e_2 data;
    private ChartViewport viewport;
    private final ChartViewport maximum = new ChartViewport();

    public ChartDrawer(View view) {
        this.view = view;
    }

    public void setData(hb.e_2 data) {
        this.data = data;
        viewport = null;
        onDataChanged();
    }

    public void setCurrentViewport(ChartViewport viewport) {
        this.viewport = viewport;
    }

    /** Columns sit at 0, 1, 2...; values run from 0 up to the highest bar. */
    public void onDataChanged() {
        int count = data == null ? 0 : data.columns.size();
        float top = 0f;
        for (int i = 0; i < count; i++) {
            for (hb.g_2 value : data.columns.get(i).values) {
                top = Math.max(top, value.value);
            }
        }
        // Only values above zero raise the top here, and the bottom stays at 0, so a negative
        // value's bar falls below the content area and is clipped away; the hellocharts column
        // renderer also lowers the bottom to the smallest value below its base value.
        maximum.left = -0.5f;
        maximum.right = count - 0.5f;
        maximum.bottom = 0f;
        maximum.top = top > 0f ? top * 1.1f : 1f;
    }

    private ChartViewport shown() {
        return viewport != null ? viewport : maximum;
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, view.getResources().getDisplayMetrics());
    }

    private void layout() {
        float xText = data.a != null ? sp(data.a.a) : 0f;
        float yText = data.b != null ? sp(data.b.a) : 0f;
        content.set(view.getPaddingLeft() + yText * 4.5f, view.getPaddingTop() + sp(12),
                view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom() - xText * 3.5f);
    }

    private float x(float chartX) {
        ChartViewport v = shown();
        return content.left + (chartX - v.left) / (v.right - v.left) * content.width();
    }

    private float y(float chartY) {
        ChartViewport v = shown();
        return content.bottom - (chartY - v.bottom) / (v.top - v.bottom) * content.height();
    }

    /** The index of the column under the point, or -1. */
    public int columnAt(float px, float py) {
        if (data == null || !content.contains(px, py)) {
            return -1;
        }
        ChartViewport v = shown();
        int index = Math.round(v.left + (px - content.left) / content.width() * (v.right - v.left));
        return index >= 0 && index < data.columns.size() ? index : -1;
    }

    public void draw(Canvas canvas) {
        if (data == null) {
            return;
        }
        layout();
        // The axes are drawn here by the column renderer itself, while in hellocharts a separate
        // axes renderer draws them.
        drawYAxis(canvas);
        canvas.save();
        canvas.clipRect(content);
        float slot = x(1f) - x(0f);
        for (int i = 0; i < data.columns.size(); i++) {
            hb.d_2 column = data.columns.get(i);
            int n = column.values.size();
            if (n == 0) {
                continue;
            }
            float width = slot * COLUMN_FILL / n;
            float start = x(i) - slot * COLUMN_FILL / 2f;
            for (int j = 0; j < n; j++) {
                hb.g_2 value = column.values.get(j);
                float left = start + j * width;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(value.color);
                canvas.drawRect(left, Math.min(y(value.value), y(0f)), left + width, Math.max(y(value.value), y(0f)), paint);
                if (column.a) {
                    paint.setTextSize(sp(12));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label(value.value), left + width / 2f, y(value.value) - sp(3), paint);
                }
            }
        }
        canvas.restore();
        drawXAxis(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        hb.a_2 axis = data.a;
        if (axis == null) {
            return;
        }
        paint.setColor(axis.f);
        paint.setTextSize(sp(axis.a));
        paint.setTextAlign(Paint.Align.CENTER);
        float line = sp(axis.a) * 1.3f;
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        for (hb.b_2 value : axis.values) {
            float px = x(value.value);
            if (px >= content.left && px <= content.right) {
                String text = value.b != null ? new String(value.b) : label(value.value);
                canvas.drawText(text, px, content.bottom + line, paint);
            }
        }
        if (axis.c != null) {
            canvas.drawText(axis.c, content.centerX(), content.bottom + line * 2.3f, paint);
        }
    }

    private void drawYAxis(Canvas canvas) {
        hb.a_2 axis = data.b;
        if (axis == null) {
            return;
        }
        ChartViewport v = shown();
        paint.setColor(axis.f);
        paint.setTextSize(sp(axis.a));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        float step = (v.top - v.bottom) / 5f;
        for (int i = 0; i <= 5; i++) {
            float value = v.bottom + step * i;
            float py = y(value);
            if (axis.e) {
                paint.setAlpha(60);
                canvas.drawLine(content.left, py, content.right, py, paint);
                paint.setAlpha(255);
            }
            canvas.drawText(label(value), content.left - sp(4), py + sp(axis.a) / 3f, paint);
        }
        if (axis.c != null) {
            canvas.save();
            canvas.rotate(-90f, content.left - sp(axis.a) * 3.5f, content.centerY());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(axis.c, content.left - sp(axis.a) * 3.5f, content.centerY(), paint);
            canvas.restore();
        }
    }

    private static String label(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
