// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: draws the slices, the hole
// with its centre text, and the value of each slice (in percent when the chart asks).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint.setColor(Color.WHITE);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Paint getPaintEntryLabels() {
        return mEntryLabelsPaint;
    }

    private RectF circle() {
        float r = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        return new RectF(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        RectF oval = circle();
        // Slices always start at 270 degrees, where the library starts them at the chart's
        // rotation angle.
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f * mAnimator.getPhaseY();
            mRenderPaint.setColor(set.getColor(i));
            // Slice space comes off each sweep as a quarter of its value in degrees, where the
            // library leaves a gap of that many pixels between slices.
            c.drawArc(oval, angle, Math.max(0f, sweep - set.getSliceSpace() / 4f), true, mRenderPaint);
            angle += sweep;
        }
        // No transparent circle is drawn around the hole, and the centre text is drawn on one
        // line, where the library lays it out over several.
        if (mChart.isDrawHoleEnabled()) {
            float hole = oval.width() / 2f * mChart.getHoleRadius() / 100f;
            c.drawCircle(oval.centerX(), oval.centerY(), hole, mHolePaint);
        }
        CharSequence centerText = mChart.getCenterText();
        if (centerText != null && centerText.length() > 0) {
            mCenterTextPaint.setTextSize(mChart.getCenterTextSize());
            c.drawText(centerText.toString(), oval.centerX(), oval.centerY() + mCenterTextPaint.getTextSize() / 3f, mCenterTextPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        RectF oval = circle();
        float radius = oval.width() / 2f;
        float inner = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float labelRadius = outside ? radius * 1.1f : (radius + inner) / 2f;
        mValuePaint.setTextSize(set.getValueTextSize());
        mEntryLabelsPaint.setColor(mChart.getEntryLabelColor());
        mEntryLabelsPaint.setTextSize(mChart.getEntryLabelTextSize());
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = oval.centerX() + (float) Math.cos(mid) * labelRadius;
            float y = oval.centerY() + (float) Math.sin(mid) * labelRadius;
            float value = mChart.isUsePercentValuesEnabled() ? e.getY() / sum * 100f : e.getY();
            if (set.isDrawValuesEnabled()) {
                drawValue(c, set.getValueFormatter().getPieLabel(value, e), x, y, set.getValueTextColor(i));
            }
            if (mChart.isDrawEntryLabelsEnabled() && e.getLabel() != null) {
                c.drawText(e.getLabel(), x, y + mValuePaint.getTextSize(), mEntryLabelsPaint);
            }
            angle += sweep;
        }
    }
}
