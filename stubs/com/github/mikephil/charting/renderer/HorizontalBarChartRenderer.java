// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: draws bars across, x values
// down the side, and the value label past the end of each bar.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChartRenderer extends BarChartRenderer {

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mValuePaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Unlike the library, values are drawn without checking isDrawingValuesAllowed and without
     * skipping bars outside the viewport.
     */
    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float offset = Utils.convertDpToPixel(5f);
        for (BarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setTextSize(set.getValueTextSize());
            float halfHeight = Utils.calcTextHeight(mValuePaint, "10") / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = barRect(trans, e, data.getBarWidth());
                String text = set.getValueFormatter().getBarLabel(e);
                float width = Utils.calcTextWidth(mValuePaint, text);
                boolean positive = e.getY() >= 0;
                boolean above = mChart.isDrawValueAboveBarEnabled();
                float x = positive ? (above ? bar.right + offset : bar.right - offset - width)
                        : (above ? bar.left - offset - width : bar.left + offset);
                drawValue(c, text, x, bar.centerY() + halfHeight, set.getValueTextColor(i));
            }
        }
    }
}
