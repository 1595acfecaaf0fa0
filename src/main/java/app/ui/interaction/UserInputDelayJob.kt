/*
 * Runs one scroll on owner.scrollLogic at MutationPriority.UserInput, using an OffsetScrollBlock
 * built from delay as the scroll body, and completes with Unit once that scroll returns. invoke
 * copies owner and delay into a fresh job through create and starts it. label tells invokeSuspend
 * whether the scroll call has already been issued.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ui.interaction

import app.dispatch.MutationPriority
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class UserInputDelayJob(
    val owner: ScrollNode,
    val delay: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as UserInputDelayJob).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UserInputDelayJob(owner, delay, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scrollLogic = owner.scrollLogic
                val priority = MutationPriority.UserInput
                val block = OffsetScrollBlock(delay, null)
                // Set before the call so that a resume after suspension finishes in branch 1
                // instead of starting a second scroll.
                label = 1
                if (scrollLogic.scroll(priority, block, this) === suspended) {
                    return suspended
                }
            }

            // On resume a failure from the scroll is rethrown; a success value is dropped.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
