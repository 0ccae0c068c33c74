package melbenex.recoveryfilez.customviews.ratingBar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import melbenex.recoverdeletedphotosvideo.irecovery.R

/**
 * A row of five stars rated by tapping one of them. Each star is a [PartialView] whose tag is its
 * 1-based position; subclasses draw a new rating in [animateRating] and may queue the steps with
 * [postRunnable] on [mHandler], tagged with [mRunnableToken] so a new rating can drop pending steps.
 */
abstract class AnimationRatingBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: AnimationRatingBar, rating: Float, fromUser: Boolean)
    }

    protected var mHandler: Handler? = Handler(Looper.getMainLooper())
    protected var mRunnable: Runnable? = null
    protected val mRunnableToken = Any()
    protected var mPartialViews: MutableList<PartialView>? = ArrayList()

    private var listener: OnRatingChangeListener? = null

    private var rating = 0f

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = resources.getDimensionPixelSize(R.dimen.views_star_size)
        val gap = resources.getDimensionPixelSize(R.dimen.views_space_small)
        for (position in 1..NUM_STARS) {
            val partialView = PartialView(getContext())
            partialView.tag = position
            partialView.setOnClickListener { setRating(position.toFloat(), true) }
            addView(partialView, LayoutParams(size, size).apply { if (position > 1) marginStart = gap })
            mPartialViews!!.add(partialView)
        }
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    private fun setRating(value: Float, fromUser: Boolean) {
        rating = value.coerceIn(0f, NUM_STARS.toFloat())
        animateRating(rating)
        listener?.onRatingChange(this, rating, fromUser)
    }

    /** Shows [rating] on the stars. */
    protected abstract fun animateRating(rating: Float)

    protected fun postRunnable(runnable: Runnable, delayMillis: Long) {
        mHandler?.postAtTime(runnable, mRunnableToken, SystemClock.uptimeMillis() + delayMillis)
    }

    override fun onDetachedFromWindow() {
        mHandler?.removeCallbacksAndMessages(mRunnableToken)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val NUM_STARS = 5
    }
}
