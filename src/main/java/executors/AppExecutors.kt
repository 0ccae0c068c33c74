package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject

/** The app's shared background executor, for list diffing off the main thread. */
class AppExecutors @Inject constructor() {
    private val diskIO: Executor = Executors.newSingleThreadExecutor()

    fun diskIO(): Executor = diskIO
}
