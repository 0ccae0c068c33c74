package melbenex.app.recoveryfilez.customviews.shiftindicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import melbenex.recoverdeletedphotosvideo.irecovery.R

/**
 * One dot per page of a [ViewPager2]; the current page's dot is the wide, coloured one.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = resources.getDimensionPixelSize(R.dimen.views_dot_size)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setViewPager(viewPager: ViewPager2) {
        removeAllViews()
        repeat(viewPager.adapter?.itemCount ?: 0) {
            addView(View(context), LayoutParams(dotSize, dotSize).apply { marginEnd = dotSize / 2 })
        }
        select(viewPager.currentItem)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            val selected = i == position
            dot.setBackgroundResource(if (selected) R.drawable.ph_views_dot_selected else R.drawable.ph_views_dot)
            dot.layoutParams = (dot.layoutParams as LayoutParams).apply { width = if (selected) dotSize * 3 else dotSize }
        }
    }
}
