package melbenex.app.recoveryfilez.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import melbenex.recoverdeletedphotosvideo.irecovery.R

/**
 * The round "touch to scan" button. While waiting for a tap it pulses; [stop] freezes it at its
 * normal size once a scan runs, and [reset] starts the pulse again.
 */
class ScanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val pulse = ValueAnimator.ofFloat(1f, 0.9f).apply {
        duration = 800L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val scale = it.animatedValue as Float
            scaleX = scale
            scaleY = scale
        }
    }

    init {
        if (drawable == null) setImageResource(R.drawable.ph_views_scan)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!pulse.isStarted) pulse.start()
    }

    override fun onDetachedFromWindow() {
        pulse.cancel()
        super.onDetachedFromWindow()
    }

    fun stop() {
        pulse.cancel()
        scaleX = 1f
        scaleY = 1f
    }

    fun reset() {
        stop()
        pulse.start()
    }
}
