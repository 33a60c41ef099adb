// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: works out an axis's label
// values for the range shown (labelCount of them, at steps of at least the granularity) and holds
// the paints the axis is drawn with.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike the library, computeAxis here also runs the axis's calculate and always labels the whole
 * axis range, ignoring the viewport and zoom.
 */
public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setColor(Color.BLACK);
        mAxisLinePaint.setStrokeWidth(1f);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /** Sets the axis range and its label values. */
    public void computeAxis(float min, float max) {
        // The library does not call calculate here, because the chart has already done so. Its
        // computeAxis instead narrows min and max to the visible part when the chart is zoomed.
        mAxis.calculate(min, max);
        computeAxisValues(mAxis.mAxisMinimum, mAxis.mAxisMaximum);
    }

    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }
        if (mAxis.isForceLabelsEnabled()) {
            double step = range / (labelCount - 1);
            mAxis.mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mAxis.mEntries[i] = (float) (min + step * i);
            }
            mAxis.mEntryCount = labelCount;
            mAxis.mDecimals = decimals(step);
            return;
        }
        double step = niceStep(range / labelCount);
        if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) {
            step = mAxis.getGranularity();
        }
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-6; v += step) {
            n++;
        }
        mAxis.mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + step * i;
            mAxis.mEntries[i] = (float) (v == 0.0 ? 0.0 : v);
        }
        mAxis.mEntryCount = n;
        mAxis.mDecimals = decimals(step);
    }

    /** 1, 2, 5 or 10 times a power of ten, at least the raw step. */
    private static double niceStep(double raw) {
        // The library rounds the raw step to one significant digit, so it can pick 3 or 4 and may
        // go below the raw step. Here a raw step of 3 (range 18, six labels) gives 5, where the
        // library uses 3.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double ratio = raw / magnitude;
        double nice = ratio <= 1 ? 1 : ratio <= 2 ? 2 : ratio <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    private static int decimals(double step) {
        return step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
