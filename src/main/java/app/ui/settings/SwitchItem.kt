/*
 * Composable that draws a column with a progress button above a text button, both sending events
 * through onNewEvent. checked picks the progress button's state: Loading when true, otherwise a
 * label from a string resource. The two click handlers are EventDispatcher instances, kind 0 for
 * PrimaryActionClicked and kind 1 for SecondaryActionClicked. Both are kept in the slot table and
 * rebuilt only when onNewEvent changes. The body runs inside a restart group whose scope receives
 * a RecomposeUpdater, so the function can be re-run with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.settings

import app.progress.ProgressState
import com.google.android.gms.internal.measurement.D3_2
import components.ProgressButtons
import components.TextButtons
import composeutil.NodeUpdates
import app.ui.ReferenceCallback
import layout.AlignmentHolder
import layout.ColumnLayout2
import node.NodeSetters
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerKt
import runtime.CompositionLocals
import app.ui.strings.UiText
import ui.AlignmentConstants
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import ui.ModifierHelper

fun SwitchItem(
    checked: Boolean,
    modifier: Modifier,
    onNewEvent: ReferenceCallback,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    // The restart group brackets the whole body and is closed by endRestartGroup at the end.
    composerImpl.startRestartGroup(1488317621)
    // The modifier slot is always reported as unchanged (0x30)
    var dirty = (if ((changed and 0xe) == 0) (if (composerImpl.changedBoolean(checked)) 4 else 2) or changed else changed) or 0x30
    // Bits under 0x380 describe onNewEvent the same way: 256 for a changed instance and 128 for
    // the same one.
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onNewEvent)) 256 else 128)
    }
    val currentModifier: Modifier
    // The body is skipped only when checked is unchanged (2), the modifier bits read 0x10 and
    // onNewEvent is unchanged (128). For example, with changed = 0 and nothing changed, dirty =
    // 0x2 or 0x30 or 0x80 = 0xB2, and 0xB2 and 0x2DB = 0x92 = 146. A set low bit, or a 4 or 256,
    // prevents the skip.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        // When the body is skipped, the caller's modifier is what the restart block receives.
        currentModifier = modifier
    } else {
        val companion = ModifierCompanion
        val measurePolicy = ColumnLayout2.measurePolicy(AlignmentHolder.top, AlignmentConstants.start, composerImpl, 0)
        val unusedKey = CompositionLocals.localKey
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = ModifierHelper.materialize(composerImpl, companion)
        val factory = NodeSetters.constructor
        if (composerImpl.applier == null) {
            ComposerKt.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposerKt.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        ComposerKt.set(composerImpl, localMap, NodeSetters.setLocalMap)
        val setHash = NodeSetters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setHash)
        }
        ComposerKt.set(composerImpl, materialized, NodeSetters.setModifier)
        composerImpl.startReplaceGroup(1243075395)
        // The state is Loading while checked, and a labelled state otherwise.
        val state: ProgressState = if (checked) {
            ProgressState.Loading()
        } else {
            ProgressState.Label(D3_2.l(UiText.Companion, 2131886158, composerImpl, 0))
        }
        composerImpl.end(false)
        composerImpl.startReplaceGroup(1243084785)
        val eventFlags = dirty and 0x380
        // Only 256 (onNewEvent changed) forces a new handler. 128 keeps the remembered one.
        val primaryChanged = eventFlags == 256
        var primaryHandler = composerImpl.rememberedValue()
        val empty = ComposerEmpty.value
        // A handler is also built on first composition, when the slot still holds
        // ComposerEmpty.value.
        if (primaryChanged || primaryHandler === empty) {
            primaryHandler = EventDispatcher(onNewEvent, 0)
            composerImpl.updateRememberedValue(primaryHandler)
        }
        val onPrimaryClick = primaryHandler as Function0<Unit>
        composerImpl.end(false)
        ProgressButtons.progressButton(
            state,
            onPrimaryClick,
            androidx.compose.foundation.layout.r_2.f(companion, 1.0f),
            0.0f,
            false,
            null,
            composerImpl,
            384,
            56
        )
        // Also opens the replace group that is closed after the second handler
        val secondaryTitle = D3_2.f(UiText.Companion, 2131887544, composerImpl, 1243092405)
        // This uses the same eventFlags test as the primary handler, so both handlers are replaced
        // together.
        val secondaryChanged = eventFlags == 256
        var secondaryHandler = composerImpl.rememberedValue()
        if (secondaryChanged || secondaryHandler === empty) {
            secondaryHandler = EventDispatcher(onNewEvent, 1)
            composerImpl.updateRememberedValue(secondaryHandler)
        }
        val onSecondaryClick = secondaryHandler as Function0<Unit>
        composerImpl.end(false)
        // On this path the restart block receives ModifierCompanion rather than the caller's
        // modifier.
        currentModifier = companion
        TextButtons.textButton(
            secondaryTitle,
            onSecondaryClick,
            androidx.compose.foundation.layout.r_2.f(currentModifier, 1.0f),
            false,
            composerImpl,
            384,
            8
        )
        composerImpl.end(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // When a scope is returned, it re-runs SwitchItem through a kind 0 RecomposeUpdater with
        // the original changed flags.
        scope.updateBlock = RecomposeUpdater(checked, currentModifier, onNewEvent, changed)
    }
}
