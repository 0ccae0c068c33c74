package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Channel flow that collects an upstream [flow] through [collectImpl].
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast-path: invoke collectImpl directly if the context is not modified
        if (capacity == Channel.OPTIONAL_CHANNEL /* we support context optimization for this case */) {
            val collectorContext = coroutineContext
            val newContext = collectorContext + context // compute resulting collect context
            // If merging the operator's context changes nothing, collect right in the caller's
            // coroutine with no channel.
            if (newContext == collectorContext)
                return collectImpl(collector)
            // Same interceptor means no thread switch is needed, only other context elements
            // change; a different dispatcher falls through to the channel path.
            if (newContext[ContinuationInterceptor] == collectorContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        // Any buffering capacity or dispatcher change goes through ChannelFlow's channel-based
        // producer.
        super.collect(collector) // slow path
    }

    /**
     * Producer side of the slow path: upstream values are sent into the channel through
     * SendingCollector.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        collectImpl(SendingCollector(scope))

    // The context changed but the dispatcher did not: run collectImpl in the new context without redispatching
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) = withContextUndispatched(
        newContext,
        collector.withUndispatchedContextCollector(coroutineContext),
        block = { collectImpl(it) }
    )

    /**
     * The actual collect implementation that does not have to take care of flow dispatchers anymore.
     */
    protected abstract suspend fun collectImpl(collector: FlowCollector<T>)

    override fun toString(): String = "$flow -> ${super.toString()}"
}
