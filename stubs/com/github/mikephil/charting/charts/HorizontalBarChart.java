// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a bar chart lying on its
// side: x values run down the left, bars run across.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import android.graphics.Paint;

import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.Utils;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mLeftAxisTransformer.setHorizontal(true);
        mRightAxisTransformer.setHorizontal(true);
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Room on the left for the x labels, above and below for the y labels. */
    @Override
    protected void calculateOffsets() {
        float left = 0f;
        if (mData != null && mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            Paint paint = new Paint();
            paint.setTextSize(mXAxis.getTextSize());
            // Labels are measured only at whole steps from the x minimum, at most 100 of them:
            // xMin 0.5 to xMax 3 measures 0.5, 1.5 and 2.5.
            for (int i = 0; i <= mData.getXMax() - mData.getXMin() && i < 100; i++) {
                float x = mData.getXMin() + i;
                left = Math.max(left, paint.measureText(mXAxis.getValueFormatter().getAxisLabel(x, mXAxis)));
            }
            left += mXAxis.getXOffset() * 2;
        }
        float top = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? mAxisLeft.getTextSize() * 1.5f : 0f;
        float bottom = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? mAxisRight.getTextSize() * 1.5f : 0f;
        // Each side gets at least 10 dp here, where the library's bar charts default to 15 dp,
        // adjustable with setMinOffset.
        float min = Utils.convertDpToPixel(10f);
        mViewPortHandler.restrainViewPort(Math.max(min, left + getExtraLeftOffset()), Math.max(min, top + getExtraTopOffset()),
                Math.max(min, getExtraRightOffset()), Math.max(min, bottom + legendHeight() + getExtraBottomOffset()));
    }
}
