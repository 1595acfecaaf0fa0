/*
 * Composes length, width, level and quantity rows inside a constraint layout scope, plus four
 * marker elements and a dashed box drawn between them. Unless the skip test passes, invoke builds
 * the markers, then the theme-colored divider, then each row, where a missing value shows "-".
 * Each constraint or drawing block is rebuilt only when h or g returns true for its inputs or P
 * returns the empty object, and is reused otherwise. scope.b is read before e() and compared at
 * the end, and a difference calls submitPart.
 */
package app.ui

import U.D0_2

import Y.h0_2

import com.google.android.gms.internal.measurement.D3_2

import app.ui6.w5_2

import java.text.DecimalFormat

import app.gender.ExperienceLevel
import app.theme.ExtendedColors
import text.ResourceText
import app.ui.strings.UiText
import app.theme.ExtendedThemeLocals
import units2.MeasurementSystem

class PartDetailsContent(
    val scope: l1.r_2,
    changed: Int,
    val submitPart: () -> Unit,
    val length: Float?,
    val width: Float?,
    val stdClass: ExperienceLevel?,
    val quantity: Int?,
    val unitSystem: MeasurementSystem
) : zj.r_2(2), Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Y.o_2
        // With changedArg 2, 2 and 0xb is 2 and xor 2 gives 0, so if F() is also true only T()
        // runs; with 3 the result is 1 and the full body runs.
        if ((((changedArg as Number).toInt() and 0xb) xor 2) == 0 && (composer as Y.p_2).F()) {
            composer.T()
        } else {
            val scope = this.scope
            // Read before e() so the final check compares against the value from before this pass.
            val previousHelpersHashCode = scope.b
            scope.e()
            val composerImpl = composer as Y.p_2
            composerImpl.Z(621027356)
            // Five references come from one d() result and four from another; the variable each
            // lands in decides which element the later blocks attach to.
            val rowRefsScope = scope.d().`this$0`
            val dividerRef = rowRefsScope.c()
            val lengthRef = rowRefsScope.c()
            val widthRef = rowRefsScope.c()
            val levelRef = rowRefsScope.c()
            val quantityRef = rowRefsScope.c()
            val anchorRefsScope = scope.d().`this$0`
            val lengthAnchorRef = anchorRefsScope.c()
            val widthAnchorRef = anchorRefsScope.c()
            val levelAnchorRef = anchorRefsScope.c()
            val quantityAnchorRef = anchorRefsScope.c()
            val modifier = k0.m_2.a

            // Invisible markers placed on each row, used to bound the dashed divider
            composerImpl.Z(-1503983482)
            // The block is rebuilt only when h returns true for lengthRef or P returns the empty
            // Y.n_2.a, and otherwise the object from P is reused; the other three markers repeat
            // this.
            val lengthRefChanged = composerImpl.h(lengthRef)
            var lengthAnchorBlock = composerImpl.P()
            val empty: h0_2 = Y.n_2.a
            if (lengthRefChanged || lengthAnchorBlock === empty) {
                // Every AnchorConstraint variant runs the same centerTo, so 0 to 3 only label the
                // four instances.
                lengthAnchorBlock = AnchorConstraint(lengthRef, 0)
                composerImpl.j0(lengthAnchorBlock)
            }
            composerImpl.t(false)
            F.p_2.a(l1.r_2.b(modifier, lengthAnchorRef, lengthAnchorBlock as (l1.i_2) -> Unit), composerImpl, 0)
            composerImpl.Z(-1503980730)
            val widthRefChanged = composerImpl.h(widthRef)
            var widthAnchorBlock = composerImpl.P()
            if (widthRefChanged || widthAnchorBlock === empty) {
                widthAnchorBlock = AnchorConstraint(widthRef, 1)
                composerImpl.j0(widthAnchorBlock)
            }
            composerImpl.t(false)
            F.p_2.a(l1.r_2.b(modifier, widthAnchorRef, widthAnchorBlock as (l1.i_2) -> Unit), composerImpl, 0)
            composerImpl.Z(-1503978011)
            val levelRefChanged = composerImpl.h(levelRef)
            var levelAnchorBlock = composerImpl.P()
            if (levelRefChanged || levelAnchorBlock === empty) {
                levelAnchorBlock = AnchorConstraint(levelRef, 2)
                composerImpl.j0(levelAnchorBlock)
            }
            composerImpl.t(false)
            F.p_2.a(l1.r_2.b(modifier, levelAnchorRef, levelAnchorBlock as (l1.i_2) -> Unit), composerImpl, 0)
            composerImpl.Z(-1503975389)
            val quantityRefChanged = composerImpl.h(quantityRef)
            var quantityAnchorBlock = composerImpl.P()
            if (quantityRefChanged || quantityAnchorBlock === empty) {
                quantityAnchorBlock = AnchorConstraint(quantityRef, 3)
                composerImpl.j0(quantityAnchorBlock)
            }
            composerImpl.t(false)
            F.p_2.a(l1.r_2.b(modifier, quantityAnchorRef, quantityAnchorBlock as (l1.i_2) -> Unit), composerImpl, 0)

            composerImpl.m(D0_2.a)
            val colorsLocal = composerImpl.m(ExtendedThemeLocals.LocalExtendedColors)
            // A null or non-ExtendedColors local throws IllegalStateException naming the
            // ExtendedColors class, and nothing after it runs.
            val colors = colorsLocal as? ExtendedColors
                ?: throw IllegalStateException(
                    A.x_2.C(
                        "No instance of ",
                        zj.L_2.a(ExtendedColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )

            // Dashed divider spanning the marked rows
            composerImpl.Z(-1503969554)
            // or, unlike ||, calls h on all four anchor refs every pass, even after an earlier one
            // returns true.
            val dividerRefsChanged = composerImpl.h(lengthAnchorRef) or composerImpl.h(quantityAnchorRef) or
                    composerImpl.h(widthAnchorRef) or composerImpl.h(levelAnchorRef)
            val baseScope: l1.m_2 = scope
            var dividerBlock = composerImpl.P()
            if (dividerRefsChanged || dividerBlock === empty) {
                // Start comes from the length marker, top from quantity, bottom from width and end
                // from level; with the row placements below, these rows sit at the parent's start,
                // top, bottom and end, so the box lies between the rows.
                dividerBlock = LabelColumnConstraints(lengthAnchorRef, quantityAnchorRef, widthAnchorRef, levelAnchorRef)
                composerImpl.j0(dividerBlock)
            }
            composerImpl.t(false)
            val dividerModifier = l1.r_2.b(modifier, dividerRef, dividerBlock as (l1.i_2) -> Unit)
            composerImpl.Z(-1503957395)
            val separatorColor = colors.separatorColor
            val colorChanged = composerImpl.g(separatorColor)
            var drawDivider = composerImpl.P()
            if (colorChanged || drawDivider === empty) {
                // separatorColor arrives as the packed Long that DashedStrokeDrawer turns back
                // into a Color; variant 0 outlines the element with a 1dp stroke of 3dp dashes and
                // 3dp gaps.
                drawDivider = DashedStrokeDrawer(separatorColor, 0)
                composerImpl.j0(drawDivider)
            }
            composerImpl.t(false)
            F.p_2.a(androidx.compose.ui.draw.a_2.a(dividerModifier, drawDivider as (t0.f_2) -> Unit), composerImpl, 0)

            val lengthLabel = ResourceText(2131887856).resolve(composerImpl, 0)
            composerImpl.Z(-1503941649)
            val unitSystem = this.unitSystem
            val length = this.length
            var lengthText: String?
            if (length == null) {
                lengthText = null
            } else {
                composerImpl.Z(-1381989470)
                val lengthChanged = composerImpl.e(length)
                var formattedLength = composerImpl.P()
                if (lengthChanged || formattedLength === empty) {
                    // Pattern "0.#" keeps at most one decimal and drops a trailing zero, using the
                    // default locale's separator: 12.0 gives "12", 7.46 gives "7.5".
                    formattedLength = DecimalFormat("0.#").format(length)
                    composerImpl.j0(formattedLength)
                }
                val lengthNumber = formattedLength as String
                composerImpl.t(false)
                val unitRes = when (unitSystem) {
                    MeasurementSystem.IMPERIAL -> 2131887794
                    MeasurementSystem.METRIC -> 2131887798
                }
                lengthText = D3_2.n(lengthNumber, " ", D3_2.k(unitRes, 0, composerImpl))
            }
            composerImpl.t(false)
            // A null length leaves lengthText null, so the row shows "-" with no unit.
            if (lengthText == null) {
                lengthText = "-"
            }
            composerImpl.Z(-1503932551)
            var lengthRowBlock = composerImpl.P()
            if (lengthRowBlock === empty) {
                // CenterTopToAnchor holds no state, so it is replaced only when P returns the
                // empty object; it puts the row at the parent's start at 0.36 vertical bias.
                lengthRowBlock = CenterTopToAnchor
                composerImpl.j0(lengthRowBlock)
            }
            composerImpl.t(false)
            DetailRow.render(0, composerImpl, lengthLabel, lengthText, l1.r_2.b(modifier, lengthRef, lengthRowBlock as (l1.i_2) -> Unit))

            val widthLabel = ResourceText(2131887862).resolve(composerImpl, 0)
            composerImpl.Z(-1503923953)
            val width = this.width
            var widthText: String?
            if (width == null) {
                widthText = null
            } else {
                composerImpl.Z(-1381971774)
                val widthChanged = composerImpl.e(width)
                var formattedWidth = composerImpl.P()
                if (widthChanged || formattedWidth === empty) {
                    formattedWidth = DecimalFormat("0.#").format(width)
                    composerImpl.j0(formattedWidth)
                }
                val widthNumber = formattedWidth as String
                composerImpl.t(false)
                // Here the unit resource id comes from w5_2.c(unitSystem) rather than a when over
                // MeasurementSystem.
                widthText = D3_2.n(widthNumber, " ", D3_2.k(w5_2.c(unitSystem), 0, composerImpl))
            }
            composerImpl.t(false)
            if (widthText == null) {
                widthText = "-"
            }
            composerImpl.Z(-1503914858)
            var widthRowBlock = composerImpl.P()
            if (widthRowBlock === empty) {
                // Puts the width row on the parent's bottom edge at 0.4 horizontal bias.
                widthRowBlock = CenterBelowAnchor
                composerImpl.j0(widthRowBlock)
            }
            composerImpl.t(false)
            DetailRow.render(0, composerImpl, widthLabel, widthText, l1.r_2.b(modifier, widthRef, widthRowBlock as (l1.i_2) -> Unit))

            val levelLabel = D3_2.k(2131887857, 0, composerImpl)
            // A null stdClass and a null title both lead to "-"; only a present title is resolved.
            val title: UiText? = stdClass?.title
            composerImpl.Z(-1503906822)
            var levelTitle: String? = null
            if (title != null) {
                levelTitle = title.resolve(composerImpl, 0)
            }
            composerImpl.t(false)
            val levelText = levelTitle ?: "-"
            composerImpl.Z(-1503904353)
            var levelRowBlock = composerImpl.P()
            if (levelRowBlock === empty) {
                // Puts the level row on the parent's end edge at 0.54 vertical bias.
                levelRowBlock = CenterEndToAnchor
                composerImpl.j0(levelRowBlock)
            }
            composerImpl.t(false)
            DetailRow.render(0, composerImpl, levelLabel, levelText, l1.r_2.b(modifier, levelRef, levelRowBlock as (l1.i_2) -> Unit))

            val quantityLabel = D3_2.k(2131887841, 0, composerImpl)
            // Quantity 0 prints "0" and 4 prints "4"; only null gives "-".
            val quantityText = quantity?.toString() ?: "-"
            composerImpl.Z(-1503894028)
            var quantityRowBlock = composerImpl.P()
            if (quantityRowBlock === empty) {
                // Puts the quantity row on the parent's top edge, centered horizontally.
                quantityRowBlock = CenterStartToAnchor
                composerImpl.j0(quantityRowBlock)
            }
            composerImpl.t(false)
            DetailRow.render(0, composerImpl, quantityLabel, quantityText, l1.r_2.b(modifier, quantityRef, quantityRowBlock as (l1.i_2) -> Unit))
            // Matches Z(621027356) before the rows; each Z here, including the two in non-null
            // branches, has a following t(false).
            composerImpl.t(false)
            // Helpers changed during this pass, so the layout has to be measured again
            if (baseScope.b != previousHelpersHashCode) {
                submitPart.invoke()
            }
        }
    }
}
