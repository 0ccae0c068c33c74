/*
 * Makes the card square by measuring its height with the width spec.
 */
package melbenex.recoveryfilez.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

open class SquareCardView : MaterialCardView {

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored. Both dimensions get the same size and mode, taken from the
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
