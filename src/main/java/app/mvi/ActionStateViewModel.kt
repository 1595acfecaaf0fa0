package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.AppError
import app.error.toErrorState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The action-based form of [StateViewModel]: the screen hands actions to [loadState]; each one
 * opens an [ActionScope] in which the subclass reduces the state of type [S], sends one-shot
 * effects and launches work.
 */
abstract class ActionStateViewModel<S>(
    initialState: S,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    private val effectChannel = Channel<Any>(Channel.UNLIMITED)
    val effects: Flow<Any> = effectChannel.receiveAsFlow()

    /** Handles [action] in a scope of its own. */
    fun loadState(action: Any) {
        ActionScope(this, action).onAction()
    }

    protected abstract fun ActionScope<S>.onAction()

    /** Gets the failure of a launched block that its own onError did not handle, as an [AppError]. */
    protected open fun ActionScope<S>.onError(appError: AppError) {}

    /** Told true before and false after a block launched with showLoading. */
    protected open fun ActionScope<S>.onLoading(isLoading: Boolean) {}

    class ActionScope<S>(private val viewModel: ActionStateViewModel<S>, val action: Any) {

        val state: S get() = viewModel.mutableState.value

        fun reduce(reducer: (S) -> S) {
            viewModel.mutableState.update(reducer)
        }

        fun sendEffect(effect: Any) {
            viewModel.effectChannel.trySend(effect)
        }

        /**
         * Runs [block] in the view model's scope; a failure goes first to [onError] (true when it
         * handled it), else to the view model's onError as an [AppError].
         */
        fun launchAction(
            showLoading: Boolean = false,
            onError: (suspend (ActionScope<S>, Exception) -> Boolean)? = null,
            block: suspend (ActionScope<S>, CoroutineScope) -> Unit,
        ): Job = viewModel.viewModelScope.launch(viewModel.dispatcher) {
            if (showLoading) with(viewModel) { onLoading(true) }
            try {
                block(this@ActionScope, this)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (onError == null || !onError(this@ActionScope, e)) {
                    with(viewModel) {
                        onError(
                            e.toErrorState(),
                        )
                    }
                }
            } finally {
                if (showLoading) with(viewModel) { onLoading(false) }
            }
        }
    }
}
