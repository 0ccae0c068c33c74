package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made by [bind] from the fragment's view on first read and dropped
 * when the view is destroyed (the next view gets a new binding). Read it only while the view
 * exists.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        return bind(fragment.requireView()).also {
            binding = it
            viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }
}

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T) = FragmentViewBindingDelegate(this, bind)

/** Same as [viewBinding]. */
fun <T : ViewBinding> Fragment.fragmentBinding(bind: (View) -> T) = FragmentViewBindingDelegate(this, bind)
