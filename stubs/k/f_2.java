// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable (the code's obfuscated k.f_2): the
// drawer toggle's icon, three bars (progress 0, drawer closed) turning into a back arrow (progress 1).
package k;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class f_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;
    private final float barLength;
    private final float barGap;
    private final float shaftLength;
    private final float headLength;
    private float progress;

    public f_2(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, Color.BLACK));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(2 * dp);
        size = 24 * dp;
        barLength = 18 * dp;
        barGap = 5 * dp;
        shaftLength = 16 * dp;
        headLength = 8 * dp;
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    private float lerp(float from, float to) {
        return from + (to - from) * progress;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float tipX = cx - shaftLength / 2;
        float headSide = headLength * 0.7071f;
        // middle bar -> arrow shaft
        canvas.drawLine(lerp(cx - barLength / 2, tipX), cy, lerp(cx + barLength / 2, cx + shaftLength / 2), cy, paint);
        // top and bottom bars -> the two halves of the arrow head
        for (int sign = -1; sign <= 1; sign += 2) {
            canvas.drawLine(lerp(cx - barLength / 2, tipX), lerp(cy + sign * barGap, cy),
                    lerp(cx + barLength / 2, tipX + headSide), lerp(cy + sign * barGap, cy + sign * headSide), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) size;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
