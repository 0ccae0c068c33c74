package melbenex.recoveryfilez.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import melbenex.recoverdeletedphotosvideo.irecovery.R

/**
 * MaterialCardView subclass that enforces a configurable height-to-width ratio.
 * Configurable in XML via [R.styleable.RectangleCardView_heightPerWidth].
 * Defaults to 1:1 (square) when the attribute is absent.
 */
open class RectangleCardView : MaterialCardView {

    /**
     * Ratio of height divided by width.
     * Default is 1.0 (square).
     */
    var heightPerWidth: Float = 1.0f

    constructor(context: Context) : super(context) {
        loadAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RectangleCardView)
        try {
            // Without the attribute the ratio stays 1.0. recycle runs even if reading throws.
            heightPerWidth = a.getFloat(R.styleable.RectangleCardView_heightPerWidth, 1.0f)
        } finally {
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // heightMeasureSpec is ignored, and height comes from the width spec. Width 300 with ratio
        // 1.5 gives 450; toInt truncates, so 301 gives 451.
        val measuredWidth = widthMeasureSpec
        // Scale only the size part of the spec; the mode bits must stay intact.
        val measuredHeight = MeasureSpec.makeMeasureSpec(
            (MeasureSpec.getSize(measuredWidth) * heightPerWidth).toInt(),
            MeasureSpec.getMode(measuredWidth)
        )
        super.onMeasure(measuredWidth, measuredHeight)
    }
}
