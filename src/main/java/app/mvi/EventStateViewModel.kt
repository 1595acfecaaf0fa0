package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
 * View model holding a state of type [S] whose events of type [E] are handled one by one in an
 * [EventScope]: the subclass reads the event and the current state, changes the state, sends
 * one-off events of type [F] to the screen and starts background work.
 */
abstract class EventStateViewModel<S, E : StateEvent, F>(initialState: S) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)
    val uiState: StateFlow<S> = mutableState.asStateFlow()

    private val eventChannel = Channel<F>(Channel.UNLIMITED)
    val events: Flow<F> = eventChannel.receiveAsFlow()

    /** Handles [event] at once, on the caller's thread. */
    fun onEvent(event: E) {
        EventScope(event).processEvent()
    }

    protected abstract fun EventScope.processEvent()

    /** The scope of one event; [event] is seen as a [StateEvent], so a `when` over it may leave kinds out. */
    inner class EventScope(val event: StateEvent) {
        /** The current state. */
        val state: S get() = mutableState.value

        fun changeState(reducer: S.() -> S) {
            mutableState.update { it.reducer() }
        }

        fun sendEvent(event: F) {
            eventChannel.trySend(event)
        }

        /** Runs [block] in the view model's scope off the main thread; it ends with the view model. */
        fun uiStateBackgroundCoroutine(block: suspend EventScope.() -> Unit): Job =
            viewModelScope.launch(Dispatchers.Default) { block() }
    }
}
