/*
 * Base ViewModel that runs coroutines in a SafeScope built on the given dispatcher,
 * Dispatchers.Default unless another is passed. Each launch helper starts an async job in that
 * SafeScope's inner scope, wrapping the block in EmitAction or CatchAction along with the supplied
 * error handler. When the ViewModel is cleared, the child jobs of that inner scope are cancelled.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.scope.CatchAction
import app.scope.EmitAction
import app.scope.SafeScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public open class CoroutineViewModel(dispatcher: CoroutineDispatcher = Dispatchers.Default) : ViewModel() {
    val scope = SafeScope(dispatcher)


    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        emit: Boolean = false,
        onError: (suspend CoroutineScope.() -> Unit)? = null,
        getResult: suspend CoroutineScope.() -> Unit,
    ): Deferred<Unit> {
        // async rather than launch hands the caller a Deferred it can await; the given context is
        // combined with the scope's, so passing a dispatcher switches where the block runs.
        return scope.scope.async(
            context = context,
            block = EmitAction(scope = scope, emit = emit, onError = onError, block = getResult),
        )
    }

    /** Runs [block] like [launch], telling [progress] true before it and false once it ends, however it ends. */
    fun launchWithProgress(progress: (Boolean) -> Unit, block: suspend CoroutineScope.() -> Unit): Deferred<Unit> =
        launch {
            progress(true)
            try {
                block()
            } finally {
                progress(false)
            }
        }

    // Runs the block in the receiver's own scope, always with an empty context.
    fun CoroutineViewModel.launchInScope(
        onError: (suspend CoroutineScope.() -> Unit)?,
        getResult: suspend CoroutineScope.() -> Unit
    ) {
        // The scope used is the extension receiver's, which can be a different CoroutineViewModel
        // from the one whose member this is.
        with(this@launchInScope.scope) {
            // A given onError becomes an exception callback that ignores the exception, runs
            // onError in the scope and returns true; without one, null is passed, and the
            // resulting Deferred is dropped.
            this.scope.async(
                context = EmptyCoroutineContext,
                block = CatchAction(this, null, onError?.let { { _: Exception -> it(this.scope); true } }, getResult)
            )
        }
    }




    override fun onCleared() {
        // cancelChildren stops running jobs but not the scope's own Job, so the scope is not
        // itself marked cancelled.
        scope.scope.coroutineContext.cancelChildren()
    }
}
