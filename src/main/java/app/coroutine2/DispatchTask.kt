package app.coroutine2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.Default, and this class only stores it.
 */
abstract class DispatchTask(
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    abstract suspend fun run(): Any?
}
