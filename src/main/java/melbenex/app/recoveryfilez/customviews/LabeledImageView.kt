package melbenex.app.recoveryfilez.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import melbenex.recoverdeletedphotosvideo.irecovery.R

/**
 * An image button whose art is a placeholder shape: it writes its word (the content description)
 * on the shape in dark or white, whichever reads better on it, and is at least as wide as the word.
 */
class LabeledImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val inset = resources.getDimensionPixelSize(R.dimen.views_space_small)
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    init {
        scaleType = ScaleType.FIT_XY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wordWidth = paint.measureText(contentDescription?.toString().orEmpty()).toInt() + 2 * inset + paddingLeft + paddingRight
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && measuredWidth < wordWidth) {
            setMeasuredDimension(resolveSize(wordWidth, widthMeasureSpec), measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString() ?: return
        val dark = context.getColor(R.color.views_text_primary)
        val light = context.getColor(R.color.white)
        val shape = (drawable as? GradientDrawable)?.color?.defaultColor
        paint.color = if (shape != null && ColorUtils.calculateContrast(dark, shape) > ColorUtils.calculateContrast(light, shape)) dark else light
        // Upright even where the view is turned (a back arrow pointing the other way in right-to-left languages).
        canvas.rotate(-rotation, width / 2f, height / 2f)
        canvas.drawText(word, width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
    }
}
