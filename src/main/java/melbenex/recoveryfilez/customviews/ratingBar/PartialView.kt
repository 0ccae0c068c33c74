package melbenex.recoveryfilez.customviews.ratingBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.core.content.ContextCompat
import melbenex.recoverdeletedphotosvideo.irecovery.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * One star of a rating bar: empty, full, or filled from the left by the fraction of a rating.
 */
class PartialView(context: Context) : View(context) {

    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.views_star_empty)
    }
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.views_star_filled)
    }
    private val star = Path()

    /** Filled share of the star's width, 0..1. */
    private var fill = 0f

    fun setFilled() = setFill(1f)

    fun setEmpty() = setFill(0f)

    /** Fills the star by the fractional part of [rating]; a whole rating fills it completely. */
    fun setPartialFilled(rating: Float) {
        val part = rating % 1f
        setFill(if (part == 0f) 1f else part)
    }

    private fun setFill(value: Float) {
        fill = value
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        star.reset()
        val cx = w / 2f
        val cy = h / 2f
        val outer = minOf(w, h) / 2f
        val inner = outer * 0.45f
        for (i in 0 until 10) {
            val radius = if (i % 2 == 0) outer else inner
            val angle = Math.toRadians(-90.0 + i * 36.0)
            val x = cx + radius * cos(angle).toFloat()
            val y = cy + radius * sin(angle).toFloat()
            if (i == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(star, emptyPaint)
        canvas.save()
        canvas.clipRect(0f, 0f, width * fill, height.toFloat())
        canvas.drawPath(star, filledPaint)
        canvas.restore()
    }
}
