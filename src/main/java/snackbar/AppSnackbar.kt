package snackbar

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/**
 * The app's short message bar (e.g. "file deleted"): a Material Snackbar over [anchorView] with
 * the given text and background drawable.
 */
class AppSnackbar private constructor(private val snackbar: Snackbar) {

    fun show() = snackbar.show()

    class Builder(private val context: Context, private val anchorView: ViewGroup) {
        private var text: CharSequence = ""
        @DrawableRes
        private var backgroundRes: Int = 0

        fun setText(text: CharSequence) = apply { this.text = text }

        fun setBackgroundRes(@DrawableRes res: Int) = apply { backgroundRes = res }

        fun build(): AppSnackbar {
            val snackbar = Snackbar.make(context, anchorView, text, Snackbar.LENGTH_SHORT)
            if (backgroundRes != 0) snackbar.view.setBackgroundResource(backgroundRes)
            return AppSnackbar(snackbar)
        }
    }
}
