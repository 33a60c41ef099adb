/*
 * Extends the MPAndroidChart X-axis renderer so that sector names under the chart break into
 * stacked lines rather than one wide label.
 */
package air.com.religare.iPhone.markets.equity.overview.sector

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class SectorXAxisRenderer(
    handler: ViewPortHandler?,
    axis: XAxis?,
    transformer: Transformer?
) : XAxisRenderer(handler, axis, transformer) {
    // Draws each space-separated word of the label on its own line
    override fun drawLabel(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF,
        angleDegrees: Float
    ) {
        // split never returns an empty list, so strings[0] exists even when the label has no
        // space. Two spaces in a row give an empty word, which is drawn as a blank line.
        val strings: List<String> = formattedLabel.split(" ")

        Utils.drawXAxisValue(c, strings[0], x, y, mAxisLabelPaint, anchor, angleDegrees)
        // Each later word moves down by one text height. With a textSize of 30, "Oil Gas Energy"
        // is drawn at y, y+30 and y+60, all on the same x and anchor.
        for (i in 1 until strings.size) {
            Utils.drawXAxisValue(
                c, strings[i], x, y + mAxisLabelPaint.textSize * i, mAxisLabelPaint, anchor, angleDegrees
            )
        }
    }

}
