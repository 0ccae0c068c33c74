/*
 * Supplies View and Fragment helpers for visibility, the soft keyboard, dp-to-pixel conversion,
 * toasts and debounced clicks. The debounce uses one file-level timestamp shared by every view
 * that uses setOnSafeClickListener, so a click on one view blocks clicks on all the others for 500
 * ms.
 */
package melbenex.recoveryfilez

import android.content.Context
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Starts at zero and is updated only after a click has been handled.
 */
private var lastClickTime: Long = 0

fun Context.dpToPx(value: Float): Int {
    // Scales by display density, and toInt truncates: 10 dp at density 2.75 gives 27.5, which
    // becomes 27.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value,
        resources.displayMetrics
    ).toInt()
}

private fun View.setVisibilityValue(value: Int) {
    visibility = value
}

fun View.hide() = setVisibilityValue(View.GONE)

fun View.setGoneIf(condition: Boolean) {
    // GONE removes the view from layout, whereas setInvisibleIf keeps its space.
    visibility = if (condition) View.GONE else View.VISIBLE
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setInvisible() = setVisibilityValue(View.INVISIBLE)

fun View.setInvisibleIf(condition: Boolean) {
    visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

// Ignores clicks that come within 500 ms of the last handled one
fun View.setOnSafeClickListener(onClick: () -> Unit) {
    setOnClickListener {
        val elapsedRealtime = SystemClock.elapsedRealtime()

        if (elapsedRealtime - lastClickTime < 500) {
            return@setOnClickListener
        }
        onClick()
        // The time is taken after onClick returns, so a slow handler pushes the blocking window
        // later.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

/**
 * Uses LENGTH_LONG, unlike Context.showToast. requireContext needs the fragment to be attached.
 */
fun Fragment.showToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

fun View.show() = setVisibilityValue(View.VISIBLE)

fun View.setVisibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
