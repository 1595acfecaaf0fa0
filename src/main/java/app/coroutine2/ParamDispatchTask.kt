/*
 * Declares a task holding a dispatcher; DispatchedInvoker calls runWith with one captured untyped
 * value.
 */
package app.coroutine2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class ParamDispatchTask(
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    abstract suspend fun runWith(param: Any?): Any?
}
