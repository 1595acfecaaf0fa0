/*
 * Acts as one of many single-argument callbacks, picking its behaviour from the id fixed at
 * construction and applying it to the captured receiver and the call's argument. The branches
 * cancel work on a throwable, unregister a frame callback, and copy or conditionally apply
 * properties onto a graphics layer. Others draw dashed outlines, clip and run a draw block, or
 * walk a node tree. The last few write debug-menu preferences and launch a coroutine with the new
 * value. Most branches return Unit; branches 4, 5, 11, 12 and 18 return a computed value. A
 * mismatched id and argument type fails with a ClassCastException at the cast.
 */
package ui.scroll

import android.content.pm.ApplicationInfo
import android.graphics.DashPathEffect
import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.debugmenu.DebugMenuViewModel
import app.debugmenu.EmitDefaultFlowCoroutine
import app.debugmenu.ForcePaidLogCoroutine
import app.debugmenu.QuickWorkoutLogCoroutine
import app.debugmenu.ShowIdentifiersLogCoroutine
import app.debugmenu3.DefaultFlowItem
import app.debugmenu3.RemoteConfigController
import app.debugmenu3.TakeScreenshotsItem
import app.debugmenu3.UserDebugSection
import viewmodel.launch

/**
 * Single-argument function whose behaviour is selected by [id]; [receiver] is the captured value
 * the selected branch works on.
 */
class DispatchLambda(val receiver: Any?, val id: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (id) {
            0 -> {
                // Only a non-null throwable cancels the signal; a null argument leaves it
                // untouched and still yields Unit.
                if (obj as Throwable? != null) {
                    (receiver as CancellationSignal).cancel()
                }
                Unit
            }
            1 -> {
                val scope = obj as Q0.n_2
                Q0.y_2.j(scope, receiver as S0.c_2)
                Unit
            }
            2 -> {
                val event = obj as Y0.j_2
                (receiver as Q.I_2).a(event)
                Unit
            }
            3 -> {
                Q0.y_2.g(obj as Q0.n_2, (receiver as Q0.k_2).a)
                Unit
            }
            // The receiver's invoke result must be a Float or the cast throws; this branch returns
            // true rather than Unit.
            4 -> {
                (obj as MutableList<Float>).add((receiver as I.n0_2).invoke() as Float)
                true
            }
            5 -> {
                val request = obj as X0.g0_2
                val weight = request.b
                val second = request.d
                val extra = request.e
                val first = request.c
                // Builds a new request with the first and last constructor slots null and fields
                // b, c, d, e passed in that order. For example, b=2, c=3, d=4, e=5 gives
                // X0.g0_2(null, 2, 3, 4, 5, null); the branch returns the value property of what
                // the receiver's a returns for it.
                val copy = X0.g0_2(null, weight, first, second, extra, null)
                (receiver as X0.u_2).a(copy).value
            }
            6 -> {
                Y.H_2.e.removeFrameCallback(receiver as K0.e0_2)
                Unit
            }
            7 -> {
                (receiver as Y.v_2).d(obj)
                Unit
            }
            8 -> {
                // Arguments of type i0.N_2 get g(4) called on them first; every argument, of any
                // type, then goes to the receiver's d.
                if (obj is i0.N_2) {
                    i0.g_2.a
                    obj.g(4)
                }
                (receiver as w.M_2).d(obj)
                Unit
            }
            9 -> {
                val error = obj as Throwable?
                val store = receiver as Z1.m_2
                // A non-null error is recorded in store.g wrapped in Z1.T_2. The lazy value is
                // closed only if it was already created, so this never forces its initialization.
                if (error != null) {
                    store.g.b(Z1.T_2(error))
                }
                if (store.i.isInitialized()) {
                    (store.i.value as b2.j_2).close()
                }
                Unit
            }
            10 -> {
                val throwable = obj as Throwable
                (receiver as md.a_2).invoke(throwable)
                Unit
            }
            11 -> {
                // Returns whether the captured list holds the package name, compared with equals
                // against each element.
                val info = obj as ApplicationInfo
                (receiver as ArrayList<*>).contains(info.packageName)
            }
            12 -> {
                val list = obj as List<*>
                val map = LinkedHashMap<String, Any?>()
                // Odd-sized lists are rejected before any entry is written, because the loop reads
                // index + 1. For example, ["a", 1, "b", 2] gives {a=1, b=2}, while a three-element
                // list throws.
                if (list.size % 2 != 0) {
                    throw IllegalStateException("non-zero remainder")
                }
                // Entries come as alternating key/value pairs.
                for (index in 0 until list.size step 2) {
                    // Every even index must hold a String key. A repeated key overwrites the
                    // earlier value but keeps its first insertion position in the LinkedHashMap.
                    map.put(list[index] as String, list[index + 1])
                }
                (receiver as X0.d0_2).invoke(map)
            }
            13 -> {
                val density = obj as f1.c_2
                (receiver as J0.E_2).W(density)
                Unit
            }
            14 -> {
                (receiver as r7.c_2).cancel(false)
                Unit
            }
            15 -> {
                val state: r1.h_2 = obj as l1.W_2
                state.b((receiver as l1.i_2).a).f = 1.0f
                Unit
            }
            16 -> {
                val layer = obj as r0.q0_2
                val frame = receiver as r1.j_2
                // NaN marks an unset field, and only set fields reach the layer. f and g travel
                // together through r0.o0_2.h, with a missing half defaulting to 0.5: f=NaN, g=0.2
                // gives (0.5, 0.2), and both NaN writes nothing.
                if (!frame.f.isNaN() || !frame.g.isNaN()) {
                    layer.n(r0.o0_2.h(if (frame.f.isNaN()) 0.5f else frame.f, if (!frame.g.isNaN()) frame.g else 0.5f))
                }
                if (!frame.h.isNaN()) {
                    layer.e(frame.h)
                }
                if (!frame.i.isNaN()) {
                    layer.f(frame.i)
                }
                if (!frame.j.isNaN()) {
                    layer.g(frame.j)
                }
                if (!frame.k.isNaN()) {
                    layer.o(frame.k)
                }
                if (!frame.l.isNaN()) {
                    layer.q(frame.l)
                }
                if (!frame.m.isNaN()) {
                    layer.j(frame.m)
                }
                // n and o also form a pair, each defaulting to 1.0 when only the other is set;
                // n=2, o=NaN calls h(2) and then i(1).
                if (!frame.n.isNaN() || !frame.o.isNaN()) {
                    layer.h(if (frame.n.isNaN()) 1.0f else frame.n)
                    layer.i(if (!frame.o.isNaN()) frame.o else 1.0f)
                }
                if (!frame.p.isNaN()) {
                    layer.a(frame.p)
                }
                Unit
            }
            17 -> {
                val scope = obj as t0.f_2
                // DashPathEffect treats the intervals as alternating on and off lengths, giving
                // 10-unit dashes with 10-unit gaps and no phase.
                val intervals = floatArrayOf(10.0f, 10.0f)
                val dashEffect = DashPathEffect(intervals, 0.0f)
                val pathEffect = r0.k_2(dashEffect)
                val renderer = receiver as l1.T_2
                for (widget in renderer.c.w0 as ArrayList<t1.g_2>) {
                    val transition = renderer.p
                    // Slot 0 of the transition supplies the start and slot 1 the end; only start.a
                    // and end.b are passed on.
                    val start = transition.a(0, widget.l_2)
                    val end = transition.a(1, widget.l_2)
                    // Each widget is drawn twice through l1.T_2.m with the same frames and dash
                    // effect, differing in the final argument and in the s call made before each
                    // pass. Width and height are re-read from scope.c() after each s call rather
                    // than reused.
                    scope.L().a.s(2.0f, 2.0f)
                    val width = q0.i_2.e(scope.c())
                    val height = q0.i_2.b(scope.c())
                    val startFrame = start.a
                    val endFrame = end.b
                    l1.T_2.m(renderer, scope, width, height, startFrame, endFrame, pathEffect, r0.C_2.f)
                    scope.L().a.s(-2.0f, -2.0f)
                    val width2 = q0.i_2.e(scope.c())
                    val height2 = q0.i_2.b(scope.c())
                    l1.T_2.m(renderer, scope, width2, height2, startFrame, endFrame, pathEffect, r0.C_2.i)
                }
                Unit
            }
            18 -> {
                val node = obj as n0.f_2
                val action: J0.P0_2
                // A node whose d.P is false is skipped together with its subtree. Otherwise its T
                // child, if any, is visited by a fresh instance of this branch. Only when that
                // visit returns ContinueTraversal is the child passed with the visitor to M4_2.f.
                // T and S are then cleared, so a later traversal of this node finds no child.
                if (!node.d.P) {
                    action = J0.P0_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.T
                    if (child != null) {
                        val target = receiver as n0.b_2
                        val childNode = child as n0.f_2
                        val visitor = DispatchLambda(target, 18)
                        if (visitor.invoke(childNode) == J0.P0_2.ContinueTraversal) {
                            app.ui6.M4_2.f(childNode, visitor)
                        }
                    }
                    node.T = null
                    node.S = null
                    action = J0.P0_2.ContinueTraversal
                }
                action
            }
            19 -> {
                val layer = obj as r0.q0_2
                val element = receiver as ShadowGraphicsLayerElement
                // Only the first value is scaled by layer.density, e.g. a = 4 at density 2.5 gives
                // 10; the rest are copied unchanged.
                layer.j(layer.density * element.a)
                layer.k(element.b)
                layer.d(element.c)
                layer.b(element.d)
                layer.m(element.e)
                Unit
            }
            20 -> {
                mk.b_2.a
                (receiver as ok.d_2).P = true
                Unit
            }
            21 -> {
                val layer = obj as r0.q0_2
                val values = receiver as r0.v0_2
                layer.h(values.Q)
                layer.i(values.R)
                layer.a(values.S)
                layer.o(values.T)
                layer.q(values.U)
                layer.j(values.V)
                layer.e(values.W)
                layer.f(values.X)
                layer.g(values.Y)
                val cameraDistance = values.Z
                // Most properties go through setters, but P, X and T are written directly and set
                // a bit in layer.d only when the value changes: 0x800 for P, 0x20000 for X and
                // 0x8000 for T. Re-applying identical values leaves those bits as they were.
                if (layer.P != cameraDistance) {
                    layer.d = layer.d or 0x800
                    layer.P = cameraDistance
                }
                layer.n(values.a0)
                layer.k(values.b0)
                layer.d(values.c0)
                val renderEffect = values.d0
                if (layer.X != renderEffect) {
                    layer.d = layer.d or 0x20000
                    layer.X = renderEffect
                }
                layer.b(values.e0)
                layer.m(values.f0)
                val strategy = values.g0
                // T is compared through J_2.a rather than with != before it is replaced.
                if (!app.graphics.geometry.J_2.a(layer.T, strategy)) {
                    layer.d = layer.d or 0x8000
                    layer.T = strategy
                }
                Unit
            }
            22 -> {
                val scope = obj as t0.f_2
                val layer = receiver as u0.d_2
                val clipPath = layer.m
                // Clipping happens only when o and w_3 are both true and a clip path exists; in
                // every other case the draw block runs unclipped on the same scope.
                if (layer.o && layer.w_3 && clipPath != null) {
                    val drawBlock = layer.e
                    val clipOp = app.graphics.geometry.A_2.b
                    val drawContext = scope.L()
                    // The size is captured and n() called before clipping. The finally block hands
                    // that size to A.x_2.B even if the draw block throws.
                    val previousSize = drawContext.e()
                    drawContext.a().n()
                    try {
                        (drawContext.a.d as t0.b_2).a().m(clipPath, clipOp)
                        (drawBlock as (t0.f_2) -> Any?).invoke(scope)
                    } finally {
                        A.x_2.B(drawContext, previousSize)
                    }
                } else {
                    (layer.e as (t0.f_2) -> Any?).invoke(scope)
                }
                Unit
            }
            23 -> {
                val enabled = obj as Boolean
                val prefs = (receiver as RemoteConfigController).prefs
                prefs.forceRemoteConfig = enabled
                Unit
            }
            24 -> {
                val newValue = obj as String
                val prefs = (receiver as TakeScreenshotsItem).prefs
                // Only spaces and newlines are stripped. Empty, non-numeric or out-of-range text
                // falls back to 500, so " 1 200\n" stores 1200 while "1.5" stores 500.
                val digits = newValue.filterNot { it == ' ' || it == '\n' }
                prefs.screenshotTickTime = digits.toLongOrNull() ?: 500L
                Unit
            }
            25 -> {
                val enabled = obj as Boolean
                val viewModel = (receiver as DefaultFlowItem).viewModel as DebugMenuViewModel
                viewModel.prefs.emitDefaultFlow = enabled
                // Branches 25, 27, 28 and the else branch all store the flag first and only then
                // launch a coroutine given the view model and the new value.
                viewModel.launch(block = EmitDefaultFlowCoroutine(viewModel, enabled, null))
                Unit
            }
            26 -> {
                // Blank text clears the id to null. Other text goes to toInt untrimmed, so "42"
                // stores 42.
                val text = (obj as String).ifBlank { null }
                val viewModel = receiver as DebugMenuViewModel
                viewModel.prefs.exactFlowId = text?.toInt()
                Unit
            }
            27 -> {
                val enabled = obj as Boolean
                val section = receiver as UserDebugSection
                section.prefs.forcePaid = enabled
                val viewModel = section.viewModel as DebugMenuViewModel
                viewModel.launch(block = ForcePaidLogCoroutine(viewModel, enabled, null))
                Unit
            }
            28 -> {
                val enabled = obj as Boolean
                val viewModel = receiver as DebugMenuViewModel
                viewModel.prefs.quickWorkoutEnabled = enabled
                viewModel.launch(block = QuickWorkoutLogCoroutine(viewModel, enabled, null))
                Unit
            }
            else -> {
                // Any id not matched above, including negative ones, ends up here.
                val enabled = obj as Boolean
                val viewModel = receiver as DebugMenuViewModel
                viewModel.prefs.needToShowIdentifiers = enabled
                viewModel.launch(block = ShowIdentifiersLogCoroutine(viewModel, enabled, null))
                Unit
            }
        }
    }
}
