/*
 * Builds a plan tab as a full-width box. The box's first child is a column holding a row built by
 * I3_2.b and, below it, content from i4_2.a keyed on state.selectedZenveTec. After the column come
 * a gradient strip and an OutlinedChip, both aligned to the box's bottom center. SwitchLambda
 * receives the same state, callback, coroutine scope and listState, so the row and the chip act on
 * shared objects. The box and the column are each opened with d0, then n or m0, and have their
 * policy, locals, key hash and modifier set through w_2.J before their children; t(true) closes
 * each.
 */
package app.compose.screen

import F.A_2
import F.y_2
import G.D_2
import G.N_2
import H0.W_2
import Oj.E_2
import U.B0_2
import Y.B1_2
import Y.C_2
import Y.D0_2
import Y.P_2
import Y.S_2
import Y.h0_2
import Y.t0_2
import Y.w_2
import app.button.OutlinedChipKt
import com.google.android.gms.internal.measurement.D3_2
import content.PlanContentLambda
import app.effects.SwitchLambda
import app.compose.screen.EventCallback
import app.ui6.I3_2
import app.ui6.i4_2
import app.mvi.StateMarker
import app.graphics.geometry.u_2
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.theme.ThemeLocals
import app.dialog.YogaColors
import app.dialog.YogaPaddings
import app.mellera.MelleRaPlanState
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Implements Function2, so an instance is called with a composer and an Int, and it holds only the
 * callback and state it passes down.
 */
class PlanTabContent(
    val callback: EventCallback,
    val state: MelleRaPlanState
) : Function2<Y.o_2, Int, Unit> {
    override fun invoke(composer: Y.o_2, changed: Int) {
        // Nothing is emitted only when changed masked by 0xB equals 2 and F() returns true;
        // changed = 2 passes the mask test, while changed = 3 gives 3 and does not.
        if ((changed and 0xB) == 2 && (composer as Y.p_2).F()) {
            composer.T()
        } else {
            // Full-size box holding the tab column and the bottom button
            val modifierCompanion = k0.m_2.a
            val boxModifier: k0.p_2 = androidx.compose.foundation.layout.r_2.d(modifierCompanion, 1.0f)
            val boxPolicy: W_2 = F.p_2.e(k0.b_2.b, false)
            val boxKeyHash = w_2.w(composer)
            val composerImpl = composer as Y.p_2
            val boxLocals: D0_2 = composerImpl.o()
            val boxMaterialized: k0.p_2 = k0.r_2.d(composer, boxModifier)
            val nodeFactory: J0.j_2 = J0.k_2.b
            // When the composer's a field is null, w_2.y() runs and a NullPointerException is
            // thrown, so no node is built; the column below does not repeat this check.
            if (composerImpl.a == null) {
                w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            // O picks between n(nodeFactory) and m0(); the column repeats the same branch.
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy: J0.i_2 = J0.k_2.g
            w_2.J(composer, boxPolicy, setMeasurePolicy)
            val setLocals: J0.i_2 = J0.k_2.f
            w_2.J(composer, boxLocals, setLocals)
            val setKeyHash: J0.i_2 = J0.k_2.j
            // The key hash is written only when O is true or the value from P() differs from
            // boxKeyHash.
            if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                u9.c_2.k(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier: J0.i_2 = J0.k_2.d
            w_2.J(composer, boxMaterialized, setModifier)
            // boxScope is kept so that both the gradient and the chip can later be aligned to
            // bottomCenter through b.
            val boxScope = androidx.compose.foundation.layout.c_2.a

            // Remembered coroutine scope for the tab row
            val rememberedScope = composerImpl.P()
            val empty: h0_2 = Y.n_2.a
            // If P() returns the Y.n_2.a marker, a new C_2 built from EmptyCoroutineContext goes
            // through D3_2.g with the composer; otherwise the stored value is used. Either way,
            // its d field becomes the scope handed to SwitchLambda.
            val coroutineScope: E_2 = ((if (rememberedScope === empty) D3_2.g(S_2.h(EmptyCoroutineContext, composer), composerImpl) else rememberedScope) as C_2).d
            // listState goes both to I3_2.b and into SwitchLambda, so the lambda works on the same
            // object the row receives.
            val listState: D_2 = N_2.a(composer)

            // Column with the tab row and the animated plan content
            val columnModifier: k0.p_2 = androidx.compose.foundation.layout.r_2.d(modifierCompanion, 1.0f)
            val columnPolicy: A_2 = y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
            val columnKeyHash = w_2.w(composer)
            val columnLocals: D0_2 = composerImpl.o()
            val columnMaterialized: k0.p_2 = k0.r_2.d(composer, columnModifier)
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.m0()
            }
            w_2.J(composer, columnPolicy, setMeasurePolicy)
            w_2.J(composer, columnLocals, setLocals)
            if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                u9.c_2.k(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            w_2.J(composer, columnMaterialized, setModifier)
            val styleValue: f1.f_2 = f1.g_2.e
            val rowModifier: k0.p_2 = androidx.compose.foundation.layout.r_2.h(androidx.compose.foundation.layout.r_2.f(androidx.compose.foundation.layout.b_2.r(modifierCompanion,
                0.0f, 12f, 0.0f, 0.0f, 13), 1.0f), 50f)
            val rowArrangement: F.d_2 = F.i_2.e
            val callback = this.callback
            val state = this.state
            // SwitchLambda is given state, coroutineScope, callback and listState, so the row's
            // content can reach the same callback the bottom chip uses.
            I3_2.b(rowModifier, listState, null, false, rowArrangement, null, null, false,
                SwitchLambda(state, coroutineScope, callback, listState, 6), composer, 24582, 236)
            // Keyed on selectedZenveTec and labelled "plan_tab_content_animated_state". The
            // content lambda gets the state it reads.
            i4_2.a(state.selectedZenveTec, null, null, null, "plan_tab_content_animated_state", null,
                g0.c_2.c(430359048, PlanContentLambda(state, 2), composer), composer, 1597440, 46)
            // Closes the column, so the gradient and the chip that follow become children of the
            // box.
            composerImpl.t(true)

            // Gradient fade behind the bottom button
            val bottomModifier: k0.p_2 = androidx.compose.foundation.layout.r_2.h(androidx.compose.foundation.layout.r_2.f(modifierCompanion, 1.0f),
                88f)
            val bottomCenter: k0.g_2 = k0.b_2.i
            // Places the full-width strip of height 88 at bottomCenter inside the box.
            val alignedBottom: k0.p_2 = boxScope.b(bottomModifier, bottomCenter)
            val brushCompanion: u_2.a_2 = u_2.a
            val transparent: Long = app.graphics.geometry.C_2.j
            val transparentColor = app.graphics.geometry.C_2(transparent)
            val runtimeLocal: t0_2 = Y.r_2.a
            val colorsLocal: B1_2 = U.D0_2.a
            val materialColors = composerImpl.m(colorsLocal) as B0_2
            val extendedColorsLocal: P_2 = StateMarker.LocalExtendedColors
            // Throws IllegalStateException when LocalExtendedColors yields anything that is not
            // YogaColors, null included, because as? turns a mismatch into null.
            val yogaColors = composerImpl.m(extendedColorsLocal) as? YogaColors
                ?: throw IllegalStateException("No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration")
            // The brush gets three colors in this order: transparent, the background with 0.8f,
            // and the background with 0.9f.
            val fadedBackground: Long = app.graphics.geometry.C_2.b(yogaColors.background, 0.8f)
            val fadedColor = app.graphics.geometry.C_2(fadedBackground)
            val materialColors2 = composerImpl.m(colorsLocal) as B0_2
            // A second lookup of the same local supplies the 0.9f color and fails under the same
            // condition.
            val yogaColors2 = composerImpl.m(extendedColorsLocal) as? YogaColors
                ?: throw IllegalStateException("No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration")
            val strongerBackground: Long = app.graphics.geometry.C_2.b(yogaColors2.background, 0.9f)
            F.p_2.a(androidx.compose.foundation.a_2.a(alignedBottom, u_2.a_2.b(brushCompanion,
                mj.y_2.i(transparentColor, fadedColor, app.graphics.geometry.C_2(strongerBackground)), 0L, 0L, 14), null, 6), composer, 0)

            // Bottom button invoking the callback
            val buttonText: ResourceString = D3_2.f(UiText.Companion, 2131886396, composerImpl, -1800218914)
            // A new CallbackLambda is built and stored with j0 only when h(callback) reports a
            // change or the slot holds the empty marker; otherwise the stored lambda is reused.
            val callbackChanged = composerImpl.h(callback)
            var onClick = composerImpl.P()
            if (callbackChanged || onClick === empty) {
                onClick = CallbackLambda(callback, 1)
                composerImpl.j0(onClick)
            }
            val onClickFunction = onClick as Function0<Unit>
            composerImpl.t(false)
            // The chip is padded by the theme's horizontalPadding and passes 32f as the fourth
            // value of b_2.r, then aligned to the same bottomCenter as the gradient, after it in
            // the box.
            OutlinedChipKt.OutlinedChip(buttonText, onClickFunction,
                boxScope.b(androidx.compose.foundation.layout.b_2.r(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.r_2.f(modifierCompanion,
                    1.0f), (composerImpl.m(ThemeLocals.LocalYogaPaddings) as YogaPaddings).horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32f, 7), bottomCenter),
                0.0f, false, null, composer, 0, 56)
            // Closes the box opened at the start.
            composerImpl.t(true)
        }
    }
}
