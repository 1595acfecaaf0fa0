/*
 * Packs velocityX and velocityY into an Offset and hands it, with owner.scrollLogic, to a_2.a as
 * one resumable step, then completes with Unit and drops that call's return value. SwitchLambda's
 * case 1 builds one with a null completion and launches it in the node's coroutineScope. invoke
 * then copies the three values through create into a new job that is bound to the real
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ui.interaction

import androidx.compose.foundation.gestures.a_2
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class FlingVelocityJob(
    val owner: ScrollNode,
    val velocityX: Float,
    val velocityY: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as FlingVelocityJob).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlingVelocityJob(owner, velocityX, velocityY, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scrollLogic = owner.scrollLogic
                // Example: velocityX 120f and velocityY -40f give Offset(120f, -40f).
                val offset = Offset(velocityX, velocityY)
                // Set first so that a resume after suspension goes to branch 1 instead of
                // repeating the call.
                label = 1
                if (a_2.a(scrollLogic, offset, this) === suspended) {
                    return suspended
                }
            }

            // On resume only a failure matters; a success value is ignored and Unit is returned
            // below.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
