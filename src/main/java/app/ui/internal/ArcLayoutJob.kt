/*
 * A resumable job that wires up drag handling for an arc control. On its first run s builds a
 * runner, a drag-end action, a StateReader in mode 0 that clears startState, and a
 * PointerChangeHandler. It wraps them with C.E_2 and hands them to app.ui6.A_2.f together with
 * this job. startState is the shared Boolean flag: the handler acts only while it is true, and the
 * mode 0 reader sets it back to false. label works as in the other jobs, so a suspended call
 * resumes by checking the result and returning Unit.
 */
package app.ui.internal

class ArcLayoutJob(
    val scope: D0.G_2,
    val animator: zj.G_2,
    val progressSpec: Ej.a_2,
    val startState: Y.r0_2,
    val endState: Y.r0_2,
    val gestureHandler: zj.G_2,
    val dismissState: Y.r0_2,
    completion: pj.a_2?
) : rj.i_2(2, completion), (Any?, Any?) -> Any? {

    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p(p1 as Oj.E_2, p2 as pj.a_2) as ArcLayoutJob).s(Unit)
    }

    override fun p(value: Any?, completion: pj.a_2): pj.a_2 {
        return ArcLayoutJob(scope, animator, progressSpec, startState, endState, gestureHandler, dismissState, completion)
    }

    override fun s(result: Any?): Any? {
        val coroutineSuspended = qj.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                lj.t_2.b(result)
                val runner = C.o_2(animator, scope, progressSpec, startState, 2)
                val dragEnd = A.e0_2(startState, 1, endState)
                // This clears the same flag that PointerChangeHandler checks before it handles a
                // move, so later moves are ignored until something sets the flag true again.
                val dragCancel = StateReader(0, startState)
                // Argument order matters here. animator becomes the handler's clamp flag,
                // gestureHandler becomes its clamped-at-start flag, and dismissState must hold a
                // Float callback.
                val loopRunner = PointerChangeHandler(
                    startState,
                    scope,
                    animator,
                    gestureHandler,
                    dismissState
                )
                label = 1
                val onDragStart = C.B_2(runner)
                val onDragEnd = C.C_2(dragEnd)
                val pointerRef = zj.J_2()
                val dragKind = C.D_2.e
                // Runs the drag detection for each gesture on the pointer input scope
                if (app.ui6.A_2.f(
                        scope,
                        C.E_2(dragKind, pointerRef, null, onDragStart, loopRunner, dragCancel, onDragEnd, null),
                        this,
                    ) === coroutineSuspended
                ) {
                    return coroutineSuspended
                }
            }
            1 -> lj.t_2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
