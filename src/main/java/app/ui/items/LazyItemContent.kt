/*
 * Builds one lazy list item as a column layout node. The column stacks the plan settings header, a
 * separator shown only while the plan is collapsed, and the weekly progress block, which animates
 * in when the plan is expanded. The node is created or reused, and its measure policy, composition
 * locals, key hash and modifier are set before any child is emitted. endNode closes the node after
 * the last child. The settings and change-plan callbacks are remembered per onEvent, and the
 * progress block is a composable lambda that wraps AnimatedVisibilityContent with the same state
 * and dispatcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.guides3.CallbackDispatcher
import app.home2.HomeState
import app.layout.KeyHashUpdates
import functions.ComposeSlotTriple
import app.theme.ExtendedPalette
import app.theme.LocalExtendedPalette
import app.ui6.ClickGuards
import app.ui6.Separators
import app.ui6.VisibilityAnimations

// Lazy list item: a full-width column with the plan header, an optional separator
// and the animated weekly progress block.
@Suppress("UNCHECKED_CAST")
class LazyItemContent(
    @JvmField val state: HomeState,
    @JvmField val onEvent: CallbackDispatcher,
) : ComposeSlotTriple<LazyItemScope, Composer, Int, Unit> {
    override fun renderThree(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer allows
        // skipping. For example, changed 0x10 skips, while 0x11 recomposes because bit 0 is set.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fullWidth = androidx.compose.foundation.layout.r_2.f(Modifier, 1.0f)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fullWidth)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new ComposeUiNode is built from the constructor; otherwise the
            // node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Node properties are applied right after the node starts, before any child composable
            // runs.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash, not on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdates.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            val homeState = state
            val title = homeState.title
            val plan = homeState.plan
            val currentDay = plan.currentDay()
            // Each callback sits in its own replaceable group, so its remembered slot is found at
            // the same position. It is rebuilt only when onEvent changes.
            composer.startReplaceableGroup(-395675188)
            val settingsChanged = composer.changed(onEvent)
            var settingsClick = composer.rememberedValue()
            if (settingsChanged || settingsClick == Composer.Empty) {
                settingsClick = EventClickAction(onEvent, 1)
                composer.updateRememberedValue(settingsClick)
            }
            val onSettingsClick = settingsClick as () -> Unit
            composer.endReplaceableGroup()
            // Only the settings click passes through the click guard; the change-plan callback
            // reaches the header unwrapped.
            val guardedSettingsClick = ClickGuards.guardClick(onSettingsClick, composer)
            composer.startReplaceableGroup(-395670746)
            val changePlanChanged = composer.changed(onEvent)
            var changePlanClick = composer.rememberedValue()
            if (changePlanChanged || changePlanClick == Composer.Empty) {
                changePlanClick = EventClickAction(onEvent, 2)
                composer.updateRememberedValue(changePlanClick)
            }
            val onChangePlan = changePlanClick as () -> Unit
            composer.endReplaceableGroup()
            val totalDays = plan.totalDays
            ComposeDialogs2.settingsHeader(
                title,
                plan.planType,
                homeState.isChangesVisible,
                guardedSettingsClick,
                onChangePlan,
                null,
                currentDay,
                totalDays,
                composer,
                0,
            )
            // The group wraps the conditional separator, so the slot layout stays the same whether
            // or not the separator is emitted.
            composer.startReplaceableGroup(-395663892)
            if (!plan.isExpanded) {
                val separatorPadding = androidx.compose.foundation.layout.b_2.r(Modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
                // Throws IllegalStateException when no enclosing theme provides an
                // ExtendedPalette; no fallback colour is used.
                val palette = composer.consume(LocalExtendedPalette) as? ExtendedPalette
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedPalette::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Separators.separator(separatorPadding, palette.separatorColor, 0.0f, 0.0f, composer, 6, 12)
            }
            composer.endReplaceableGroup()
            val progressPadding = androidx.compose.foundation.layout.b_2.r(Modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
            // composableLambda with a fixed key keeps one lambda instance across recompositions
            // and updates only the wrapped AnimatedVisibilityContent.
            val content = composableLambda(composer, -1539352998, true, AnimatedVisibilityContent(homeState, onEvent))
            // The block is visible only while plan.isExpanded is true, which is the inverse of the
            // separator condition, so at most one of the two is shown at a time.
            VisibilityAnimations.animatedVisibility(
                plan.isExpanded,
                progressPadding,
                null,
                null,
                null,
                content,
                composer,
                1573254,
                28,
            )
            // Closes the node opened by startReusableNode and must come after every child emitted
            // above.
            composer.endNode()
        }
    }
}
