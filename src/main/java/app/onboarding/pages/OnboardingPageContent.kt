/*
 * Draws one onboarding page as a composable lambda: when the Boolean argument is true it builds a
 * full-size root box holding a video player, a gradient overlay and a bottom column, otherwise it
 * draws only a dark full-size background. The column holds three things: an animated block whose
 * visibility follows nextEnabled, a timed caption chosen by the step in stepState, and a continue
 * button wired to onContinue. The caption's finish callback is built from stepState and
 * nextEnabled, so the caption and the animated block share those states. Each layout node goes
 * through the same capture, open and set sequence on the composer, and the nodes are closed in
 * reverse order.
 */
package app.onboarding.pages

import Ik.r_2
import J0.k_2
import Y.j1_2
import Y.n_2
import Y.o0_2
import Y.p_2
import Y.r0_2
import Y.w_2
import caption.TimedCaption
import com.google.android.gms.internal.measurement.D3_2
import app.ui6.i5_2
import app.ui6.j4_2
import app.ui6.s4_2
import k0.m_2
import app.graphics.geometry.C_2
import app.graphics.geometry.u_2
import app.ui.animation.E_2
import app.ui.animation.N0_2

class OnboardingPageContent(
    @JvmField val pagerState: r_2,
    @JvmField val nextEnabled: r0_2,
    @JvmField val stepState: o0_2,
    @JvmField val onContinue: () -> Unit,
) : yj.c_2 {
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        // All three arguments are cast without checks, so a non-Boolean first argument, a composer
        // of another type or a non-Number third argument throws ClassCastException.
        val showVideo = o as Boolean
        val composer = o1 as p_2
        var changed = (o2 as Number).toInt()
        // This only applies when none of the 0xe bits are set. Then the flags get 4 if
        // composer.i(showVideo) returns true, and 2 otherwise.
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.i(showVideo)) 4 else 2
        }
        // Worked case: flags 0 become 2 when composer.i returns false, and 2 and 0x5b is 2, not
        // 18, so the full body runs. The call reduces to composer.T() only when the masked flags
        // equal 18 and composer.F() returns true.
        if ((changed and 0x5b) == 18 && composer.F()) {
            composer.T()
        } else {
            val modifier = m_2.a
            if (showVideo) {
                composer.Z(2060480302)
                // Root box holding the video, the gradient overlay and the bottom column
                val rootModifier = androidx.compose.foundation.layout.r_2.d(modifier, 1.0f)
                val topStart = k0.b_2.b
                val rootPolicy = F.p_2.e(topStart, false)
                // The key hash, locals and materialized modifier are captured before d0, and the
                // same sequence is repeated below for the column and the button box.
                val rootKeyHash = composer.P
                val rootLocals = composer.o()
                val rootMaterialized = k0.r_2.d(composer, rootModifier)
                val constructor = k_2.b
                // composer.a must be non-null, otherwise w_2.y() runs and a NullPointerException
                // is thrown before any node is opened. This check is made only before the first of
                // the three nodes.
                if (composer.a == null) {
                    w_2.y()
                    throw NullPointerException()
                }
                composer.d0()
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy = k_2.g
                w_2.J(composer, rootPolicy, setMeasurePolicy)
                val setLocals = k_2.f
                w_2.J(composer, rootLocals, setLocals)
                val setKeyHash = k_2.j
                // The key hash is written whenever O is true, and otherwise only when P() no
                // longer matches the hash captured above.
                if (composer.O || composer.P() != rootKeyHash) {
                    u9.c_2.k(rootKeyHash, composer, rootKeyHash, setKeyHash)
                }
                val setModifier = k_2.d
                w_2.J(composer, rootMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.c_2.a
                val playerModifier = boxScope.b(androidx.compose.foundation.layout.r_2.d(modifier, 1.0f), k0.b_2.f)
                // The player is emitted first, so the overlay and the column emitted after it in
                // this box are placed over it.
                s4_2.a(pagerState, playerModifier, 2, 0, false, true, composer, 196608, 24)
                // Vertical gradient drawn over the video
                val overlayModifier = androidx.compose.foundation.layout.r_2.d(modifier, 1.0f)
                val gradientColor = C_2.j
                // gradientColor fills two of the three stops before the shade made from C_2.c at
                // 0.7 alpha, so the shade only builds up toward the last stop.
                val shadeColor = C_2.b(C_2.c, 0.7f)
                F.p_2.a(
                    androidx.compose.foundation.a_2.a(
                        overlayModifier,
                        u_2.a_2.e(u_2.a, listOf(C_2(gradientColor), C_2(gradientColor), C_2(shadeColor)), 0.0f, 0.0f, 14),
                        null,
                        6,
                    ),
                    composer,
                    6,
                )
                val columnModifier = boxScope.b(modifier, k0.b_2.i)
                // The same J9.d_2.a(composer) test picks 84 or 24 here. It also picks the 40 or
                // 70-by-100 spacer and the 100 or 64 bottom spacer below.
                val horizontalPadding = if (J9.d_2.a(composer)) 84f else 24f
                val paddedColumnModifier = androidx.compose.foundation.layout.b_2.p(columnModifier, horizontalPadding, 0.0f, 2)
                val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.o()
                val columnMaterialized = k0.r_2.d(composer, paddedColumnModifier)
                composer.d0()
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.m0()
                }
                w_2.J(composer, columnPolicy, setMeasurePolicy)
                w_2.J(composer, columnLocals, setLocals)
                if (composer.O || composer.P() != columnKeyHash) {
                    u9.c_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                w_2.J(composer, columnMaterialized, setModifier)
                // nextEnabled is read on each run of this body, so the animated block follows that
                // state. The caption callback below is built from the same state.
                val visible = nextEnabled.value as Boolean
                val easing = E_2.c
                val enter = androidx.compose.animation.i_2.d(N0_2(1000, 500, easing), 2)
                    .b(androidx.compose.animation.i_2.c(null, null, 15))
                j4_2.d(visible, null, enter, null, null, b_2.b, composer, 1572870, 26)
                // Caption for the current step, in its own group keyed by the step
                val step = stepState as j1_2
                composer.X(1303760482, step.h())
                val captionResIds = welcomeCaptionResIds
                // step.h() must lie within the indices of captionResIds, or this lookup throws
                // IndexOutOfBoundsException.
                val caption = D3_2.l(F9.g_2.Companion, captionResIds[step.h()], composer, 0)
                // Worked case with lastIndex 3: steps 0 to 2 give step + 1 of at most 3, so the
                // delay is 500; step 3 gives 4 > 3, so the delay is 0. Only the last step gets the
                // 10000 duration instead of 1500.
                val delay = if (step.h() + 1 > captionResIds.lastIndex) 0 else 500
                val duration = if (step.h() != captionResIds.lastIndex) 1500 else 10000
                composer.Z(1303767942)
                // The callback is built only when the slot still holds the n_2.a sentinel and is
                // then stored with j0. Later runs therefore reuse the first instance.
                var onCaptionFinished = composer.P()
                val empty = n_2.a
                if (onCaptionFinished === empty) {
                    onCaptionFinished = dk.r0_2(stepState, 8, nextEnabled)
                    composer.j0(onCaptionFinished)
                }
                composer.t(false)
                TimedCaption(caption, duration, delay, null, null, onCaptionFinished as () -> Unit, composer, 196608)
                composer.t(false)
                if (J9.d_2.a(composer)) {
                    composer.Z(1763133801)
                    F.b_2.b(composer, androidx.compose.foundation.layout.r_2.h(modifier, 40f))
                    composer.t(false)
                } else {
                    composer.Z(1763236659)
                    F.b_2.b(composer, androidx.compose.foundation.layout.r_2.i(modifier, 70f, 100f))
                    composer.t(false)
                }
                // Box holding the continue button
                val buttonBoxModifier = androidx.compose.foundation.layout.r_2.f(modifier, 1.0f)
                val buttonBoxPolicy = F.p_2.e(topStart, false)
                val buttonKeyHash = composer.P
                val buttonLocals = composer.o()
                val buttonMaterialized = k0.r_2.d(composer, buttonBoxModifier)
                composer.d0()
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.m0()
                }
                w_2.J(composer, buttonBoxPolicy, setMeasurePolicy)
                w_2.J(composer, buttonLocals, setLocals)
                if (composer.O || composer.P() != buttonKeyHash) {
                    u9.c_2.k(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                }
                w_2.J(composer, buttonMaterialized, setModifier)
                val buttonModifier = boxScope.b(modifier, k0.b_2.j)
                // The label follows the same last-step test as the caption duration: one resource
                // for every earlier step, another for the last.
                val buttonText = S.l.c(
                    if (step.h() != captionResIds.lastIndex) 2131886157 else 2131886133,
                    906626274,
                    composer,
                )
                val continueAction = onContinue
                val continueChanged = composer.h(continueAction)
                var onClick = composer.P()
                // Unlike the caption callback, this wrapper is rebuilt on the first run and
                // whenever composer.h reports onContinue as changed, so a new onContinue takes
                // effect.
                if (continueChanged || onClick === empty) {
                    onClick = Bg.m_2(continueAction, 12)
                    composer.j0(onClick)
                }
                composer.t(false)
                i5_2.b(buttonText, onClick as () -> Unit, buttonModifier, composer, 0)
                // The three t(true) calls close the button box, then the column (after its bottom
                // spacer), then the root box. The t(false) after them ends the group opened for
                // the video branch.
                composer.t(true)
                F.b_2.b(composer, androidx.compose.foundation.layout.r_2.h(modifier, if (J9.d_2.a(composer)) 100f else 64f))
                composer.t(true)
                composer.t(true)
                composer.t(false)
            } else {
                // Without video only one full-size background is emitted, inside a group closed by
                // the t(false) that follows.
                composer.Z(2065898699)
                // Plain dark background while the video is not shown
                F.p_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.r_2.d(modifier, 1.0f),
                        r0.o0_2.d(4280361249L),
                        r0.o0_2.a,
                    ),
                    composer,
                    6,
                )
                composer.t(false)
            }
        }
        return Unit
    }
}
