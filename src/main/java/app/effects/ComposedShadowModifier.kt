/*
 * Builds a shadow-drawing Modifier during composition: e caches four Function0 providers (built
 * from ambientColor, spotColor, scrollState with the elevation, and the elevation alone) in the
 * composer's slot table, then passes them in an InnCardShape to drawWithCache on the incoming
 * modifier. Each cache sits in its own nested replace group, so starts and ends must stay balanced
 * and run in the same order on every recomposition. The variant selects the cast applied to
 * scrollState, the group keys, and the integer tags given to LongValueFactory and
 * ScrollShadowLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.effects

import A.Z0_2
import C.L0_2
import G.D_2
import androidx.compose.runtime.Composer
import app.ui6.ComposeViewUtils

/**
 * Composed shadow factory. Variant 0 reads its scroll position from a [D_2],
 * any other variant from a [Z0_2].
 */
class ComposedShadowModifier(
    private val elevation: Float,
    private val ambientColor: Long,
    private val spotColor: Long,
    private val scrollState: L0_2,
    private val variant: Int,
) : yj.c_2<androidx.compose.ui.Modifier, Composer, Int, androidx.compose.ui.Modifier> {
    /**
     * The provider lambdas are reused across recompositions until a value they capture changes, so
     * drawWithCache receives the same references while the inputs stay equal.
     */
    override fun e(
        modifier: androidx.compose.ui.Modifier,
        composer: Composer,
        changed: Int,
    ): androidx.compose.ui.Modifier {
        // For example, variant 0 casts to D_2 and uses tags 2, 3 and 0, while variant 1, or any
        // other value such as -1, casts to Z0_2 and uses tags 4, 5 and 1.
        when (variant) {
            0 -> {
                // This cast throws ClassCastException if the composer is not a ComposerImpl.
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                // The outer key differs from the else branch's key, so each branch's remembered
                // slots stay apart; the group is closed just before the return.
                composerImpl.startReplaceGroup(-957596771)
                val elevationPx = ComposeViewUtils.floatToDp(elevation, composerImpl)
                // Each provider is remembered in its own group and rebuilt when its key changes.
                composerImpl.startReplaceGroup(313517388)
                val ambientChanged = composerImpl.changed(ambientColor)
                var ambientProvider = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // On first composition the slot holds Composer.Empty, so the provider is built
                // even when changed() reports false.
                if (ambientChanged || ambientProvider === empty) {
                    ambientProvider = LongValueFactory(ambientColor, 2)
                    composerImpl.updateRememberedValue(ambientProvider)
                }
                // The cast fails if the slot holds anything other than a Function0, so this group
                // must always store one here.
                val ambient = ambientProvider as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(313518927)
                val spotChanged = composerImpl.changed(spotColor)
                var spotProvider = composerImpl.rememberedValue()
                if (spotChanged || spotProvider === empty) {
                    spotProvider = LongValueFactory(spotColor, 3)
                    composerImpl.updateRememberedValue(spotProvider)
                }
                val spot = spotProvider as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(313520763)
                // Throws ClassCastException unless scrollState is a D_2, so callers that pick
                // variant 0 must pass one.
                val state = scrollState as D_2
                // Unlike ||, or evaluates both changed() calls, and each call records its value in
                // the slot table, so skipping the second would shift later slots; a change in
                // either value rebuilds the provider.
                val scrollChanged = composerImpl.changed(state) or composerImpl.changed(elevationPx)
                var scrollProvider = composerImpl.rememberedValue()
                if (scrollChanged || scrollProvider === empty) {
                    scrollProvider = ScrollShadowLambda(state, elevationPx, 0)
                    composerImpl.updateRememberedValue(scrollProvider)
                }
                val scroll = scrollProvider as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(313528812)
                val elevationChanged = composerImpl.changed(elevationPx)
                var elevationProvider = composerImpl.rememberedValue()
                if (elevationChanged || elevationProvider === empty) {
                    // The lambda captures elevationPx by value, so it is replaced whenever that
                    // value changes.
                    elevationProvider = { elevationPx }
                    composerImpl.updateRememberedValue(elevationProvider)
                }
                val elevationLambda = elevationProvider as Function0<*>
                composerImpl.endReplaceGroup()
                val result = androidx.compose.ui.draw.drawWithCache(
                    modifier,
                    InnCardShape(ambient, scroll, spot, elevationLambda),
                )
                // Closes the group opened at the top of the branch; returning without this call
                // would leave the composer's groups unbalanced.
                composerImpl.endReplaceGroup()
                return result
            }
            else -> {
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                composerImpl.startReplaceGroup(-2123653854)
                val elevationPx = ComposeViewUtils.floatToDp(elevation, composerImpl)
                composerImpl.startReplaceGroup(313540076)
                val ambientChanged = composerImpl.changed(ambientColor)
                var ambientProvider = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (ambientChanged || ambientProvider === empty) {
                    ambientProvider = LongValueFactory(ambientColor, 4)
                    composerImpl.updateRememberedValue(ambientProvider)
                }
                val ambient = ambientProvider as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(313541615)
                val spotChanged = composerImpl.changed(spotColor)
                var spotProvider = composerImpl.rememberedValue()
                if (spotChanged || spotProvider === empty) {
                    spotProvider = LongValueFactory(spotColor, 5)
                    composerImpl.updateRememberedValue(spotProvider)
                }
                val spot = spotProvider as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(313543280)
                // Throws ClassCastException unless scrollState is a Z0_2.
                val state = scrollState as Z0_2
                // As in variant 0, both changed() calls must run each time to keep the slots
                // aligned.
                val scrollChanged = composerImpl.changed(state) or composerImpl.changed(elevationPx)
                var scrollProvider = composerImpl.rememberedValue()
                if (scrollChanged || scrollProvider === empty) {
                    scrollProvider = ScrollShadowLambda(state, elevationPx, 1)
                    composerImpl.updateRememberedValue(scrollProvider)
                }
                val scroll = scrollProvider as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(313546028)
                val elevationChanged = composerImpl.changed(elevationPx)
                var elevationProvider = composerImpl.rememberedValue()
                if (elevationChanged || elevationProvider === empty) {
                    elevationProvider = { elevationPx }
                    composerImpl.updateRememberedValue(elevationProvider)
                }
                val elevationLambda = elevationProvider as Function0<*>
                composerImpl.endReplaceGroup()
                val result = androidx.compose.ui.draw.drawWithCache(
                    modifier,
                    InnCardShape(ambient, scroll, spot, elevationLambda),
                )
                composerImpl.endReplaceGroup()
                return result
            }
        }
    }
}
