package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds the app's one background thread pool. Screens submit their database and file work to
 * it and post results back with runOnUiThread. The other names are the same pool under the
 * names different callers use.
 */
object AppExecutors {
    /** Cached pool: tasks that wait on another submitted task do not starve the pool. */
    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmField
    val executorService: ExecutorService = executor

    @JvmField
    val background: ExecutorService = executor

    @JvmField
    val ioExecutor: ExecutorService = executor

    @JvmField
    val poolIOExecutor: ExecutorService = executor
}
