package melbenex.app.recoveryfilez.features.splash

import android.widget.ProgressBar

/** What the splash's progress views show (see ProgressCollector). */
sealed class SplashProgressData {
    /** The splash's ad failed: the progress text offers to try again from the consent step. */
    data object A : SplashProgressData()

    data class B(val percent: Int) : SplashProgressData()

    data class C(val message: String) : SplashProgressData()
}

internal fun ProgressBar.set(percent: Int) {
    progress = percent
}
