/*
 * An X-axis renderer that lets a formatted label span two lines: drawLabel splits the label on a
 * newline and draws the second part one text size lower than the first.
 */
package air.com.religare.iPhone.cloudganga.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CgXAxisRenderer extends XAxisRenderer {
    public CgXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // For "A\nB" the renderer draws "A" at y and "B" at y plus the paint's text size. Because
        // of the -1 limit, a trailing newline gives an empty second line, and any parts after the
        // second are not drawn.
        if (formattedLabel.contains("\n")) {
            String[] strArray = formattedLabel.split("\n", -1);
            Utils.drawXAxisValue(c, strArray[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            Utils.drawXAxisValue(c, strArray[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
        } else {
            Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
        }
    }

}
