/*
 * Draws a donut chart. onDraw first strokes a full grey ring, then draws one coloured arc per
 * section in list order, each starting where the previous one ended. The cap setter and both data
 * methods call invalidate so the view redraws; the other style properties take effect on the next
 * draw. getData returns a copy of the sections.
 */
package com.lanvevan.donutpie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lanvevan.donutpie.extensions.sumByFloat

/**
 * Donut chart: a grey ring with one arc per section, each sweeping its share of [cap] (or of the
 * sections' total when that is larger).
 */
class DonutProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var cap: Float = 1f
        set(value) {
            field = value
            invalidate()
        }
    var strokeWidth: Float = 12f * resources.displayMetrics.density
    var bgLineColor: Int = Color.parseColor("#E0E0E0")
    var strokeCap: DonutStrokeCap = DonutStrokeCap.ROUND
    var direction: DonutDirection = DonutDirection.CLOCKWISE
    var gapAngleDegrees: Float = 270f

    private val sections = mutableListOf<DonutSection>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    /** Replaces the sections shown. */
    fun submitData(data: List<DonutSection>) {
        sections.clear()
        sections.addAll(data)
        invalidate()
    }

    fun clear() {
        sections.clear()
        invalidate()
    }

    fun getData(): List<DonutSection> = sections.toList()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        // Insetting the bounds by half the stroke width keeps the whole stroke inside the view's
        // padding.
        bounds.set(half + paddingLeft, half + paddingTop, width - half - paddingRight, height - half - paddingBottom)
        paint.strokeWidth = strokeWidth
        paint.strokeCap = strokeCap.cap
        paint.color = bgLineColor
        canvas.drawArc(bounds, 0f, 360f, false, paint)

        // For example, cap 100 with sections of 30 and 20 gives a total of 100, so the arcs are
        // 108 and 72 degrees and 180 degrees stay grey. Sections of 80 and 70 give a total of 150
        // and fill the ring. A total of zero or less draws only the grey ring.
        val total = maxOf(cap, sections.sumByFloat { it.amount })
        if (total <= 0f) return
        val sign = if (direction == DonutDirection.CLOCKWISE) 1f else -1f
        // Canvas angles start at three o'clock and positive sweeps turn clockwise, so 270 degrees
        // starts at the top; a negative sign sweeps counter-clockwise.
        var start = gapAngleDegrees
        for (section in sections) {
            val sweep = 360f * section.amount / total
            paint.color = section.color
            canvas.drawArc(bounds, start, sign * sweep, false, paint)
            start += sign * sweep
        }
    }
}
