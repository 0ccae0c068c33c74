/*
 * Measures the image so the drawable's aspect ratio is kept when adjustViewBounds is on and
 * exactly one dimension is EXACTLY; the other dimension is derived from the intrinsic size.
 * onMeasure asks isParentDelayingPress whether to skip clamping to the spec, and every other case
 * falls back to the platform measure. Setting a bitmap requests a fresh layout pass.
 */
package melbenex.recoveryfilez.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that can adjust its measured size to preserve the source image's aspect ratio.
 * Unlike setting [android.widget.ImageView.setAdjustViewBounds] alone, this subclass also calls
 * requestLayout() after a bitmap is set so containers relayout correctly.
 */
class AdjustableImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    // True when any ancestor ViewGroup delays its children's pressed state;
    // the measured size is then not clamped to the measure spec.
    private fun isParentDelayingPress(): Boolean {
        // The walk climbs the parent chain one ancestor at a time. It stops at the first parent
        // that is not a ViewGroup, such as the view hierarchy's root.
        var currentView: View? = this

        while (currentView != null) {
            if (currentView.parent is ViewGroup) {
                val parent: ViewGroup = currentView.parent as ViewGroup

                if (parent.shouldDelayChildPressedState()) {
                    return true
                }

                currentView = parent
            } else {
                currentView = null
            }
        }

        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable: Drawable? = drawable

        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Intrinsic sizes of zero or below, such as -1 for drawables with no intrinsic size,
            // would break the ratio math, so they go to the default measure.
            if (adjustViewBounds && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                val intrinsicWidth: Int = drawable.intrinsicWidth
                val intrinsicHeight: Int = drawable.intrinsicHeight
                val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
                val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
                val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
                val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)

                // Height is fixed and width free, so width follows the image's ratio.
                if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                    // The multiply comes before the integer division so precision is kept.
                    // Example: a 400x200 drawable at height 100 gives width 400*100/200 = 200.
                    var width: Int = intrinsicWidth * heightSize / intrinsicHeight

                    if (this.isParentDelayingPress()) {
                        setMeasuredDimension(width, heightSize)
                    } else {
                        // Clamping can break the ratio. With widthSize 150, the derived 200
                        // becomes 150 while the height stays 100.
                        width = width.coerceAtMost(widthSize)
                        val height: Int = heightSize.coerceAtMost(heightSize)
                        setMeasuredDimension(width, height)
                    }
                } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                    // Example: a 400x200 drawable at width 300 gives height 200*300/400 = 150.
                    var height: Int = intrinsicHeight * widthSize / intrinsicWidth

                    if (this.isParentDelayingPress()) {
                        setMeasuredDimension(widthSize, height)
                    } else {
                        var width: Int = widthSize.coerceAtMost(widthSize)
                        // Only the derived height can exceed its spec. The width is already the
                        // exact size.
                        height = height.coerceAtMost(heightSize)
                        setMeasuredDimension(width, height)
                    }
                } else {
                    // When both dimensions are EXACTLY, or neither is, there is no free side to
                    // derive, so the default measure is used.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                }
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        // A new bitmap can have a different intrinsic size, so the view is remeasured against it.
        requestLayout()
    }
}
