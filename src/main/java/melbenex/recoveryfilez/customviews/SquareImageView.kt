package melbenex.recoveryfilez.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that forces a 1:1 (square) aspect ratio by measuring the height with the
 * width measure spec.
 */
open class SquareImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec twice gives both axes the same size and mode, so the view stays
        // square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)
}
