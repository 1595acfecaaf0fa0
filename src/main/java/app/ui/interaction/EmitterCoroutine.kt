/*
 * Runs one press gesture as a suspending sequence. It consumes the first change from s1_2.c and
 * launches press-state blocks on scope, then waits with a timeout for the release. A D0.o_2 thrown
 * by that wait is handled as a long press. Otherwise the release ends in a tap, or, when
 * onDoubleTap is set, a second timed wait decides between a tap and the o1_2 block. upOrCancel
 * carries the first release across both waits and into o1_2.
 */
package app.ui.interaction

import C.V0_2
import C.d1_2
import C.e1_2
import C.f1_2
import C.g1_2
import C.h1
import C.i1_2
import C.j1_2
import C.k1_2
import C.l1_2
import C.n0_2
import C.o1_2
import C.s1_2

/**
 * Handles one press: waits for the first pointer down, then reports a tap, a long press
 * or, when [onDoubleTap] is set, a second press.
 */
suspend fun emitterCoroutine(
    pointerScope: D0.c_2,
    scope: Oj.E_2,
    onPress: yj.c_2,
    onLongPress: ((q0.e_2) -> Unit)?,
    onDoubleTap: ((q0.e_2) -> Unit)?,
    onTap: ((q0.e_2) -> Unit)?,
    pressScope: n0_2
) {
    val down = s1_2.c(pointerScope) as D0.y_2
    down.a()
    app.ui6.A_2.h(scope, null, null, e1_2(pressScope, null), 3)
    // The check is by reference, so the extra onPress block is skipped only for that exact s1_2.a
    // instance.
    if (onPress !== s1_2.a) {
        app.ui6.A_2.h(scope, null, null, f1_2(onPress, pressScope, down, null), 3)
    }
    val pointerScopeImpl = pointerScope as D0.Y_2.a_2
    // Without a long-press callback the wait for release is effectively unbounded.
    val timeout = if (onLongPress != null) pointerScopeImpl.d().c() else 4611686018427387903L
    val upOrCancel = zj.K_2()
    try {
        // When e throws, this assignment never happens and d keeps its earlier value, which the
        // check after the try relies on.
        upOrCancel.d = pointerScopeImpl.e(timeout, g1_2(2, null))
        val released = upOrCancel.d
        if (released == null) {
            app.ui6.A_2.h(scope, null, null, h1(pressScope, null), 3)
        } else {
            (released as D0.y_2).a()
            app.ui6.A_2.h(scope, null, null, i1_2(pressScope, null), 3)
        }
    } catch (e: D0.o_2) {
        onLongPress?.invoke(q0.e_2(down.c))
        s1_2.a(pointerScope)
        app.ui6.A_2.h(scope, null, null, j1_2(pressScope, null), 3)
    }
    // Without a release value there is nothing to report as a tap, so handling ends here.
    val up = upOrCancel.d as D0.y_2? ?: return
    if (onDoubleTap == null) {
        onTap?.invoke(q0.e_2(up.c))
        return
    }
    // The second down must arrive within pointerScopeImpl.d().b(). A null result means none came,
    // so the first release counts as a single tap.
    val secondDown = pointerScopeImpl.g(pointerScopeImpl.d().b(), V0_2(up, null)) as D0.y_2?
    if (secondDown == null) {
        onTap?.invoke(q0.e_2(up.c))
        return
    }
    app.ui6.A_2.h(scope, null, null, k1_2(pressScope, null), 3)
    if (onPress !== s1_2.a) {
        app.ui6.A_2.h(scope, null, null, l1_2(onPress, pressScope, secondDown, null), 3)
    }
    try {
        pointerScopeImpl.e(timeout, o1_2(scope, onDoubleTap, onTap, upOrCancel, pressScope, null))
    } catch (e: D0.o_2) {
        // When the second press times out, the first press still yields a tap at the location held
        // in upOrCancel, before the long press on the second down is reported.
        onTap?.invoke(q0.e_2((upOrCancel.d as D0.y_2).c))
        onLongPress?.invoke(q0.e_2(secondDown.c))
        s1_2.a(pointerScope)
        app.ui6.A_2.h(scope, null, null, d1_2(pressScope, null), 3)
    }
}
