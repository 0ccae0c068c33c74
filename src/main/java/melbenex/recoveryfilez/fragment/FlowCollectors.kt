package melbenex.recoveryfilez.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] on the view's lifecycle while it is at least [state]; collection stops when the
 * view is destroyed. Call from onViewCreated or later. A state flow re-delivers its current value
 * on each restart.
 */
fun <T> Fragment.collectStateFlow(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.CREATED,
    block: (T) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(state) {
            flow.collect { block(it) }
        }
    }
}

/** Same as [collectStateFlow], for event flows (no value is re-delivered). */
fun <T> Fragment.collectSharedFlow(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.CREATED,
    block: (T) -> Unit,
) = collectStateFlow(flow, state, block)
