/*
 * Listens to a 0-to-1 ValueAnimator whose every frame rewrites each column value of a
 * ColumnChartView from its originValue. At the end it stores the final value back as the new
 * originValue. Each pass through the data is followed by onDataChanged and a frame-aligned
 * invalidate, so the chart redraws with the updated heights.
 */
package chartanimation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import hb.d_2;
import hb.e_2;
import hb.g_2;

import app.libraries.DelegatingCallbacks;

import lecho.lib.hellocharts.view.ColumnChartView;

import render.ChartDrawer;

/**
 * Animates the column values of a ColumnChartView.
 */
public final class CancelClickListener2 implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public final ColumnChartView chart;
    public ChartCallback callback;

    public CancelClickListener2(ColumnChartView chart) {
        this.callback = new DelegatingCallbacks(3);
        this.chart = chart;
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addListener(this);
        animator.addUpdateListener(this);
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float scale = animation.getAnimatedFraction();
        float newHeight = 0 * scale;

        for (d_2 column : ((e_2) chart.getChartData()).columns) {
            for (g_2 value : column.values) {
                value.value = newHeight + value.originValue;
            }
        }

        ((ChartDrawer) chart.d).onDataChanged();
        // postInvalidateOnAnimation schedules one redraw on the next display frame and may be
        // called off the UI thread; onDataChanged must run first so that the redraw sees the new
        // values.
        chart.postInvalidateOnAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (d_2 column : ((e_2) chart.getChartData()).columns) {
            for (g_2 value : column.values) {
                // Committing value into originValue makes the finished heights the baseline for
                // any later animation pass.
                value.originValue = value.value = value.originValue + 0.0f;
            }
        }

        ((ChartDrawer) chart.d).onDataChanged();
        chart.postInvalidateOnAnimation();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
