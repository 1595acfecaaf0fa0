/*
 * Implements ComposeSlotTriple so one object can draw either of two layouts, chosen by the mode
 * its constructor sets. renderThree takes the composer from its second argument. In mode 0 it sets
 * up the column and row named by its locals, places startPainter and endPainter around a slider
 * driven by a state built from progress, then lets the optional content draw in the column. In
 * mode 1 it builds an image list, a title and an uppercased label and passes them to
 * CategoryCard.render. Every action object is built through the same check-then-reuse steps on
 * composerImpl.
 */
package app.music

import app.actions.SelectorAction
import functions.ComposeSlotTriple
import series.SeriesCategory
import app.series.CategoryAction
import app.state.ValueChangeAction
import app.state.ValueCommitAction
import app.theme.ExtendedColors
import app.theme.ExtendedThemeLocals
import app.widgets.CategoryCard
import com.google.android.gms.internal.measurement.D3_2
import java.util.Locale

/**
 * Mode 0 draws the progress row (two icons around a slider) followed by the optional content;
 * mode 1 draws the category card list item.
 */
class ProgressLambda : ComposeSlotTriple {
    /**
     * Only the two constructors set it, and renderThree tests only for 0, so any other value takes
     * the card branch.
     */
    @JvmField
    val mode: Int

    /**
     * In mode 0 it seeds progressState through W4_2.f. In mode 1 it goes with the base modifier
     * into r_2.u for the card.
     */
    @JvmField
    val progress: Float

    /**
     * Holds a ComposeSlotTriple in mode 0 and a SeriesCategory in mode 1. renderThree casts it to
     * the type that matches mode, and null is allowed in both modes.
     */
    @JvmField
    val content: Any?

    @JvmField
    val onClick: (Any?) -> Unit

    /**
     * A null category gives the card the title that is not used for IN_PROGRESS.
     */
    constructor(progress: Float, category: SeriesCategory?, onClick: (Any?) -> Unit) {
        mode = 1
        this.progress = progress
        content = category
        this.onClick = onClick
    }

    /**
     * A null content skips the nested render at the end of the column.
     */
    constructor(content: ComposeSlotTriple?, onClick: (Any?) -> Unit, progress: Float) {
        mode = 0
        this.content = content
        this.onClick = onClick
        this.progress = progress
    }

    /**
     * p1 is never read. p2 must be usable as both Y.o_2 and Y.p_2. p3 is read only in mode 1,
     * where it must be a Number. Both branches return Unit.
     */
    override fun renderThree(p1: Any?, p2: Any?, p3: Any?): Any? {
        val callback = onClick
        val payload = content
        val value = progress
        val modifier = k0.m_2.a
        // empty is compared by identity with what P() returns, to decide when a new action or list
        // must be built.
        val empty = Y.n_2.a
        return when (mode) {
            0 -> {
                val composer = p2 as Y.o_2
                val columnPolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
                val columnKeyHash = Y.w_2.w(composer)
                val composerImpl = composer as Y.p_2
                val columnLocals = composerImpl.o()
                val columnModifier = k0.r_2.d(composer, modifier)
                val nodeFactory = J0.k_2.b
                // When field a is null, y() runs and a NullPointerException is thrown, so none of
                // the node setup below runs.
                if (composerImpl.a == null) {
                    Y.w_2.y()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // n(nodeFactory) runs when O is true and m0() runs otherwise; the row repeats this
                // branch.
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                val setMeasurePolicy = J0.k_2.g
                Y.w_2.J(composer, columnPolicy, setMeasurePolicy)
                val setLocals = J0.k_2.f
                Y.w_2.J(composer, columnLocals, setLocals)
                val setKeyHash = J0.k_2.j
                // k runs only when O is true or P() differs from the key hash computed above; the
                // row uses the same test.
                if (composerImpl.O || composerImpl.P() != columnKeyHash) {
                    u9.c_2.k(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = J0.k_2.d
                Y.w_2.J(composer, columnModifier, setModifier)
                val columnScope = F.B_2.a
                // The row gets spacing 12f and flag 54, while the column policy gets 0.
                val rowPolicy = F.x0_2.a(F.i_2.g(12f), k0.b_2.l, composer, 54)
                val rowKeyHash = Y.w_2.w(composer)
                val rowLocals = composerImpl.o()
                val rowModifier = k0.r_2.d(composer, modifier)
                composerImpl.d0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                Y.w_2.J(composer, rowPolicy, setMeasurePolicy)
                Y.w_2.J(composer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.P() != rowKeyHash) {
                    u9.c_2.k(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                Y.w_2.J(composer, rowModifier, setModifier)
                val rowScope = F.B0_2.a
                val iconSize = 20f

                val startIconModifier = androidx.compose.foundation.layout.r_2.r(modifier, iconSize)
                // Each action lookup sits between Z with its own integer key and t(false). The
                // start action is rebuilt only when h reports that callback changed or P() returns
                // empty; otherwise the earlier object is cast and reused.
                composerImpl.Z(1911252189)
                val startChanged = composerImpl.h(callback)
                var startClick = composerImpl.P()
                if (startChanged || startClick === empty) {
                    // The start action uses 26 and the end action uses 27; both wrap the same
                    // callback.
                    startClick = SelectorAction(26, callback)
                    composerImpl.j0(startClick)
                }
                val onStartClick = startClick as () -> Unit
                composerImpl.t(false)
                val startClickable =
                    androidx.compose.foundation.c_2.c(startIconModifier, false, null, null, onStartClick, 7)
                val startPainter = O0.c_2.a(2131231273, composer, 0)
                val contentColorLocal = U.D0_2.a
                composerImpl.m(contentColorLocal)
                val colorsLocal = ExtendedThemeLocals.colors
                // Each read of colorsLocal must yield ExtendedColors, or an IllegalStateException
                // naming the class is thrown. The m(contentColorLocal) result read just before it
                // is discarded.
                val startColors = composerImpl.m(colorsLocal) as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                U.p1_2.a(startPainter, null, startClickable, startColors.iconTint, composer, 48, 0)

                val progressState = app.ui6.W4_2.f(value, composer, 0)
                val sliderModifier = rowScope.b(modifier, 1.0f, true)
                // The slider reads progressState.value as a Number, so the state must hold a
                // numeric value.
                val sliderValue = (progressState.value as Number).toFloat()
                composerImpl.m(contentColorLocal)
                val thumbColors = composerImpl.m(colorsLocal) as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                composerImpl.m(contentColorLocal)
                val activeColors = composerImpl.m(colorsLocal) as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                composerImpl.m(contentColorLocal)
                val trackColors = composerImpl.m(colorsLocal) as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The inactive track is built from trackColors.track with 0.4f, while thumb and
                // active both take accent.
                val inactiveTrack = app.graphics.geometry.C_2.b(trackColors.track, 0.4f)
                val sliderColors =
                    app.ui6.S4_2.c(thumbColors.accent, activeColors.accent, inactiveTrack, 0L, composer, 1010)
                // onValueChange depends only on progressState, so it is rebuilt only when h
                // reports that this state changed or P() returns empty.
                composerImpl.Z(1911268190)
                val stateChanged = composerImpl.h(progressState)
                var valueChange = composerImpl.P()
                if (stateChanged || valueChange === empty) {
                    valueChange = ValueChangeAction(12, progressState)
                    composerImpl.j0(valueChange)
                }
                val onValueChange = valueChange as (Float) -> Unit
                composerImpl.t(false)
                composerImpl.Z(1911270589)
                // or does not short-circuit, so h runs for both callback and progressState on
                // every pass, always in that order.
                val commitChanged = composerImpl.h(callback) or composerImpl.h(progressState)
                var valueCommit = composerImpl.P()
                if (commitChanged || valueCommit === empty) {
                    // This is the only action built from both callback and the slider state.
                    valueCommit = ValueCommitAction(callback, progressState, 3)
                    composerImpl.j0(valueCommit)
                }
                val onValueCommit = valueCommit as () -> Unit
                composerImpl.t(false)
                U.P2_2.a(
                    sliderValue, onValueChange, sliderModifier, false, null, 0, onValueCommit, null,
                    sliderColors, composer, 0, 184
                )

                // The end painter repeats the start painter's 20f sizing and click setup under its
                // own Z key.
                val endIconModifier = androidx.compose.foundation.layout.r_2.r(modifier, iconSize)
                composerImpl.Z(1911289917)
                val endChanged = composerImpl.h(callback)
                var endClick = composerImpl.P()
                if (endChanged || endClick === empty) {
                    endClick = SelectorAction(27, callback)
                    composerImpl.j0(endClick)
                }
                val onEndClick = endClick as () -> Unit
                composerImpl.t(false)
                val endClickable =
                    androidx.compose.foundation.c_2.c(endIconModifier, false, null, null, onEndClick, 7)
                val endPainter = O0.c_2.a(2131231274, composer, 0)
                composerImpl.m(contentColorLocal)
                val endColors = composerImpl.m(colorsLocal) as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                U.p1_2.a(endPainter, null, endClickable, endColors.iconTint, composer, 48, 0)
                // This first t(true) follows the row's last painter, before the content; the final
                // t(true) comes after the content.
                composerImpl.t(true)

                composerImpl.Z(-692160652)
                (payload as ComposeSlotTriple?)?.renderThree(columnScope, composer, 6)
                composerImpl.t(false)
                composerImpl.t(true)
                Unit
            }
            else -> {
                val composer = p2 as Y.o_2
                val changedFlags = (p3 as Number).toInt()
                val composerImpl = composer as Y.p_2
                // Masking with 0x51 keeps bits 0x01, 0x10 and 0x40. Only a result of exactly 16
                // lets F() decide: flags 0x12 mask to 0x10 and reach F(), while 0x11 masks to 0x11
                // and always draws. When F() is true, only T() runs.
                if ((changedFlags and 0x51) == 16 && composerImpl.F()) {
                    composerImpl.T()
                } else {
                    composerImpl.Z(-1577874353)
                    var images = composerImpl.P()
                    // The image list is built only when P() returns empty, with no change check,
                    // because its four ids are fixed.
                    if (images === empty) {
                        val imageIds = arrayOf(2131231322, 2131231323, 2131231324, 2131231325)
                        images = Jj.k_2.v.f(mj.s_2.c(imageIds) as Collection<*>)
                        composerImpl.j0(images)
                    }
                    val imageList = images as Ij.f_2
                    composerImpl.t(false)
                    // The card modifier is the only use of progress in this branch.
                    val cardModifier = androidx.compose.foundation.layout.r_2.u(modifier, value)
                    val category = payload as SeriesCategory?
                    val title = D3_2.l(
                        F9.g_2.Companion,
                        if (category == SeriesCategory.IN_PROGRESS) 2131886301 else 2131886293,
                        composerImpl,
                        0
                    )
                    // Locale.ROOT keeps the uppercasing the same under every device locale,
                    // avoiding locale rules such as Turkish dotted i.
                    val buttonLabel = D3_2.k(2131886292, 0, composerImpl).uppercase(Locale.ROOT)
                    composerImpl.Z(-1577843214)
                    // CategoryAction is rebuilt when h reports a change to callback or to
                    // category, and both checks run every pass.
                    val changed = composerImpl.h(callback) or composerImpl.h(category)
                    var select = composerImpl.P()
                    if (changed || select === empty) {
                        select = CategoryAction(callback, category, 1)
                        composerImpl.j0(select)
                    }
                    val onSelect = select as () -> Unit
                    composerImpl.t(false)
                    // onSelect is passed through i6.h3_2.f with composerImpl before it reaches the
                    // card, and 384 is passed as the card's flag.
                    CategoryCard.render(
                        title, buttonLabel, imageList, i6.h3_2.f(onSelect, composerImpl), cardModifier,
                        composerImpl, 384
                    )
                }
                Unit
            }
        }
    }
}
