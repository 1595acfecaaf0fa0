/*
 * Drives one drag gesture inside a pointer-input scope as a three-step state machine: wait for a
 * press, wait for the slop, then follow the drag. label picks the step to resume at. The scope and
 * state fields carry the pointer scope and the over-slop holder across suspension, because locals
 * are lost whenever COROUTINE_SUSPENDED is returned. The first change past the slop goes to
 * onDelta and dragState, and later moves go to a PermissionRequestCallback built on dragState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ui.interaction

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import app.billing.purchase.PaymentCallbacks
import app.dispatch.PermissionRequestCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Waits for a first press, then for the touch slop, follows the drag and finally calls [onSettled]
 * when the drag ended normally or [onCancelled] otherwise.
 */
class SettleAnimationJob(
    val onDelta: Function1<Offset, Unit>,
    val dragState: PaymentCallbacks,
    val onSettled: Function0<Unit>,
    val onCancelled: Function0<Unit>,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, completion), Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {
    /**
     * Over-slop holder, kept only while waiting for the slop; it is cleared before the drag step,
     * which does not read it.
     */
    var state: Ref.FloatRef? = null
    var label = 0
    /**
     * Receiver stored by create and cast back into pointerScope when branches 1 and 2 resume.
     */
    var scope: Any? = null

    override fun invoke(p1: AwaitPointerEventScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SettleAnimationJob).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = SettleAnimationJob(onDelta, dragState, onSettled, onCancelled, completion as Continuation<Any?>)
        job.scope = value
        return job
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value: Any? = null
        lateinit var pointerScope: AwaitPointerEventScope
        lateinit var overSlop: Ref.FloatRef
        dragEnded@ run {
            slopReached@ run {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        pointerScope = scope as AwaitPointerEventScope
                        scope = pointerScope
                        label = 1
                        value = TapGestures.awaitFirstDown(pointerScope, null, this, 2)
                        if (value === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        pointerScope = scope as AwaitPointerEventScope
                        value = result.getOrThrow()
                    }

                    2 -> {
                        overSlop = state!!
                        pointerScope = scope as AwaitPointerEventScope
                        value = result.getOrThrow()
                        // Slop step done: leaves the inner block and goes straight to drag
                        // handling with the returned change.
                        return@slopReached
                    }

                    3 -> {
                        value = result.getOrThrow()
                        // Drag step done: value is the Boolean that DragGestures.drag produced.
                        return@dragEnded
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val down = value as PointerInputChange
                overSlop = Ref.FloatRef()
                // SwitchLambda case 0 consumes the change that crosses the slop and writes its
                // float argument into overSlop.
                val onSlopReached = SwitchLambda(overSlop, 0)
                // Both are saved before suspending so that branch 2 can restore them after the
                // resume.
                scope = pointerScope
                state = overSlop
                label = 2
                value = DragGestures.awaitSlopOrCancellation(pointerScope, down.id, down.type, onSlopReached, this)
                if (value === suspended) {
                    return suspended
                }
            }
            // A null result ends the job at once, and neither onSettled nor onCancelled runs.
            val drag = value as PointerInputChange? ?: return Unit
            onDelta(drag.position)
            // Example: if the slop callback stored 3.5f, dragState receives the first drag change
            // and 3.5f.
            dragState.invoke(drag, overSlop.element)
            val onDrag = PermissionRequestCallback(dragState, 3)
            scope = null
            state = null
            label = 3
            value = DragGestures.drag(pointerScope, drag.id, onDrag, this)
            if (value === suspended) {
                return suspended
            }
        }
        if (value as Boolean) {
            onSettled()
        } else {
            onCancelled()
        }
        return Unit
    }
}
