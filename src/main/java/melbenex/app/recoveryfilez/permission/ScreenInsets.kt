package melbenex.app.recoveryfilez.permission

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/** Insets of the window a fragment is shown in. */
class ScreenInsets(private val insets: WindowInsetsCompat?) {
    /** Height of the display cutout at the top (0 when there is none). */
    fun cutOutPadding(): Int =
        insets?.getInsets(WindowInsetsCompat.Type.displayCutout())?.top ?: 0
}

fun Fragment.screenInsets(): ScreenInsets =
    ScreenInsets(activity?.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) })
