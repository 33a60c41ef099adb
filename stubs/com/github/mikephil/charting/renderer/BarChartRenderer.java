// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: draws each bar from zero to
// its value, barWidth wide, and its value label above the bar (or inside, at its end).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** The bar's rectangle in pixels. */
    protected RectF barRect(Transformer trans, BarEntry e, float barWidth) {
        float[] pts = {e.getX() - barWidth / 2f, e.getY() * mAnimator.getPhaseY(), e.getX() + barWidth / 2f, 0f};
        trans.pointValuesToPixel(pts);
        return new RectF(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]), Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
    }

    /**
     * Draws every entry, with no shadow, border or culling to the content area, and ignores the
     * animator's phaseX; the library draws shadows when isDrawBarShadowEnabled is true.
     */
    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (BarDataSet set : data.getDataSets()) {
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(barRect(trans, set.getEntryForIndex(i), data.getBarWidth()), mRenderPaint);
            }
        }
    }

    /**
     * Labels every entry, with no check against the maximum visible count or the content area,
     * unlike the library.
     */
    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float offset = Utils.convertDpToPixel(4.5f);
        for (BarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setTextSize(set.getValueTextSize());
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = barRect(trans, e, data.getBarWidth());
                boolean positive = e.getY() >= 0;
                boolean above = mChart.isDrawValueAboveBarEnabled();
                float y = positive ? (above ? bar.top - offset : bar.top + offset + textHeight)
                        : (above ? bar.bottom + offset + textHeight : bar.bottom - offset);
                drawValue(c, set.getValueFormatter().getBarLabel(e), bar.centerX(), y, set.getValueTextColor(i));
            }
        }
    }
}
