/*
 * Changes where the horizontal bar chart draws each bar's value label and leaves all other drawing
 * to HorizontalBarChartRenderer. Positive values are placed at an offset from the view centre, and
 * negative ones just past the computed position.
 */
package air.com.religare.iPhone.markets.equity.overview.sector

import android.graphics.Canvas

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

@Suppress("DEPRECATION")
class SectorHorizontalXAxisRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : HorizontalBarChartRenderer(
    chart,
    animator,
    viewPortHandler
) {

    // Positive values are drawn left of the chart centre, negative ones just past the bar
    override fun drawValue(
        c: Canvas?,
        valueText: String?,
        x: Float,
        y: Float,
        color: Int
    ) {
        try {
            // Labels are expected to end in " %". If the text still fails to parse, the exception
            // is caught and printed and that label is not drawn.
            val changeValue = valueText!!.removeSuffix(" %").toDouble()
            if (changeValue >= 0) {
                var spaceCount = 3
                // Positive labels end a fixed distance left of the view centre. For "1.25 %", the
                // length is 6, so spaceCount is 3 and the offset is 6*7 + 3*7 = 63 px.
                spaceCount = if (valueText.length >= 3) valueText.length - 3 else spaceCount
                super.drawValue(
                    c,
                    valueText,
                    mChart.centerOfView.x - (valueText.length * 7 + spaceCount * 7),
                    y,
                    color
                )
            } else {
                // Negative labels start 10 px past the x that the base renderer computed.
                super.drawValue(
                    c,
                    valueText,
                    x + 10,
                    y,
                    color
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
