package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainHandlers {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        // Dispatcher on an async main-thread handler, or null if it could not be created.
        @JvmField
        val mainContext: HandlerDispatcher? =
            try {
                // Any Throwable while building the handler or the dispatcher leaves mainContext
                // null, so callers must handle null.
                val handler = createHandler(Looper.getMainLooper(), true)
                handler.asCoroutineDispatcher()
            } catch (t: Throwable) {
                null
            }

        @JvmStatic
        fun createHandler(looper: Looper, async: Boolean): Handler {
            return when {
                !async -> Handler(looper)
                // createAsync is static, so it is invoked with a null receiver.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    // Handler.createAsync() is looked up by reflection on API 28 and above.
                    Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        Looper::class.java
                    ).invoke(null, looper) as Handler
                }
                else -> {
                    // Only NoSuchMethodException falls back. The handler returned then is
                    // synchronous even though async was requested. Errors thrown by newInstance
                    // reach the caller.
                    val constructor = try {
                        // Hidden async constructor Handler(Looper, Callback, boolean).
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    } catch (e: NoSuchMethodException) {
                        // Return synchronous handler if no such constructor is found.
                        return Handler(looper)
                    }

                    constructor.newInstance(looper, null, true)
                }
            }
        }
    }
}
