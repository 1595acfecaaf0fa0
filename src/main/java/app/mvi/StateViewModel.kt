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
import app.error.AppError
import app.error.toErrorState
import app.mvi.handling.EventHandling
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.EmptyCoroutineContext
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

    /** How the launches of [event] stand to those of earlier events of its kind; by default they run side by side. */
    protected open fun createEventHandler(event: E): EventHandling = EventHandling()

    // The last job launched for each kind (class) of event, and every launched job still running.
    private val lastLaunches = java.util.concurrent.ConcurrentHashMap<Class<*>, Job>()
    private val runningLaunches: MutableSet<Job> = java.util.Collections.synchronizedSet(LinkedHashSet())

    /**
     * Collects [flow] in the view model's scope for as long as it lives; [mapper] (a suspend
     * function of one value) turns each value into an event, which is handled as if sent.
     */
    protected fun <T> bindStateTransform(flow: Flow<T>, mapper: Function2<T, Continuation<E>, Any?>) {
        viewModelScope.launch(dispatcher) {
            flow.collect { value ->
                @Suppress("UNCHECKED_CAST")
                val event = suspendCoroutineUninterceptedOrReturn<E> { continuation -> mapper.invoke(value, continuation) }
                handleEvent(event)
            }
        }
    }

    /** Gets the failure of a [Transaction.launchInTransaction] block as an [AppError]. */
    protected open fun Transaction.onError(appError: AppError) {}

    /** Told true before and false after a [Transaction.launchInTransaction] block with showLoading. */
    protected open fun Transaction.onLoading(isLoading: Boolean) {}

    inner class Transaction(@JvmField val event: E) {
        @JvmField
        var isClosed = false

        fun currentState(): S = mutableState.value

        /** The current state, as [currentState]. */
        val state: S get() = currentState()

        /** Sets the state to what [reducer] makes of the current one (given both as receiver and as argument). */
        fun modify(reducer: S.(S) -> S) {
            val before = Ref.ObjectRef<S>()
            val after = Ref.ObjectRef<S>()
            do {
                before.element = mutableState.value
                after.element = before.element.reducer(before.element)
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

        /** [modify] with a reducer of the state alone (Function1<S, S>, as the Java reducers are). */
        @JvmName("modify")
        fun modifyWith(reducer: (S) -> S) = modify { reducer(it) }

        fun sendEffect(effect: F) {
            listener?.log(this@StateViewModel, PostEffectMessage(effect, this))
            effectChannel.trySend(effect)
        }

        /**
         * Runs [block] on the view model's dispatcher (plus [context], which may replace it); a
         * failure goes to onError as an [AppError].
         */
        fun launchInTransaction(
            context: CoroutineContext = EmptyCoroutineContext,
            showLoading: Boolean = false,
            cancelOtherLaunches: Boolean = false,
            block: suspend Transaction.(CoroutineScope) -> Unit,
        ): Job {
            val kind = event!!::class.java
            val handling = createEventHandler(event)
            handling.reuse(lastLaunches[kind])?.let { return it }
            handling.beforeLaunch(lastLaunches[kind])
            if (cancelOtherLaunches) {
                synchronized(runningLaunches) { runningLaunches.toList() }.forEach { it.cancel() }
            }
            val job = launchBlock(context, showLoading, block)
            lastLaunches[kind] = job
            runningLaunches.add(job)
            job.invokeOnCompletion { runningLaunches.remove(job) }
            return job
        }

        private fun launchBlock(
            context: CoroutineContext,
            showLoading: Boolean,
            block: suspend Transaction.(CoroutineScope) -> Unit,
        ): Job = viewModelScope.launch(dispatcher + context) {
            if (showLoading) onLoading(true)
            try {
                block(this@Transaction, this)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(
                    e.toErrorState(),
                )
            } finally {
                if (showLoading) onLoading(false)
            }
        }
    }
}
