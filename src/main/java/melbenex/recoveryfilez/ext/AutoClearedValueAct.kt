/*
 * Activity counterpart of the fragment delegate: the value lives until the activity's own
 * onDestroy, after which it is nulled and reads throw until it is set again.
 */
package melbenex.recoveryfilez.ext

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValueAct<T : Any>(val activity: FragmentActivity) :
    ReadWriteProperty<FragmentActivity, T> {
    private var cachedValue: T? = null

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                cachedValue = null
            }
        })
    }

    /**
     * Throws IllegalStateException when nothing has been assigned yet or the activity has already
     * been destroyed.
     */
    override fun getValue(thisRef: FragmentActivity, property: KProperty<*>): T {
        return cachedValue ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: FragmentActivity, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
