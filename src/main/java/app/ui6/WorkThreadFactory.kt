package app.ui6

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the threads of ConcurrencyUtils.createFixedThreadPool as WorkManager's default executors do:
 * "WM.task-N" for the task executor, "androidx.work-N" otherwise, N counting from 1.
 */
class WorkThreadFactory(private val isTaskExecutor: Boolean) : ThreadFactory {
    private val threadCount = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (isTaskExecutor) "WM.task-" else "androidx.work-"
        return Thread(runnable, "$prefix${threadCount.incrementAndGet()}")
    }
}
