/*
 * Two Fragment extensions collect a flow against the view lifecycle, stopping when it drops below
 * the given state and restarting when it returns.
 */
package melbenex.recoveryfilez.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> Fragment.collectFlowOn(
    sharedFlow: SharedFlow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED,
    onResult: (T) -> Unit,
) {
    // viewLifecycleOwner exists only while the fragment has a view, so call this after the view is
    // created.
    viewLifecycleOwner.lifecycleScope.launch {
        // With the default CREATED, collection lasts until the view is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            sharedFlow.collectLatest { result ->
                onResult(result)
            }
        }
    }
}

fun <T> Fragment.collectFlowOn(
    stateFlow: StateFlow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED,
    onResult: (T) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            // Each restart first delivers the StateFlow's current value again.
            stateFlow.collect { result ->
                onResult(result)
            }
        }
    }
}
