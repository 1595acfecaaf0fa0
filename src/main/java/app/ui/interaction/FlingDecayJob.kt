/*
 * Hands an offset, together with the owning ScrollNode's scrollLogic, to a_2.a as one resumable
 * step and returns whatever that call yields. invoke makes a fresh job through create, which
 * copies owner and stores the incoming offset in startOffset, and then starts invokeSuspend on it.
 * label tells invokeSuspend whether the call has already been issued, so a resume delivers the
 * result instead of issuing the call again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ui.interaction

import androidx.compose.foundation.gestures.a_2
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class FlingDecayJob(
    val owner: ScrollNode,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Offset, Continuation<Offset>, Any?> {
    var startOffset: Offset = Offset.Zero
    /**
     * Holds 0 before the call and 1 after it; any other value makes invokeSuspend throw.
     */
    var label = 0

    override fun invoke(p1: Offset, p2: Continuation<Offset>): Any? =
        (create(p1, p2) as FlingDecayJob).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = FlingDecayJob(owner, completion as Continuation<Any?>)
        job.startOffset = value as Offset
        return job
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val offset = startOffset
                val scrollLogic = owner.scrollLogic
                // Set before the call so that, if it suspends, the later resume lands in branch 1
                // and does not start the work a second time.
                label = 1
                value = a_2.a(scrollLogic, offset, this)
                if (value === suspended) {
                    return suspended
                }
            }

            // After suspension the outcome of a_2.a becomes the job's result, or its exception is
            // rethrown here.
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return value
    }
}
