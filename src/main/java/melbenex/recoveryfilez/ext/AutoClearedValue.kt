/*
 * Holds a value that is dropped each time the fragment's view is destroyed, for use as a delegated
 * property. When the fragment is created, it starts watching the stream of view lifecycle owners
 * and attaches a destroy listener to each new view lifecycle. It stops watching when the fragment
 * is destroyed. Any read between a view's destruction and the next assignment throws.
 */
package melbenex.recoveryfilez.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) :
    ReadWriteProperty<Fragment, T> {
    private var cachedValue: T? = null

    /**
     * Kept in a field so that onDestroy can remove the same instance it added.
     */
    private val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> {
        observeViewLifecycleOwner(it)
    }


    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            }
        })
    }

    // Clears the value whenever the fragment's view is destroyed.
    private fun observeViewLifecycleOwner(viewLifecycleOwner: LifecycleOwner?) {
        // The stream emits null while no view exists, and there is no lifecycle to attach to then.
        if (viewLifecycleOwner == null) return
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cachedValue = null
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return cachedValue ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
