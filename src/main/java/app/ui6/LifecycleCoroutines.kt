/*
 * Extensions that reach internal members of androidx lifecycle, WorkManager and
 * kotlinx.coroutines, hence the suppressions and the opt-in. They provide a cached lifecycle-bound
 * coroutine scope, small id and size helpers, and a yield that lets other queued work on the
 * dispatcher run. The scope getter publishes one scope per lifecycle through an atomic reference.
 * Only the caller whose compare-and-set succeeds registers its scope as an observer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.ui6

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.YieldContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)

/**
 * Coroutine scope bound to this owner's [Lifecycle]. It is created once and cached on the
 * lifecycle, so every call returns the same scope.
 */
val LifecycleOwner.lifecycleCoroutineScope: androidx.lifecycle.LifecycleCoroutineScope
    get() {
        val lifecycle: Lifecycle = lifecycle

        while (true) {
            val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            // SupervisorJob keeps one failed child from cancelling the others.
            val newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            val scopeRef = lifecycle.internalScopeRef
            // If another caller stored a scope first, the outer loop returns that one.
            do {
                if (scopeRef.compareAndSet(null, newScope)) {
                    // Registration is skipped once the lifecycle has reached DESTROYED, the only
                    // state below INITIALIZED.
                    newScope.launch(Dispatchers.Main.immediate) {
                        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                            lifecycle.addObserver(newScope)
                        }
                    }
                    return newScope
                }
            } while (scopeRef.get() == null)
        }
    }

fun LazyGridItemInfo.mainAxisSize(orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) size.height else size.width

/**
 * Gives the thread to other queued work and then resumes. It returns without suspending when the
 * continuation is not a dispatched one, or when no unconfined work is waiting.
 */
suspend fun yieldNow(): Unit = suspendCoroutineUninterceptedOrReturn sc@{ uCont ->
    val context = uCont.context
    // Throws at once if the coroutine's job is already cancelled, before anything is queued.
    context.ensureActive()
    val cont = uCont.intercepted() as? DispatchedContinuation<Unit> ?: return@sc Unit
    val dispatcher = cont.dispatcher
    // The continuation is queued with Unit as its result, and the coroutine suspends until the
    // dispatcher runs it again.
    if (dispatcher.isDispatchNeeded(context)) {
        cont._state = Unit
        cont.resumeMode = MODE_CANCELLABLE
        dispatcher.dispatchYield(context, cont)
        return@sc COROUTINE_SUSPENDED
    }
    // The marker context lets an unconfined dispatcher report itself through
    // dispatcherWasUnconfined. Any other dispatcher has already queued the continuation.
    val yieldContext = YieldContext()
    cont._state = Unit
    cont.resumeMode = MODE_CANCELLABLE
    dispatcher.dispatchYield(context + yieldContext, cont)
    if (!yieldContext.dispatcherWasUnconfined) {
        return@sc COROUTINE_SUSPENDED
    }
    // Unconfined dispatcher: run the queued unconfined work here instead of suspending.
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedQueueEmpty) {
        return@sc Unit
    }
    // An unconfined loop is already running further up this thread, so the continuation joins its
    // queue.
    if (eventLoop.isUnconfinedLoopActive) {
        cont._state = Unit
        cont.resumeMode = MODE_CANCELLABLE
        eventLoop.dispatchUnconfined(cont)
        return@sc COROUTINE_SUSPENDED
    }
    // Otherwise this call drives the loop itself. The use count is lowered on both the normal path
    // and the rethrow path.
    eventLoop.incrementUseCount(unconfined = true)
    try {
        cont.run()
        while (eventLoop.processUnconfinedEvent()) {
        }
    } catch (e: Throwable) {
        try {
            cont.handleFatalException(e)
        } catch (e1: Throwable) {
            eventLoop.decrementUseCount(unconfined = true)
            throw e1
        }
    }
    eventLoop.decrementUseCount(unconfined = true)
    Unit
}
