/*
 * Animates the visible viewport of a ColumnChartView from startViewport to targetViewport over 300
 * ms. A caller fills both rectangles before starting the animator. Each frame interpolates the
 * four edges into currentViewport and hands it to the chart, and the end callback applies the
 * target exactly.
 */
package chartanimation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import chartmodel.ChartViewport;

import app.libraries.DelegatingCallbacks;

import lecho.lib.hellocharts.view.ColumnChartView;

public final class GiveTestDialogContext implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public final ColumnChartView chart;
    public final ValueAnimator animator;
    public final ChartViewport startViewport;
    public final ChartViewport targetViewport;
    /**
     * Reused on every frame rather than allocated anew for each update.
     */
    public final ChartViewport currentViewport;
    public ChartCallback callback;

    public GiveTestDialogContext(ColumnChartView chart2) {
        this.startViewport = new ChartViewport();
        this.targetViewport = new ChartViewport();
        this.currentViewport = new ChartViewport();
        this.callback = new DelegatingCallbacks(3);
        this.chart = chart2;
        ValueAnimator animator2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = animator2;
        animator2.addListener(this);
        this.animator.addUpdateListener(this);
        this.animator.setDuration(300);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation still
        // jumps straight to the target viewport.
        this.chart.setCurrentViewport(this.targetViewport);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Each edge becomes start + (target - start) * fraction; for example, left moving from 0
        // to 10 at fraction 0.25 gives 2.5. The fraction is already eased by the default
        // accelerate-decelerate interpolator.
        float scale = animation.getAnimatedFraction();
        this.currentViewport.left = this.startViewport.left + ((this.targetViewport.left - this.startViewport.left) * scale);
        this.currentViewport.top = this.startViewport.top + ((this.targetViewport.top - this.startViewport.top) * scale);
        this.currentViewport.right = this.startViewport.right + ((this.targetViewport.right - this.startViewport.right) * scale);
        this.currentViewport.bottom = this.startViewport.bottom + ((this.targetViewport.bottom - this.startViewport.bottom) * scale);
        this.chart.setCurrentViewport(this.currentViewport);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
