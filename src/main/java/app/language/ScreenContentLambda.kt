/*
 * Draws a set of small Android UI pieces through androidx.compose foundation and layout calls and
 * the app's own widgets, all from one class whose `caseIndex` picks which piece `e` draws. Each
 * instance holds two values, `arg` and `extra`, that are fixed at construction, and every render
 * method casts them to the types its case expects. The receiver, composer and change bits come in
 * as untyped arguments on each call and are cast the same way. Within most methods the same steps
 * repeat: test the change bits, then build each callback once and store it, then call the widget
 * with it.
 */
package app.language

import C.l
import F.A0_2
import F.B_2
import F.W_2
import F.i_2
import F.x0_2
import F.x_2
import F9.g_2
import F9.k_2
import Ff.h_2
import K9.t_2
import O9.u_2
import Oj.I_2
import Q9.z_2
import S0.l0_2
import U.B0_2
import U.D0_2
import U.P2_2
import U.Y3_2
import U.Z3_2
import U.a4_2
import U.p1_2
import Y.S_2
import Y.n_2
import Y.o_2
import Y.p_2
import Y.r0_2
import Yg.D_2
import app.onboarding6.X_2
import android.content.Context
import app.home2.s_2
import com.google.android.gms.internal.measurement.D3_2
import app.ui6.E4_2
import app.ui6.H3_2
import app.ui6.M4_2
import app.ui6.O4_2
import app.ui6.R4_2
import app.ui6.S4_2
import app.ui6.T3_2
import app.ui6.Y4_2
import app.ui6.q3_2
import app.ui6.q_2
import app.ui6.r4_2
import app.ui6.x3_2
import app.ui6.z3_2
import k0.m_2
import app.graphics.geometry.C_2
import app.graphics.geometry.o0_2
import zj.L_2

/**
 * `arg` and `extra` are untyped, and their meaning depends on `caseIndex`. A value of the wrong
 * type for the chosen case fails with ClassCastException the first time `e` runs, not at
 * construction.
 */
class ScreenContentLambda(val arg: Any?, val caseIndex: Int, val extra: Any?) : yj.c_2 {

    /**
     * Each call routes to exactly one branch by `caseIndex` and always returns Unit. The receiver
     * and composer are cast in the branch, and `changedArg` must be a Number in every branch, even
     * where its value is then ignored.
     */
    override fun e(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            // Case 0 passes the raw change bits through, so the method computes its own dirty bits
            // from them.
            0 -> renderSelectableItem(receiver as a_2, composerArg as o_2, (changedArg as Number).toInt())
            1 -> {
                val scope = receiver as A0_2
                val composer = composerArg as o_2
                var changed = (changedArg as Number).toInt()
                // When bits 1 to 3 are all clear, the code asks the composer whether `scope`
                // differs and records the answer there: 4 if `h` reports true, 2 if not. For
                // example, changed = 0 and `h` false gives 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (!(composer as p_2).h(scope)) 2 else 4
                }
                // The body is skipped only when bits 0, 1, 3, 4 and 6 together equal exactly 18
                // and `F()` is true. With changed = 2 the masked value is 2, so the body always
                // runs.
                if ((changed and 0x5b) == 18 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    // `items` is read from `extra` on every pass that does not skip. Only the low
                    // three bits are handed on, so the callee sees just the `scope` flags.
                    val items = (extra as Jd.w_2).e()
                    (arg as yj.d_2).l(scope, items, composer, changed and 0xe)
                }
            }
            // Cases 2, 5, 6, 9 and the else branch ignore the change bits entirely, so their
            // render methods run in full each time they are called.
            2 -> {
                val scope = receiver as G9.r_2
                val composer = composerArg as o_2
                (changedArg as Number).toInt()
                renderInfoColumn(scope, composer)
            }
            // Cases 3, 7, 8, 10, 15 and 16 pass the bits on to methods that test them with mask
            // 0x51 instead of 0x5b.
            3 -> renderVolumeControl(receiver as B_2, composerArg as o_2, (changedArg as Number).toInt())
            4 -> renderChoiceFlow(receiver as W_2, composerArg as o_2, (changedArg as Number).toInt())
            5 -> {
                val scope = receiver as y.v_2
                val composer = composerArg as o_2
                (changedArg as Number).toInt()
                renderIntroAnimation(scope, composer)
            }
            6 -> {
                val scope = receiver as y.v_2
                val composer = composerArg as o_2
                (changedArg as Number).toInt()
                renderAnimatedVisibility(scope, composer)
            }
            7 -> renderDividers(receiver as B_2, composerArg as o_2, (changedArg as Number).toInt())
            8 -> renderToggleRow(receiver as B_2, composerArg as o_2, (changedArg as Number).toInt())
            9 -> {
                val scope = receiver as y.v_2
                val composer = composerArg as o_2
                (changedArg as Number).toInt()
                renderDetails(scope, composer)
            }

            // The receiver type here comes from androidx.compose.foundation.lazy, so case 10
            // expects to be called with that package's item scope.
            10 -> renderItem(
                receiver as androidx.compose.foundation.lazy.a_2,
                composerArg as o_2,
                (changedArg as Number).toInt()
            )

            11 -> renderOnBoarding(
                receiver as pd.b_2,
                composerArg as o_2,
                (changedArg as Number).toInt()
            )

            12 -> renderOnBoardingContent(
                receiver as pd.b_2,
                composerArg as o_2,
                (changedArg as Number).toInt()
            )

            13 -> renderNavItem(receiver as E9.c_2, composerArg as o_2, (changedArg as Number).toInt())
            14 -> renderTabTitle(receiver as x_2, composerArg as o_2, (changedArg as Number).toInt())
            15 -> renderSettingsSections(receiver as B_2, composerArg as o_2, (changedArg as Number).toInt())
            16 -> renderTagFlow(receiver as W_2, composerArg as o_2, (changedArg as Number).toInt())
            else -> {
                val scope = receiver as y.v_2
                val composer = composerArg as o_2
                (changedArg as Number).toInt()
                renderImage(scope, composer)
            }
        }
        // There is no result to pass back, so every case returns Unit.
        return Unit
    }

    /**
     * Draws one entry of a selectable list, marking it as selected when its `i` matches the `d`
     * field of `arg`.
     */
    private fun renderSelectableItem(item: a_2, composer: o_2, changed: Int) {
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            // This applies the same 4-or-2 rule as case 1. The caller's bits win whenever any of
            // bits 1 to 3 are already set.
            dirty = dirty or if ((composer as p_2).h(item)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && (composer as p_2).F()) {
            composer.T()
        } else {
            val selected = item.i == (arg as Jg.e_2).d
            val composerImpl = composer as p_2
            composerImpl.Z(-723613632)
            val handler = extra as Bc.u_2
            val handlerChanged = composerImpl.h(handler)
            // An `itemBits` of 4 means the item is flagged as changed. Together with a changed
            // handler, that forces the click callback to be rebuilt.
            val itemBits = dirty and 0xe
            val invalid = handlerChanged or (itemBits == 4)
            var remembered = composerImpl.P()
            // The stored callback is reused unless something it captures has changed or `P()`
            // hands back the `n_2.a` object. In either case, the new one is saved with `j0`.
            if (invalid || remembered === n_2.a) {
                remembered = C9.f_2(handler, 2, item)
                composerImpl.j0(remembered)
            }
            val onClick = remembered as Function0<Unit>
            // Every `Z(key)` in this class is closed by a matching `t(false)` before the next
            // widget call. Removing one unbalances the pairs that follow.
            composerImpl.t(false)
            // The item's own bits are forwarded, so `r4_2.e` receives the same change flag that
            // was computed here.
            r4_2.e(item, selected, onClick, null, composerImpl, itemBits)
        }
    }

    /**
     * Builds a vertical stack from top to bottom: image, title, subtitle, a flexible gap, a
     * preview, another gap, a description, a last gap, then two full-width buttons. Texts come
     * from the `Se.l` in `arg`, and both buttons report through the function in `extra`.
     */
    private fun renderInfoColumn(scope: G9.r_2, composer: o_2) {
        val modifier = m_2.a
        // Image and text modifiers all use horizontal padding read from `O9.w_2.a` at each use, so
        // changing that local moves every block together.
        val image = O0.c_2.a(2131231153, composer, 0)
        val spacingLocal = O9.w_2.a
        val composerImpl = composer as p_2
        d4.a_2.a(
            image,
            null,
            androidx.compose.foundation.layout.b_2.p(modifier, (composerImpl.m(spacingLocal) as O9.v_2).a, 0f, 2),
            null,
            null,
            0f,
            null,
            composerImpl,
            48,
            120
        )
        // Fixed gaps are placed between blocks: 12f after the image and 8f after the title.
        F.b_2.b(composerImpl, androidx.compose.foundation.layout.r_2.h(modifier, 12f))
        val titleStyle = t_2.a(O4_2.c(composerImpl).a)
        val content = arg as Se.l
        val title = content.d.a(composerImpl, 0)
        O4_2.b(composerImpl)
        val themeLocal = Nl.c_2.a
        // The `as?` cast turns both a missing value and one of another type into null. Either one
        // throws IllegalStateException naming `u_2`, and the same check repeats before every later
        // theme read.
        val titleTheme = composerImpl.m(themeLocal) as? u_2
            ?: throw IllegalStateException(
                A.x_2.C(
                    "No instance of ", L_2.a(u_2::class.java).c(),
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
            )
        val centerAlign = d1.v_2.e
        val titleModifier =
            androidx.compose.foundation.layout.b_2.p(modifier, (composerImpl.m(spacingLocal) as O9.v_2).a, 0f, 2)
        Y3_2.b(
            title, titleModifier, titleTheme.p, 0L, null, null, null, 0L, null, d1.v_2(centerAlign), 0L, 0, false,
            0, 0, null, titleStyle, composerImpl, 0, 0, 65016
        )
        F.b_2.b(composerImpl, androidx.compose.foundation.layout.r_2.h(modifier, 8f))
        val subtitleStyle = t_2.c(O4_2.c(composerImpl).i)
        // The subtitle comes from a fixed resource, while the title and description come from the
        // content object in `arg`.
        val subtitle = k_2(2131886681).a(composerImpl, 0)
        O4_2.b(composerImpl)
        val subtitleTheme = composerImpl.m(themeLocal) as? u_2
            ?: throw IllegalStateException(
                A.x_2.C(
                    "No instance of ", L_2.a(u_2::class.java).c(),
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
            )
        val subtitleModifier =
            androidx.compose.foundation.layout.b_2.p(modifier, (composerImpl.m(spacingLocal) as O9.v_2).a, 0f, 2)
        Y3_2.b(
            subtitle, subtitleModifier, subtitleTheme.q, 0L, null, null, null, 0L, null, d1.v_2(centerAlign), 0L, 0,
            false, 0, 0, null, subtitleStyle, composerImpl, 0, 0, 65016
        )
        // These gaps take 16f and 32f as bounds. The gap before the buttons uses `f1.g_2.i` as its
        // second bound instead of 32f.
        val minSpace = 16f
        val maxSpace = 32f
        F.b_2.b(composerImpl, G9.r_2.b(G9.r_2.a(modifier, minSpace, maxSpace), -1))
        // The preview takes the full width, and its second bound switches from 170f to 250f
        // whenever `Y4_2.b` returns true.
        val previewModifier = G9.r_2.b(
            G9.r_2.a(
                androidx.compose.foundation.layout.r_2.f(modifier, 1f),
                90f,
                if (Y4_2.b(composerImpl)) 250f else 170f
            ),
            0
        )
        val previewContent = Qe.d_2.b
        x3_2.a(content.c, previewModifier, previewContent, composerImpl, 384)
        F.b_2.b(composerImpl, G9.r_2.b(G9.r_2.a(modifier, minSpace, maxSpace), -1))
        val descriptionStyle = t_2.a(O4_2.c(composerImpl).i)
        val description = content.a.a(composerImpl, 0)
        O4_2.b(composerImpl)
        val descriptionTheme = composerImpl.m(themeLocal) as? u_2
            ?: throw IllegalStateException(
                A.x_2.C(
                    "No instance of ", L_2.a(u_2::class.java).c(),
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
            )
        val descriptionModifier =
            androidx.compose.foundation.layout.b_2.p(modifier, (composerImpl.m(spacingLocal) as O9.v_2).a, 0f, 2)
        Y3_2.b(
            description, descriptionModifier, descriptionTheme.p, 0L, null, null, null, 0L, null,
            d1.v_2(centerAlign), 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 0, 0, 65016
        )
        // The last gap passes -2 to `G9.r_2.b`, where the earlier flexible gaps pass -1.
        F.b_2.b(composerImpl, G9.r_2.b(G9.r_2.a(modifier, minSpace, f1.g_2.i), -2))
        val primaryLabel = S.l.c(2131886671, -1891708267, composerImpl)
        // Both buttons share one `onAction`. They differ only by the tags 21 and 22 given to
        // `h_2`, so each remembered callback is rebuilt only when `onAction` changes.
        val onAction = extra as Function1<Any?, Unit>
        val primaryChanged = composerImpl.h(onAction)
        var primaryRemembered = composerImpl.P()
        if (primaryChanged || primaryRemembered === n_2.a) {
            primaryRemembered = h_2(21, onAction)
            composerImpl.j0(primaryRemembered)
        }
        val onPrimary = primaryRemembered as Function0<Unit>
        composerImpl.t(false)
        // The primary button uses full width and the same horizontal padding as the texts above
        // it.
        R9.e_2.a(
            primaryLabel,
            onPrimary,
            androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.r_2.f(modifier, 1f),
                (composerImpl.m(spacingLocal) as O9.v_2).a,
                0f,
                2
            ),
            0f,
            false,
            null,
            composerImpl,
            0,
            56
        )
        val secondaryLabel = S.l.c(2131886144, -1891695054, composerImpl)
        val secondaryChanged = composerImpl.h(onAction)
        var secondaryRemembered = composerImpl.P()
        if (secondaryChanged || secondaryRemembered === n_2.a) {
            secondaryRemembered = h_2(22, onAction)
            composerImpl.j0(secondaryRemembered)
        }
        val onSecondary = secondaryRemembered as Function0<Unit>
        composerImpl.t(false)
        // The secondary button takes a different widget, `R9.o_2.g`, with the same width and
        // padding as the primary one.
        R9.o_2.g(
            secondaryLabel,
            onSecondary,
            androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.r_2.f(modifier, 1f),
                (composerImpl.m(spacingLocal) as O9.v_2).a,
                0f,
                2
            ),
            false,
            composerImpl,
            0,
            8
        )
    }

    /**
     * Draws a thin line, then a clickable row holding a label, a device name from `extra` and an
     * icon. The click handler of the row is the function in `arg`.
     */
    private fun renderVolumeControl(state: B_2, composer: o_2, bits: Int) {
        // Here the mask is 0x51. A skip happens only when the masked bits equal 16 and `F()` is
        // true, so bits = 16 or 17 can skip but 18 cannot.
        if ((bits and 0x51) == 16 && (composer as p_2).F()) {
            composer.T()
        } else {
            val colorsLocal = D0_2.a
            val composerImpl = composer as p_2
            composerImpl.m(colorsLocal) as B0_2
            val themeLocal = Nl.c_2.a
            val dividerTheme = composerImpl.m(themeLocal) as? u_2
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", L_2.a(u_2::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            // The line's color is the theme's `i` color at 0.1f alpha.
            M4_2.a(null, C_2.b(dividerTheme.i, 0.1f), 0f, 0f, composerImpl, 0, 13)
            val modifier = m_2.a
            val fillWidth = androidx.compose.foundation.layout.r_2.f(modifier, 1f)
            // The whole row, including its padding, is the click target, because `arg` is attached
            // here before the row node is emitted.
            val rowModifier = E4_2.a(
                androidx.compose.foundation.layout.b_2.r(fillWidth, 0f, 12f, 0f, 0f, 13),
                false,
                null,
                arg as Function0<Unit>,
                7
            )
            val verticalAlignment = k0.b_2.l
            val measurePolicy = x0_2.a(i_2.a, verticalAlignment, composerImpl, 48)
            // Emits the Row layout node.
            val keyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composerImpl, rowModifier)
            val nodeFactory = J0.k_2.b
            // Emission requires `composerImpl.a`. When it is null, the code calls `Y.w_2.y()` and
            // then throws NullPointerException before any node is emitted.
            if (composerImpl.a == null) {
                Y.w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            // When `O` is true, a new node is created from `nodeFactory`. Otherwise `m0()` is
            // called instead.
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.m0()
            }
            Y.w_2.J(composerImpl, measurePolicy, J0.k_2.g)
            Y.w_2.J(composerImpl, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            // The stored key hash is rewritten only when a node is being created or the value from
            // `P()` differs from `keyHash`.
            if (composerImpl.O || composerImpl.P() != keyHash) {
                u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Y.w_2.J(composerImpl, materialized, J0.k_2.d)
            val rowScope = F.B0_2.a
            // The label and the name both use the typography entry `j`. The label also passes
            // through `t_2.b`.
            val label = D3_2.l(g_2.Companion, 2131887077, composerImpl, 0)
            val typographyLocal = a4_2.b
            Y3_2.b(
                label,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                t_2.b((composerImpl.m(typographyLocal) as Z3_2).j),
                composerImpl,
                0,
                0,
                65534
            )
            val startPadding = 8f
            // The name takes weight 1f with fill on, pushing the icon to the end of the row. It
            // starts 8f after the label.
            val nameModifier = rowScope.b(
                androidx.compose.foundation.layout.b_2.r(modifier, startPadding, 0f, 0f, 0f, 14),
                1f,
                true
            )
            // The name is read from `extra` on each pass, so it changes only when the object held
            // in `extra` does.
            val deviceName = (extra as Ti.f_2).f.b
            val nameStyle = (composerImpl.m(typographyLocal) as Z3_2).j
            val endAlign = d1.v_2.h
            Y3_2.b(
                deviceName,
                nameModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                d1.v_2(endAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                nameStyle,
                composerImpl,
                0,
                0,
                65020
            )
            // The icon reuses the 8f start padding, and its tint is the theme's `i` color.
            val iconModifier = androidx.compose.foundation.layout.b_2.r(modifier, startPadding, 0f, 0f, 0f, 14)
            val icon = O0.c_2.a(2131231103, composerImpl, 0)
            composerImpl.m(colorsLocal) as B0_2
            val iconTheme = composerImpl.m(themeLocal) as? u_2
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", L_2.a(u_2::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            p1_2.a(icon, null, iconModifier, iconTheme.i, composerImpl, 432, 0)
            // `t(true)` closes the node begun at `d0()`. Every child call above must stay between
            // the two.
            composerImpl.t(true)
        }
    }

    /**
     * Emits one entry for each element of the list in `arg`, in list order. An empty list draws
     * nothing.
     */
    private fun renderChoiceFlow(scope: W_2, composer: o_2, bits: Int) {
        if ((bits and 0x51) == 16 && (composer as p_2).F()) {
            composer.T()
        } else {
            for (choice in arg as List<Ei.c_2>) {
                val label = choice.b
                val icon = s5.d_2.b(choice.c, composer)
                val composerImpl = composer as p_2
                composerImpl.Z(518735697)
                val onSelect = extra as Function1<Any?, Unit>
                // Each entry's callback is keyed on both the shared `onSelect` and its own choice,
                // so reordering the list rebuilds only the entries whose choice moved.
                val invalid = composerImpl.h(onSelect) or composerImpl.h(choice)
                var remembered = composerImpl.P()
                if (invalid || remembered === n_2.a) {
                    remembered = C9.f_2(onSelect, 16, choice)
                    composerImpl.j0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.t(false)
                // The label and the icon come from fields `b` and `c` of the choice. The icon is
                // resolved through `s5.d_2.b` on every pass.
                Ti.w_2.d(0, composerImpl, label, null, onClick, icon)
            }
        }
    }

    /**
     * Fills the available space with a box whose background is `C_2.c` at an animated alpha.
     * Inside it, content from `J9.b_2` appears depending on `extra`.
     */
    private fun renderIntroAnimation(scope: y.v_2, composer: o_2) {
        val state = arg as Gi.a_2
        val progress = state.j
        val factor: Float
        // The target alpha is 0.4f when `Ul.b_2.c(1L, elapsed)` is positive, and 1.0f otherwise.
        // It is also 1.0f when `state.j` is null.
        if (progress != null) {
            val elapsed = progress.b()
            factor = if (Ul.b_2.c(1L, elapsed) > 0) 0.4f else 1.0f
        } else {
            factor = 1.0f
        }
        // Animation moves toward `factor` under the label "intro animation". The 400 and 600 given
        // to `z.m_2.d` shape how it moves.
        val alpha = z.g_2.b(
            factor,
            z.m_2.d(
                400, 600, null, 4
            ), "intro animation", null, composer, 3120, 20
        )
        // The box fills both directions (`r_2.d` with 1f), and its background uses the animated
        // value each time it is read.
        val boxModifier = androidx.compose.foundation.layout.r_2.d(
            androidx.compose.foundation.a_2.b(
                m_2.a,
                C_2.b(C_2.c, (alpha.value as Number).toFloat()),
                o0_2.a
            ),
            1f
        )
        val measurePolicy = F.p_2.e(k0.b_2.f, false)
        // Emits the Box layout node.
        val keyHash = Y.w_2.w(composer)
        val composerImpl = composer as p_2
        val localMap = composerImpl.o()
        val materialized = k0.r_2.d(composer, boxModifier)
        val nodeFactory = J0.k_2.b
        if (composerImpl.a == null) {
            Y.w_2.y()
            throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.m0()
        }
        Y.w_2.J(composer, measurePolicy, J0.k_2.g)
        Y.w_2.J(composer, localMap, J0.k_2.f)
        val setKeyHash = J0.k_2.j
        if (composerImpl.O || composerImpl.P() != keyHash) {
            u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Y.w_2.J(composer, materialized, J0.k_2.d)
        // The inner widget's first argument is the negation of `extra.c()`, so a true result from
        // `c()` passes false.
        R4_2.a(
            !(extra as Vi.B_2).c(), null, 0, g0.c_2.c(
                -155131050,
                J9.b_2(state, 6), composer
            ), composer, 3072, 6
        )
        composerImpl.t(true)
    }

    /**
     * Despite its name, this draws a slider, and only when `state.d?.w()` gives a position. When
     * it is null, nothing is emitted and no callbacks are stored.
     */
    private fun renderAnimatedVisibility(scope: y.v_2, composer: o_2) {
        val state = arg as Za.d_2
        val position = state.d?.w()
        if (position != null) {
            val pointerKey = Unit
            val composerImpl = composer as p_2
            composerImpl.Z(1003892800)
            val handler = extra as Rd.h_2
            val gestureChanged = composerImpl.h(handler)
            var gestureRemembered = composerImpl.P()
            if (gestureChanged || gestureRemembered === n_2.a) {
                // The gesture handler from `Ya.h_2` is attached through `D0.S_2.a` with Unit as
                // its key, so the key never changes and the handler is rebuilt only through the
                // remembered value.
                gestureRemembered = Ya.h_2(handler, null)
                composerImpl.j0(gestureRemembered)
            }
            val onGesture = gestureRemembered as Function2<Any?, Any?, Any?>
            composerImpl.t(false)
            val sliderModifier = D0.S_2.a(m_2.a, pointerKey, onGesture)
            // While `state.h` is true, the slider shows the value held in `state.g`. Otherwise it
            // shows `position.a()`.
            val value = if (state.h) state.g else position.a()
            val colorsLocal = D0_2.a
            val themeLocal = Nl.c_2.a
            composerImpl.m(colorsLocal) as B0_2
            val thumbTheme = composerImpl.m(themeLocal) as? u_2
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", L_2.a(u_2::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            composerImpl.m(colorsLocal) as B0_2
            val tickTheme = composerImpl.m(themeLocal) as? u_2
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", L_2.a(u_2::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            composerImpl.m(colorsLocal) as B0_2
            val trackTheme = composerImpl.m(themeLocal) as? u_2
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", L_2.a(u_2::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            composerImpl.m(colorsLocal) as B0_2
            val inactiveTheme = composerImpl.m(themeLocal) as? u_2
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", L_2.a(u_2::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            // Colors are taken in this order: thumb from `b`, active track from `b`, inactive
            // track from the theme's `i` at 0.4f alpha, and ticks from `b`.
            val inactiveTrack = C_2.b(inactiveTheme.i, 0.4f)
            val tickColor = tickTheme.b
            val sliderColors = S4_2.c(thumbTheme.b, trackTheme.b, inactiveTrack, tickColor, composerImpl, 946)
            // The change and finish callbacks are built from the same `handler`, with tags 0 and
            // 3. Each is rebuilt only when that handler changes.
            composerImpl.Z(1003911761)
            val changeChanged = composerImpl.h(handler)
            var changeRemembered = composerImpl.P()
            if (changeChanged || changeRemembered === n_2.a) {
                changeRemembered = Ya.f_2(handler, 0)
                composerImpl.j0(changeRemembered)
            }
            val onValueChange = changeRemembered as Function1<Any?, Unit>
            composerImpl.t(false)
            composerImpl.Z(1003917464)
            val finishChanged = composerImpl.h(handler)
            var finishRemembered = composerImpl.P()
            if (finishChanged || finishRemembered === n_2.a) {
                finishRemembered = Ya.e_2(handler, 3)
                composerImpl.j0(finishRemembered)
            }
            val onValueChangeFinished = finishRemembered as Function0<Unit>
            composerImpl.t(false)
            // The slider receives the sampled `value`, the two callbacks, the gesture modifier and
            // the custom colors.
            P2_2.a(
                value, onValueChange, sliderModifier, false, null, 0, onValueChangeFinished, null, sliderColors,
                composerImpl, 0, 184
            )
        }
    }

    /**
     * Draws one checkable entry per element of `arg` with a divider between entries. The check
     * state of each entry is whether the selection in `extra` contains it.
     */
    private fun renderDividers(state: B_2, composer: o_2, bits: Int) {
        if ((bits and 0x51) == 16 && (composer as p_2).F()) {
            composer.T()
        } else {
            val entries = arg as sj.a_2
            val iterator = entries.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                val nextIndex = index + 1
                // The index can only become negative after Int overflow. In that case,
                // `mj.y_2.m()` is called and NullPointerException is thrown.
                if (index < 0) {
                    mj.y_2.m()
                    throw NullPointerException()
                }
                val item = next as A9.c_2
                val selection = extra as i0.x_2
                val contains = selection.contains(item)
                val composerImpl = composer as p_2
                composerImpl.Z(2102824138)
                // The toggle callback is keyed only on `item`. If `extra` holds a different
                // selection while the item stays the same, the stored callback keeps its earlier
                // one.
                val itemChanged = composerImpl.h(item)
                var remembered = composerImpl.P()
                if (itemChanged || remembered === n_2.a) {
                    remembered = Ti.j_2(selection, 13, item)
                    composerImpl.j0(remembered)
                }
                val onCheckedChange = remembered as Function1<Any?, Unit>
                composerImpl.t(false)
                // `contains` is computed before the callback is built, so the visible state and
                // the toggle target read the same selection.
                I_2.f(
                    item, contains, onCheckedChange, null, composerImpl, 0
                )
                composerImpl.Z(295322334)
                // No divider after the last entry.
                if (index != mj.y_2.h(entries)) {
                    val thickness = 16f
                    composerImpl.m(D0_2.a) as B0_2
                    val theme = composerImpl.m(Nl.c_2.a) as? u_2
                        ?: throw IllegalStateException(
                            A.x_2.C(
                                "No instance of ", L_2.a(u_2::class.java).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        )
                    // Each divider uses the theme's `s` color and a thickness of 16f.
                    M4_2.a(null, theme.s, 0f, thickness, composerImpl, 3072, 5)
                }
                composerImpl.t(false)
                index = nextIndex
            }
        }
    }

    /**
     * Draws a full-row toggle with padding 16f. The row holds a label, a clickable info icon, a
     * gap of weight 1f and a switch. Both the row toggle and the switch read and change the state
     * in `arg`.
     */
    private fun renderToggleRow(state: B_2, composer: o_2, bits: Int) {
        if ((bits and 0x51) == 16 && (composer as p_2).F()) {
            composer.T()
        } else {
            val modifier = m_2.a
            val enabledState = arg as r0_2
            // `enabled` is read once for the row toggle. The switch reads the value again further
            // down, so the two can differ only if it changes in between.
            val enabled = enabledState.value as Boolean
            val composerImpl = composer as p_2
            composerImpl.Z(1901134466)
            val rememberedSource = composerImpl.P()
            // An interaction source is created through `A.x_2.c` only when `P()` gives the `n_2.a`
            // object. Otherwise the stored one is reused.
            val interactionSource =
                (if (rememberedSource === n_2.a) A.x_2.c(composerImpl) else rememberedSource) as E.l
            composerImpl.t(false)
            val switchRole = Q0.k_2.d
            val role = Q0.k_2(switchRole)
            composerImpl.Z(1901140017)
            val toggleChanged = composerImpl.h(enabledState)
            var toggleRemembered = composerImpl.P()
            if (toggleChanged || toggleRemembered === n_2.a) {
                toggleRemembered = Bg.k_2(26, enabledState)
                composerImpl.j0(toggleRemembered)
            }
            val onToggle = toggleRemembered as Function0<Unit>
            composerImpl.t(false)
            // Tapping anywhere on the row runs `onToggle`, which is `Bg.k_2` tagged 26 over the
            // same state.
            val toggleModifier = androidx.compose.foundation.selection.b_2.a(
                modifier, enabled, interactionSource, null, true, role, onToggle
            )
            val padding = 16f
            val rowModifier = androidx.compose.foundation.layout.b_2.n(toggleModifier, padding)
            val verticalAlignment = k0.b_2.l
            val measurePolicy = x0_2.a(i_2.a, verticalAlignment, composerImpl, 48)
            // Emits the Row layout node.
            val keyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = k0.r_2.d(composerImpl, rowModifier)
            val nodeFactory = J0.k_2.b
            if (composerImpl.a == null) {
                Y.w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.m0()
            }
            Y.w_2.J(composerImpl, measurePolicy, J0.k_2.g)
            Y.w_2.J(composerImpl, localMap, J0.k_2.f)
            val setKeyHash = J0.k_2.j
            if (composerImpl.O || composerImpl.P() != keyHash) {
                u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Y.w_2.J(composerImpl, materialized, J0.k_2.d)
            val rowScope = F.B0_2.a
            Y3_2.b(
                D3_2.l(g_2.Companion, 2131887458, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, t_2.b((composerImpl.m(a4_2.b) as Z3_2).i), composerImpl, 0, 0,
                65534
            )
            composerImpl.Z(554986455)
            val infoState = extra as r0_2
            val infoChanged = composerImpl.h(infoState)
            var infoRemembered = composerImpl.P()
            if (infoChanged || infoRemembered === n_2.a) {
                infoRemembered = Bg.k_2(27, infoState)
                composerImpl.j0(infoRemembered)
            }
            val onInfo = infoRemembered as Function0<Unit>
            composerImpl.t(false)
            // The info icon handles its own clicks with `Bg.k_2` tagged 27 over `extra`. It has 6f
            // padding and size 16f.
            val iconModifier = androidx.compose.foundation.layout.r_2.r(
                androidx.compose.foundation.layout.b_2.n(E4_2.a(modifier, false, null, onInfo, 7), 6f),
                padding
            )
            val icon = O0.c_2.a(2131231171, composerImpl, 0)
            composerImpl.m(D0_2.a) as B0_2
            val theme = composerImpl.m(Nl.c_2.a) as? u_2
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", L_2.a(u_2::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            p1_2.a(icon, null, iconModifier, theme.r, composerImpl, 48, 0)
            // This weighted gap pushes the switch to the end of the row.
            F.b_2.b(composerImpl, rowScope.b(modifier, 1f, true))
            val checked = enabledState.value as Boolean
            composerImpl.Z(555002942)
            val checkedChanged = composerImpl.h(enabledState)
            var checkedRemembered = composerImpl.P()
            if (checkedChanged || checkedRemembered === n_2.a) {
                checkedRemembered = Bg.n_2(18, enabledState)
                composerImpl.j0(checkedRemembered)
            }
            val onCheckedChange = checkedRemembered as Function1<Any?, Unit>
            composerImpl.t(false)
            // The switch's change callback is `Bg.n_2` tagged 18 over `enabledState`, not the
            // row's toggle callback.
            H3_2.e(checked, onCheckedChange, null, false, null, null, composerImpl, 0, 60)
            composerImpl.t(true)
        }
    }

    /**
     * Draws a details entry whose title comes from the nullable `arg`. Clicking it runs a callback
     * built from `extra`.
     */
    private fun renderDetails(scope: y.v_2, composer: o_2) {
        val details = arg as s_2?
        val title = details?.a?.c ?: F9.f_2.b
        val composerImpl = composer as p_2
        composerImpl.Z(1557719782)
        val handler = extra as Rd.h_2
        val handlerChanged = composerImpl.h(handler)
        var remembered = composerImpl.P()
        if (handlerChanged || remembered === n_2.a) {
            remembered = Yg.b_2(handler, 7)
            composerImpl.j0(remembered)
        }
        val onClick = remembered as Function0<Unit>
        composerImpl.t(false)
        // The click callback is `Yg.b_2` tagged 7, rebuilt only when the handler changes.
        D_2.d(0, title, composerImpl, null, onClick)
    }

    /**
     * Hands the `cf.g_2` in `arg` and the event function in `extra` to `bf.r_2.g` unless the 0x51
     * skip applies.
     */
    private fun renderItem(state: androidx.compose.foundation.lazy.a_2, composer: o_2, bits: Int) {
        if ((bits and 0x51) == 16 && (composer as p_2).F()) {
            composer.T()
        } else {
            val onEvent = extra as Function1<Any?, Unit>
            bf.r_2.g(arg as cf.g_2, onEvent, null, composer, 0)
        }
    }

    /**
     * Shows a title chosen by account status and an action that works with the scope, a coroutine
     * scope, a navigator and the Android Context in `extra`.
     */
    private fun renderOnBoarding(state: pd.b_2, composer: o_2, bits: Int) {
        // This follows the same 4-or-2 rule as the other `0xe` checks, written as one expression.
        val dirty = if ((bits and 0xe) == 0) bits or (if (!(composer as p_2).h(state)) 2 else 4) else bits
        if ((dirty and 0x5b) == 18 && (composer as p_2).F()) {
            composer.T()
        } else {
            val answer = (arg as Zc.v_2).c()
            // When `c()` returns null, or its `f` is null, the status is `X_2.HAVE_ACCOUNT`, so
            // the title resource still resolves.
            val accountStatus = answer?.f ?: X_2.HAVE_ACCOUNT
            val navigator = ze.a_2.b(composer)
            val composerImpl = composer as p_2
            val remembered = composerImpl.P()
            // The `Y.C_2` is built only when `P()` gives the `n_2.a` object. Its field `d` is what
            // is passed on, and a stored value of any other type fails the cast.
            val coroutineScope = ((if (remembered === n_2.a) {
                D3_2.g(S_2.h(kotlin.coroutines.i_2.d, composerImpl), composerImpl)
            } else {
                remembered
            }) as Y.C_2).d
            // The action comes from `K9.b_2` with tag 3 and is passed with the title taken from
            // `accountStatus.titleRes`.
            q3_2.a(
                q_2.e(
                    composerImpl,
                    accountStatus.titleRes
                ), null, K9.b_2(
                    state,
                    coroutineScope,
                    navigator,
                    extra as Context,
                    3
                ), composerImpl, 0
            )
        }
    }

    /**
     * Shows a title from the `ee.c_2` in `arg`, with an answer callback that ties the view model
     * in `extra` to `state`.
     */
    private fun renderOnBoardingContent(state: pd.b_2, composer: o_2, bits: Int) {
        var dirty = bits
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if ((composer as p_2).h(state)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && (composer as p_2).F()) {
            composer.T()
        } else {
            val title = q_2.e(composer, (arg as ee.c_2).b)
            val composerImpl = composer as p_2
            composerImpl.Z(-400881244)
            val viewModel = extra as Zc.v_2
            // The callback is rebuilt when the view model changes or when the state is flagged as
            // changed (low bits equal to 4).
            val invalid = composerImpl.h(viewModel) or ((dirty and 0xe) == 4)
            var remembered = composerImpl.P()
            if (invalid || remembered === n_2.a) {
                // `Ti.j_2` tagged 20 captures both `viewModel` and `state`. Reusing a stale copy
                // would send answers for an earlier state.
                remembered = Ti.j_2(viewModel, 20, state)
                composerImpl.j0(remembered)
            }
            val onAnswer = remembered as Function1<Any?, Unit>
            composerImpl.t(false)
            ee.b_2.a(
                title,
                null,
                onAnswer,
                composerImpl, 0
            )
        }
    }

    /**
     * Wraps `extra` into a content lambda keyed by `state` and hands it, with the state, to the
     * `h0.f_2` in `arg`.
     */
    private fun renderNavItem(state: E9.c_2, composer: o_2, bits: Int) {
        var dirty = bits
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if ((composer as p_2).h(state)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && (composer as p_2).F()) {
            composer.T()
        } else {
            // The forwarded bits keep the state flags and add 0x230. For example, dirty low bits
            // of 4 give 0x234, which is 564.
            val content = g0.c_2.c(
                -1314651655,
                d_2(extra as g0.b_2, 20, state), composer
            )
            (arg as h0.f_2).a(state, content, composer, (dirty and 0xe) or 0x230)
        }
    }

    /**
     * Resolves a title for the tab enum in `arg` and fits it to the width `state.b` using the
     * state in `extra`. It then draws it with the style that `extra` currently holds.
     */
    private fun renderTabTitle(state: x_2, composer: o_2, bits: Int) {
        val dirty = if ((bits and 0xe) == 0) bits or (if ((composer as p_2).h(state)) 4 else 2) else bits
        if ((dirty and 0x5b) == 18 && (composer as p_2).F()) {
            composer.T()
        } else {
            // The `when` covers five enum values and maps each to one resource through `D3_2.e`,
            // which yields a `k_2`.
            val res: k_2 = when (arg as E9.c_2) {
                E9.c_2.Home -> D3_2.e(g_2.Companion, 2131887083)
                E9.c_2.ZenlaTo -> D3_2.e(g_2.Companion, 2131887085)
                E9.c_2.History -> D3_2.e(g_2.Companion, 2131887082)
                E9.c_2.Settings -> D3_2.e(g_2.Companion, 2131887086)
                E9.c_2.MyPlan -> D3_2.e(g_2.Companion, 2131887084)
            }
            val text = res.a(composer, 0)
            val maxWidth = state.b
            val autoSize = extra as Gl.f_2
            val composerImpl = composer as p_2
            composerImpl.Z(1864087097)
            val textStyle = autoSize.a
            composerImpl.Z(1193426092)
            composerImpl.Z(-438078339)
            // The `S0.c_2` wrapper is rebuilt only when the text string changes.
            val textChanged = composerImpl.h(text)
            var rememberedText = composerImpl.P()
            if (textChanged || rememberedText === n_2.a) {
                val created = S0.c_2(text)
                composerImpl.j0(created)
                rememberedText = created
            }
            val annotated = rememberedText as S0.c_2
            composerImpl.t(false)
            // Style that fits the text into the available width.
            val fittedStyle = T3_2.e(annotated, textStyle, 1, maxWidth, autoSize.b, true, composerImpl, 196992)
            // The four `Z` calls in this method are closed by four `t(false)` calls in nested
            // order. The first `t(false)` closes the one with key -438078339.
            composerImpl.t(false)
            composerImpl.Z(-2041912406)
            // The update function is rebuilt when the auto-size object, the text or the fitted
            // style changes. It is then handed to `S_2.b` together with the text.
            val invalid = composerImpl.h(autoSize) or composerImpl.h(text) or composerImpl.h(fittedStyle)
            var rememberedUpdate = composerImpl.P()
            if (invalid || rememberedUpdate === n_2.a) {
                rememberedUpdate = l(autoSize, text, fittedStyle, 2)
                composerImpl.j0(rememberedUpdate)
            }
            val onUpdate = rememberedUpdate as Function1<Any?, Unit>
            composerImpl.t(false)
            S_2.b(text, onUpdate, composerImpl)
            // The style actually drawn is the current `autoSize.d.value`, not `fittedStyle`
            // itself.
            val style = autoSize.d.value as l0_2
            composerImpl.t(false)
            val titleModifier = androidx.compose.foundation.layout.b_2.r(m_2.a, 0f, 4f, 0f, 0f, 13)
            // The text is resolved again from `res` here rather than reusing `text`. The 4f offset
            // in `titleModifier` separates it from what sits above.
            Y3_2.b(
                res.a(composer, 0), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 48, 0, 65532
            )
        }
    }

    /**
     * Lists three levels in fixed order, beginner, intermediate and advanced, with a 16f divider
     * between each pair. An entry shows as selected when `settings.d` equals its level.
     */
    private fun renderSettingsSections(state: B_2, composer: o_2, bits: Int) {
        if ((bits and 0x51) == 16 && (composer as p_2).F()) {
            composer.T()
        } else {
            val entity = A9.a_2.BEGINNER
            val beginnerTitle = entity.title
            // The beginner description is built through `D3_2.e`, while the other two use `k_2`
            // directly. Both give a `k_2`.
            val beginnerDescription = D3_2.e(g_2.Companion, 2131886876)
            val settings = arg as nf.e_2
            val beginnerSelected = settings.d == entity
            val composerImpl = composer as p_2
            composerImpl.Z(-1655633534)
            val onSelect = extra as Function1<Any?, Unit>
            val beginnerChanged = composerImpl.h(onSelect)
            var beginnerRemembered = composerImpl.P()
            if (beginnerChanged || beginnerRemembered === n_2.a) {
                // The three callbacks differ only by their tags 3, 4 and 5. All are keyed on the
                // same `onSelect`, so replacing it rebuilds all three.
                beginnerRemembered = gf.f_2(3, onSelect)
                composerImpl.j0(beginnerRemembered)
            }
            val onBeginner = beginnerRemembered as Function0<Unit>
            composerImpl.t(false)
            q_2.b(
                beginnerTitle,
                beginnerSelected,
                onBeginner,
                null,
                beginnerDescription,
                0,
                composerImpl,
                0,
                40
            )
            val thickness = 16f
            val colorsLocal = D0_2.a
            composerImpl.m(colorsLocal) as B0_2
            val themeLocal = Nl.c_2.a
            val firstDividerTheme = composerImpl.m(themeLocal) as? u_2
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", L_2.a(u_2::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            M4_2.a(null, firstDividerTheme.s, 0f, thickness, composerImpl, 3072, 5)
            val intermediate = A9.a_2.INTERMEDIATE
            val intermediateTitle = intermediate.title
            val intermediateDescription = k_2(2131886878)
            // `currentLevel` is read once and reused for the intermediate and advanced checks, so
            // both compare against the same value.
            val currentLevel = settings.d
            val intermediateSelected = currentLevel == intermediate
            composerImpl.Z(-1655616698)
            val intermediateChanged = composerImpl.h(onSelect)
            var intermediateRemembered = composerImpl.P()
            if (intermediateChanged || intermediateRemembered === n_2.a) {
                intermediateRemembered = gf.f_2(4, onSelect)
                composerImpl.j0(intermediateRemembered)
            }
            val onIntermediate = intermediateRemembered as Function0<Unit>
            composerImpl.t(false)
            q_2.b(
                intermediateTitle,
                intermediateSelected,
                onIntermediate,
                null,
                intermediateDescription,
                0,
                composerImpl,
                0,
                40
            )
            composerImpl.m(colorsLocal) as B0_2
            val secondDividerTheme = composerImpl.m(themeLocal) as? u_2
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ", L_2.a(u_2::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            M4_2.a(null, secondDividerTheme.s, 0f, thickness, composerImpl, 3072, 5)
            val advanced = A9.a_2.ADVANCED
            val advancedTitle = advanced.title
            val advancedDescription = k_2(2131886874)
            val advancedSelected = currentLevel == advanced
            composerImpl.Z(-1655600126)
            val advancedChanged = composerImpl.h(onSelect)
            var advancedRemembered = composerImpl.P()
            if (advancedChanged || advancedRemembered === n_2.a) {
                advancedRemembered = gf.f_2(5, onSelect)
                composerImpl.j0(advancedRemembered)
            }
            val onAdvanced = advancedRemembered as Function0<Unit>
            composerImpl.t(false)
            q_2.b(
                advancedTitle,
                advancedSelected,
                onAdvanced,
                null,
                advancedDescription,
                0,
                composerImpl,
                0,
                40
            )
        }
    }

    /**
     * Shows a header from `z_2.c` only when the category is not GENERAL and there is at least one
     * tag. Then it draws one `z_2.e` per tag in list order.
     */
    private fun renderTagFlow(state: W_2, composer: o_2, bits: Int) {
        if ((bits and 0x51) == 16 && (composer as p_2).F()) {
            composer.T()
        } else {
            val composerImpl = composer as p_2
            composerImpl.Z(712188082)
            val general = ig.e_2.GENERAL
            val category = arg as ig.e_2
            val tags = extra as List<*>
            // With GENERAL, or with an empty list, only the tags (if any) are drawn, without the
            // header.
            if (category != general && !tags.isEmpty()) {
                z_2.c(
                    null,
                    null,
                    null,
                    0L,
                    null,
                    composerImpl,
                    0,
                    31
                )
            }
            // The `Z`/`t` pair surrounds only the optional header. The tag loop runs outside it.
            composerImpl.t(false)
            // Each tag must be a String, and any other element throws ClassCastException partway
            // through the list.
            for (tag in tags) z_2.e(0, null, composerImpl, tag as String, null)
        }
    }

    /**
     * Passes the list in `arg` and the page number held in `extra` to `z3_2.b`, labeled "Image".
     * The content lambda is built from the same page state.
     */
    private fun renderImage(scope: y.v_2, composer: o_2) {
        val pageState = extra as r0_2
        // The page is read as a Number and truncated to Int. For example, 2.7 becomes page 2.
        val page = (pageState.value as Number).toInt()
        // `ud.f_2` tagged 1 captures `pageState` itself, so the content can read or change the
        // page.
        val content = g0.c_2.c(
            -360776328,
            ud.f_2(1, pageState), composer
        )
        z3_2.b(
            "Image",
            arg as List<*>,
            page, null, false, content, composer, 196614, 24
        )
    }
}
