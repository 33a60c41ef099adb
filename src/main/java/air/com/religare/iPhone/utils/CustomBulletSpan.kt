package air.com.religare.iPhone.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Draws a bullet in the leading margin, with radius and gap in raw pixels. The defaults give a
 * margin of 2 * 2 + 8 = 12 px.
 */
@StabilityInferred(parameters = 0)
class CustomBulletSpan(
    private val bulletRadius: Int = STANDARD_BULLET_RADIUS,
    private val gapWidth: Int = STANDARD_GAP_WIDTH,
    @ColorInt private val circleColor: Int = STANDARD_COLOR
) : LeadingMarginSpan {
    private companion object {
        val STANDARD_BULLET_RADIUS = 2
        val STANDARD_GAP_WIDTH = 8
        val STANDARD_COLOR = Color.GREEN
    }

    // Paint for drawing the bullet circle
    private val circlePaint = Paint().apply {
        color = circleColor
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // Returns the total margin (bullet diameter + gap)
        return (bulletRadius * 2) + gapWidth
    }

    /**
     * x is the margin edge and dir is 1 or -1 by paragraph direction, so the centre sits one
     * radius inside the margin on either side. For LTR with x = 0 the circle spans 0 to 4 px.
     */
    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only draw the bullet on the line where this span starts
        if ((text as Spanned).getSpanStart(this) == start) {
            // Calculate vertical center of the line
            val centerY = (top + bottom) / 2f

            // Calculate horizontal position (bullet center X coordinate)
            val centerX = x + dir * bulletRadius

            // Draw the bullet circle
            canvas.drawCircle(
                centerX.toFloat(),
                centerY,
                bulletRadius.toFloat(),
                circlePaint
            )
        }
    }
}
