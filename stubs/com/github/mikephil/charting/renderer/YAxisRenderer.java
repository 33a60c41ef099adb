// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: draws a y axis: its line,
// grid lines, zero line, labels and limit lines (renderLimitLines, which the app overrides, with
// the buffers and paints it uses).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Horizontal charts are handled here through the transformer's isHorizontal flag, where the
 * library uses a separate YAxisRendererHorizontalBarChart.
 */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    protected Paint mZeroLinePaint;
    protected float[] mRenderLimitLinesBuffer = new float[2];
    protected Path mRenderLimitLines = new Path();
    protected RectF mLimitLineClippingRect = new RectF();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        if (mTrans.isHorizontal()) {
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            float y = left ? mViewPortHandler.contentTop() - mYAxis.getYOffset() - Utils.convertDpToPixel(2f)
                    : mViewPortHandler.contentBottom() + Utils.calcTextHeight(mAxisLabelPaint, "A") + Utils.convertDpToPixel(2f);
            float[] pts = new float[2];
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                pts[0] = 0f;
                pts[1] = mYAxis.mEntries[i];
                mTrans.pointValuesToPixel(pts);
                c.drawText(mYAxis.getFormattedLabel(i), pts[0], y, mAxisLabelPaint);
            }
            return;
        }
        // Labels always sit outside the content: the library's INSIDE_CHART label position and its
        // options to leave out the top and bottom entries are not read.
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mViewPortHandler.offsetLeft() - mYAxis.getXOffset() : mViewPortHandler.contentRight() + mYAxis.getXOffset();
        float[] pts = new float[2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            pts[0] = 0f;
            pts[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(pts);
            String text = mYAxis.getFormattedLabel(i);
            // The text is shifted down by half the height of "A", where the library uses that
            // height divided by 2.5.
            c.drawText(text, x, pts[1] + Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f + mYAxis.getYOffset(), mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        float[] pts = new float[2];
        // Grid and zero lines are drawn without the library's clipping to the content or the grid
        // dash effect.
        if (mYAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                pts[0] = 0f;
                pts[1] = mYAxis.mEntries[i];
                mTrans.pointValuesToPixel(pts);
                drawAcross(c, pts, mGridPaint);
            }
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
            mZeroLinePaint.setStrokeWidth(mYAxis.getZeroLineWidth());
            pts[0] = 0f;
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            drawAcross(c, pts, mZeroLinePaint);
        }
    }

    /** A line across the content at the y value whose pixel is in pts (down it, on a horizontal chart). */
    private void drawAcross(Canvas c, float[] pts, Paint paint) {
        if (mTrans.isHorizontal()) {
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), paint);
        } else {
            c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], paint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        if (mTrans.isHorizontal()) {
            float y = left ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
            return;
        }
        float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = mYAxis.getLimitLines();
        if (limitLines == null || limitLines.isEmpty()) {
            return;
        }
        float[] pts = mRenderLimitLinesBuffer;
        Path path = mRenderLimitLines;
        for (LimitLine l : limitLines) {
            if (!l.isEnabled()) {
                continue;
            }
            int save = c.save();
            mLimitLineClippingRect.set(mViewPortHandler.getContentRect());
            mLimitLineClippingRect.inset(0f, -l.getLineWidth());
            c.clipRect(mLimitLineClippingRect);
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            pts[0] = 0f;
            pts[1] = l.getLimit();
            mTrans.pointValuesToPixel(pts);
            path.reset();
            path.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            path.lineTo(mViewPortHandler.contentRight(), pts[1]);
            c.drawPath(path, mLimitLinePaint);
            String label = l.getLabel();
            if (label != null && !label.isEmpty()) {
                mLimitLinePaint.setStyle(l.getTextStyle());
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.getTextSize());
                float height = Utils.calcTextHeight(mLimitLinePaint, label);
                float xOffset = Utils.convertDpToPixel(4f) + l.getXOffset();
                float yOffset = l.getLineWidth() + height + l.getYOffset();
                boolean right = l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                        || l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean above = l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                        || l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
                mLimitLinePaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = right ? mViewPortHandler.contentRight() - xOffset : mViewPortHandler.contentLeft() + xOffset;
                float y = above ? pts[1] - yOffset + height : pts[1] + yOffset;
                c.drawText(label, x, y, mLimitLinePaint);
            }
            c.restoreToCount(save);
        }
    }
}
