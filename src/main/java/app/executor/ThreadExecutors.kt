package app.executor

import app.logging.DiagnosticLogger
import app.startup.StartupHook
import java.util.concurrent.ExecutorService

/**
 * Executors for background work and for blocking work.
 */
class ThreadExecutors(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService,
) {
    @JvmField
    val backgroundExecutor: CheckedExecutor = CheckedExecutor(backgroundExecutorService)

    /**
     * Wraps the same service as backgroundExecutor, so both submit to the same threads.
     */
    @JvmField
    val backgroundSerialExecutor: CheckedExecutor = CheckedExecutor(backgroundExecutorService)

    /**
     * Initializers run in declaration order, so this runs after both background executors exist
     * and before blockingExecutor is created.
     */
    init {
        StartupHook.trigger(null)
    }

    @JvmField
    val blockingExecutor: CheckedExecutor =
        CheckedExecutor(blockingExecutorService)

    /**
     * Checks if the current thread is a given background thread.
     */
    companion object ThreadChecks {
        @JvmStatic
        fun checkBackgroundThread() {
            assertCondition(
                BackgroundThreadCheck(
                    0, ThreadChecks, ThreadChecks::class.java,
                    "isBackgroundThread", "isBackgroundThread()Z", 0
                ),
                { "Expected a background thread, but running on ${currentThreadName()}" },
            )
        }

        // Name of the calling thread, which is what both checks compare.
        fun currentThreadName(): String = Thread.currentThread().name

        // Only logs when the condition fails; it does not throw.
        fun assertCondition(condition: () -> Any?, message: () -> String) {
            // The message lambda is only evaluated when the check fails.
            if (condition() != true) DiagnosticLogger.defaultLogger.log(message(), null)
        }
    }
}
