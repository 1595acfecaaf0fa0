/*
 * A resumable two-argument job. invoke copies itself through p with the given completion and runs
 * s, whose label field records how far it got. On the first run s builds a runner from the scope
 * and three states with mode 1 and passes it to C.s1_2.d; if that call suspends, the next s call
 * lands in branch 1, checks the result and returns Unit.
 */
package app.ui.internal

class AnimateProgressJob(
    val scope: D0.G_2,
    val progressState: Ej.a_2,
    val startState: Y.r0_2,
    val endState: Y.r0_2,
    completion: pj.a_2?
) : rj.i_2(2, completion), (Any?, Any?) -> Any? {

    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p(p1 as Oj.E_2, p2 as pj.a_2) as AnimateProgressJob).s(Unit)
    }

    override fun p(value: Any?, completion: pj.a_2): pj.a_2 {
        return AnimateProgressJob(scope, progressState, startState, endState, completion)
    }

    override fun s(result: Any?): Any? {
        val coroutineSuspended = qj.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                lj.t_2.b(result)
                val runner = C.o_2(scope, progressState, startState, endState, 1)
                // The label is set before the call, so a resume after suspension takes branch 1
                // instead of building and starting a second runner.
                label = 1
                if (C.s1_2.d(
                        scope,
                        null,
                        runner,
                        this,
                        7
                    ) === coroutineSuspended
                ) {
                    return coroutineSuspended
                }
            }
            // Resumed after the gesture detection suspended
            1 -> lj.t_2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
