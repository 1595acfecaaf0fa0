package app.executor

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/** An executor that hands its tasks to [delegate] (one of the app's thread pools). */
class CheckedExecutor(private val delegate: ExecutorService) : Executor {
    override fun execute(command: Runnable) {
        delegate.execute(command)
    }
}
