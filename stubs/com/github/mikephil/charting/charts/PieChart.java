// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a pie chart, with a hole and
// centre text, and slice values as given or in percent of the whole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = Utils.convertDpToPixel(12f);
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = android.graphics.Color.WHITE;
    private float mEntryLabelTextSize = Utils.convertDpToPixel(13f);
    private boolean mUsePercentValues;
    private boolean mDrawSlicesUnderHole;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        // Here the data is only told it changed before the offsets are redone, where the library
        // first recalculates min and max and rebuilds the legend from the data.
        calculateOffsets();
    }

    @Override
    protected void calculateOffsets() {
        float legendRight = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? legendWidth() : 0f;
        float legendLeft = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? legendWidth() : 0f;
        mViewPortHandler.restrainViewPort(getExtraLeftOffset() + legendLeft, getExtraTopOffset(),
                getExtraRightOffset() + legendRight, getExtraBottomOffset() + legendHeight());
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        // Always null here, so a touch selects no slice, where the library finds the slice under
        // the touch.
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calculateOffsets();
        // This draw makes no highlight or marker pass, unlike the library's onDraw.
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    /** Size in dp; kept in pixels. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = Utils.convertDpToPixel(sizeDp);
    }

    public float getCenterTextSize() {
        return mCenterTextSize;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public int getEntryLabelColor() {
        return mEntryLabelColor;
    }

    /** Size in dp; kept in pixels. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = Utils.convertDpToPixel(size);
    }

    public float getEntryLabelTextSize() {
        return mEntryLabelTextSize;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return mDrawSlicesUnderHole;
    }
}
