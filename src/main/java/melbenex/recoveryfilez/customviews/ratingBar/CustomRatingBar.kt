package melbenex.recoveryfilez.customviews.ratingBar

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import melbenex.recoverdeletedphotosvideo.irecovery.R
import kotlin.math.ceil

class CustomRatingBar : AnimationRatingBar {
    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in.
     */
    constructor(context: Context?) : super(context)

    /**
     * Constructor that is called when inflating a view from XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Perform inflation from XML and apply a class-specific base style.
     *
     * @param context The Context the view is running in.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr The default style to apply to this view.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun createFillRunnable(
        rating: Float, partialView: PartialView, viewPos: Int, ratingInt: Double
    ): Runnable {
        // Captures this pass's values. Only the position changes between the runnables of one
        // pass.
        return Runnable { updatePartialView(viewPos, ratingInt, partialView, rating, this) }
    }

    override fun animateRating(rating: Float) {
        // Drops fills still pending from the previous call, so they cannot overwrite this rating.
        if (mRunnable != null && mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(mRunnableToken)
        }
        for (v in mPartialViews!!) {
            val partialView = v as PartialView
            // Each partial view's tag must hold its Int position, or the cast throws.
            val fillPos = v.tag as Int
            // For 3.4 this is 4: views up to 4 fill after a 15 ms delay, and later ones empty at
            // once.
            val ratingInt = ceil(rating.toDouble())
            if (fillPos <= ratingInt) {
                mRunnable = createFillRunnable(rating, partialView, fillPos, ratingInt)
                postRunnable(mRunnable!!, 15L)
            } else {
                partialView.setEmpty()
            }
        }
    }

    companion object {
        private fun updatePartialView(
            viewPos: Int, ratingInt: Double, partialView: PartialView, rating: Float, bar: CustomRatingBar
        ) {
            // The view at the rounded-up position gets the fraction. At 3.4 view 4 is partial and
            // views 1 to 3 are full.
            if (viewPos.toDouble() == ratingInt) {
                partialView.setPartialFilled(rating)
            } else {
                partialView.setFilled()
            }

            // True only for a whole-number rating, so only then does the last filled view animate.
            if (viewPos.toFloat() == rating) {
                val animationFadeIn = AnimationUtils.loadAnimation(bar.context, R.anim.fade_in)
                val animationFadeOut = AnimationUtils.loadAnimation(bar.context, R.anim.fade_out)
                partialView.startAnimation(animationFadeIn)
                partialView.startAnimation(animationFadeOut)
            }
        }
    }
}
