/*
 * Declares a task whose invoke call switches to its dispatcher, Default unless given, runs run
 * there and returns its result.
 */
package app.coroutine2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class DispatchTask<R>(
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    abstract suspend fun run(): R

    /** Runs [run] on [dispatcher]. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): R = withContext(dispatcher, DispatchedRunner(this)) as R
}
