package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * View model holding a state of type [S]. Each event of type [E] opens a [Transaction] in which
 * the subclass changes the state, posts effects of type [F] and launches work.
 */
abstract class StateViewModel<S, E : Event, F : SideEffect>(
    initialState: S,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    logger: ErrorLogger? = null,
) : ViewModel() {
    val listener: DebugLogger? = logger as? DebugLogger

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    private val effectChannel = Channel<F>(Channel.UNLIMITED)
    val effects: Flow<F> = effectChannel.receiveAsFlow()

    fun handleEvent(event: E) {
        Transaction(event).handleEvent()
    }

    protected abstract fun Transaction.handleEvent()

    protected open fun Transaction.onError(error: Throwable) {}

    protected open fun Transaction.onLoading(flag: Boolean) {}

    inner class Transaction(@JvmField val event: E) {
        @JvmField
        var isClosed = false

        fun currentState(): S = mutableState.value

        fun modify(reducer: (S) -> S) {
            val before = Ref.ObjectRef<S>()
            val after = Ref.ObjectRef<S>()
            do {
                before.element = mutableState.value
                after.element = reducer(before.element)
            } while (!mutableState.compareAndSet(before.element, after.element))
            listener?.log(
                this@StateViewModel,
                if (after.element == before.element) {
                    UnchangedStateMessage(this@StateViewModel, this, before)
                } else {
                    ChangedStateMessage(this@StateViewModel, this, before, after)
                },
            )
        }

        fun sendEffect(effect: F) {
            listener?.log(this@StateViewModel, PostEffectMessage(effect, this))
            effectChannel.trySend(effect)
        }

        /** Runs [block] on the view model's dispatcher; a failure goes to onError. */
        fun launchInTransaction(
            showLoading: Boolean = false,
            block: suspend Transaction.(CoroutineScope) -> Unit,
        ): Job = viewModelScope.launch(dispatcher) {
            if (showLoading) onLoading(true)
            try {
                block(this@Transaction, this)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
            } finally {
                if (showLoading) onLoading(false)
            }
        }
    }
}
