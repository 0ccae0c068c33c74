/*
 * Wraps a view so a touch scales it to 95% on press and back to full size on release or cancel,
 * each over 100 ms, and sets its click listener. Every companion factory builds the same wrapper.
 */
package melbenex.recoveryfilez.pushdown

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Gives a view a push-down effect (it shrinks a little while pressed) and sets its click action. */
class ClickPushDown @SuppressLint("ClickableViewAccessibility") private constructor(private val view: View) {
    init {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling and
            // click still run.
            false
        }
    }

    fun setOnClickListener(listener: View.OnClickListener): ClickPushDown {
        view.setOnClickListener(listener)
        return this
    }

    /**
     * Returns the same wrapper, so calls can be chained.
     */
    fun onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

    companion object {
        private const val PRESSED_SCALE = 0.95f
        private const val DURATION = 100L

        @JvmStatic fun setPushDownTo(view: View) = ClickPushDown(view)
        @JvmStatic fun applyTo(view: View) = setPushDownTo(view)
        @JvmStatic fun attach(view: View) = setPushDownTo(view)
        @JvmStatic fun attachTo(view: View) = setPushDownTo(view)
        @JvmStatic fun of(view: View) = setPushDownTo(view)
        @JvmStatic fun from(view: View) = setPushDownTo(view)
        @JvmStatic fun forView(view: View) = setPushDownTo(view)
    }
}
