package melbenex.recoveryfilez.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A value that lives as long as the fragment's view (see AutoClearedValue). */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)

/** A value that lives until [activity] is destroyed (see AutoClearedValueAct). */
fun <T : Any> autoClearedValue(activity: FragmentActivity) = AutoClearedValueAct<T>(activity)
