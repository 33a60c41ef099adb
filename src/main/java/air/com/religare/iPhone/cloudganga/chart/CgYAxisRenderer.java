/*
 * A Y-axis renderer that replaces the chart library's limit-line drawing so CgLimitLine instances
 * can show a coloured badge to the right of the chart content. renderLimitLines goes through the
 * axis's limit lines and converts each limit value to a pixel row with the transformer. It strokes
 * a horizontal line across the content area, then draws the label at the chosen position. The
 * Context given to the constructor resolves the badge's colour resources.
 */
package air.com.religare.iPhone.cloudganga.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class CgYAxisRenderer extends YAxisRenderer {
    YAxis yAxis;
    Context context;

    public CgYAxisRenderer(Context context, ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        this.yAxis = yAxis;
        this.context = context;
    }

    @Override
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = mYAxis.getLimitLines();

        // Nothing is drawn when the axis has no limit lines.
        if (limitLines == null || limitLines.size() <= 0)
            return;

        // pts is the same array as mRenderLimitLinesBuffer. Only pts[1] carries the limit value;
        // after pointValuesToPixel it holds the pixel y, which the label code reads back through
        // mRenderLimitLinesBuffer[1].
        float[] pts = mRenderLimitLinesBuffer;
        pts[0] = 0.f;
        pts[1] = 0.f;

        Path limitLinePath = mRenderLimitLines;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine l = limitLines.get(i);

            if (!l.isEnabled())
                continue;

            // Each line saves the canvas here and restores to this count at the end, so its clip
            // does not affect the next line or later drawing.
            int clipRestoreCount = c.save();

            mLimitLineClippingRect.set(mViewPortHandler.getContentRect());
            // The clip is the content rect grown vertically by the line width, so a stroke on the
            // top or bottom edge is not cut in half.
            mLimitLineClippingRect.inset(0.f, -l.getLineWidth());

            // CgLimitLine labels are drawn outside the content area, so they are not clipped
            if (!(l instanceof CgLimitLine))
                c.clipRect(mLimitLineClippingRect);

            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());

            pts[1] = l.getLimit();

            mTrans.pointValuesToPixel(pts);

            limitLinePath.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            limitLinePath.lineTo(mViewPortHandler.contentRight(), pts[1]);

            c.drawPath(limitLinePath, mLimitLinePaint);

            // Reset after drawing so the next line's path does not include this one.
            limitLinePath.reset();

            String label = l.getLabel();

            // if drawing the limit-value label is enabled
            if (label != null && !label.equals("")) {

                mLimitLinePaint.setStyle(l.getTextStyle());
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setTypeface(l.getTypeface());
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.getTextSize());

                final float labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label);
                final float xOffset = Utils.convertDpToPixel(4f) + l.getXOffset();
                // Example: a line width of 1, a label height of 20 and a y offset of 0 give a
                // yOffset of 21. Top positions add the label height back, which puts the baseline
                // at y minus 1; bottom positions put it at y plus 21.
                final float yOffset = l.getLineWidth() + labelLineHeight + l.getYOffset();

                final LimitLine.LimitLabelPosition position = l.getLabelPosition();

                if (position == LimitLine.LimitLabelPosition.RIGHT_TOP) {

                    if (l instanceof CgLimitLine) {
                        mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                        int colorRes = ((CgLimitLine) l).colorRes;
                        // A colorRes of 0 falls back to the line colour for the badge fill.
                        mLimitLinePaint.setColor(colorRes != 0 ? context.getResources().getColor(colorRes) : l.getLineColor());

                        /*********Draw a filled rectangle for ltp*******/
                        c.drawRect(mViewPortHandler.contentRight(), mRenderLimitLinesBuffer[1] - mLimitLinePaint.getTextSize(), mViewPortHandler.getChartWidth(), mRenderLimitLinesBuffer[1] + mLimitLinePaint.getTextSize(), mLimitLinePaint);

                        /********* Draw text ********/
                        mLimitLinePaint.setColor(context.getResources().getColor(android.R.color.white));
                        // Badge example: for a line at pixel y 200 and a text size of 30, the rect
                        // covers rows 170 to 230 from the content's right edge to the chart width.
                        // The white text starts 10 px right of the content edge, with its baseline
                        // at 215.
                        c.drawText(label, mViewPortHandler.contentRight() + 10f, mRenderLimitLinesBuffer[1] + (mLimitLinePaint.getTextSize() / 2), mLimitLinePaint);
                    } else {
                        mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                        c.drawText(label, mViewPortHandler.contentRight() - xOffset, mRenderLimitLinesBuffer[1] - yOffset + labelLineHeight, mLimitLinePaint);
                    }
                } else if (position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, mViewPortHandler.contentRight() - xOffset, mRenderLimitLinesBuffer[1] + yOffset, mLimitLinePaint);
                } else if (position == LimitLine.LimitLabelPosition.LEFT_TOP) {
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, mViewPortHandler.contentLeft() + xOffset, mRenderLimitLinesBuffer[1] - yOffset + labelLineHeight, mLimitLinePaint);
                } else {
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    // The remaining case, LEFT_BOTTOM, measures from the viewport's left offset
                    // instead of contentLeft.
                    c.drawText(label, mViewPortHandler.offsetLeft() + xOffset, mRenderLimitLinesBuffer[1] + yOffset, mLimitLinePaint);
                }
            }

            c.restoreToCount(clipRestoreCount);
        }
    }
}
