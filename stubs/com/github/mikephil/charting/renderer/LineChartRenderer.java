// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: draws each line as straight
// segments (steps for STEPPED), with its fill down to the bottom and its circles.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected BarLineChartBase<LineData> mChart;

    public LineChartRenderer(BarLineChartBase<LineData> chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            Path line = new Path();
            float[] pts = new float[2];
            float firstX = 0f;
            float lastX = 0f;
            float lastY = 0f;
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                pts[0] = e.getX();
                pts[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pts);
                if (i == 0) {
                    line.moveTo(pts[0], pts[1]);
                    firstX = pts[0];
                } else {
                    // Only STEPPED is handled on its own: CUBIC_BEZIER and HORIZONTAL_BEZIER sets
                    // are drawn here as straight segments, where the library draws curves.
                    if (set.getMode() == LineDataSet.Mode.STEPPED) {
                        line.lineTo(pts[0], lastY);
                    }
                    line.lineTo(pts[0], pts[1]);
                }
                lastX = pts[0];
                lastY = pts[1];
            }
            // The fill closes to the bottom of the content, where the library fills to the line
            // the set's fill formatter gives, and its alpha is fixed at 85 instead of read from
            // getFillAlpha.
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(lastX, mViewPortHandler.contentBottom());
                fill.lineTo(firstX, mViewPortHandler.contentBottom());
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(85);
                c.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(line, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    pts[0] = e.getX();
                    pts[1] = e.getY();
                    trans.pointValuesToPixel(pts);
                    // Circles take the line colour for the entry and have no hole, unlike the
                    // library's circle colours and hole.
                    mRenderPaint.setColor(set.getColor(i));
                    c.drawCircle(pts[0], pts[1], set.getCircleRadius(), mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setTextSize(set.getValueTextSize());
            float[] pts = new float[2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pts[0] = e.getX();
                pts[1] = e.getY();
                trans.pointValuesToPixel(pts);
                drawValue(c, set.getValueFormatter().getPointLabel(e), pts[0], pts[1] - set.getCircleRadius(), set.getValueTextColor(i));
            }
        }
    }
}
