/*
 * A context element that acts as a coroutine exception handler; coroutines find it under the key
 * passed in, so it only takes effect when given CoroutineExceptionHandler.Key.
 */
package melbenex.app.recoveryfilez.features.main

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
