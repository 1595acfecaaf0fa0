/*
 * Renders a row of playback buttons as an (AnimatedVisibilityScope, Composer, Int) lambda by
 * driving a RecordingComposer directly. invoke emits a box node, then a centered row node inside
 * it, then four clickable icons with a play/pause crossfade between the second and third. It
 * closes the row and then the box. Every button remembers a ControlAction built from the same
 * onPlayPause dispatcher, so all clicks reach that one callback, each tagged with its own integer.
 * Only the first button reacts to visible, while showing and enabled go to the crossfade.
 */
package app.playback.ui

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import app.animation.transition.AnimatedVisibilityScope
import app.guides3.CallbackDispatcher
import app.player.actions.ControlAction
import app.runtime.ComposeRuntime
import app.runtime.Composer
import app.runtime.ComposerKeys
import app.runtime.RecordingComposer
import app.ui.compose.ComposableHelpers
import app.util4.ArrayHelpers
import app.ui.keys.KeyHashUpdater
import app.runtime.ComposableLambdas
import app.ui.layout.Arrangements
import app.ui.layout.BoxPolicies
import app.ui.layout.RowPolicies
import app.ui.modifier.Alignments
import app.ui.modifier.Modifier
import app.ui.modifier.ModifierMaterializer
import app.ui.node.NodeSetters
import app.ui.semantics.ClickRole
import app.ui6.ComposeScreenHost
import app.ui6.ModifierUtils

class AnimatedPlaybackControls(
    private val visible: Boolean,
    private val onPlayPause: CallbackDispatcher,
    private val showing: Boolean,
    private val enabled: Boolean
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    /**
     * Node emission must stay balanced: each startReusableNode is matched by one endGroup(true) at
     * the bottom, so moving or removing a node means moving or removing its close as well.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val base = Modifier
        val fullAlpha = 1.0f

        // Outer box filling the available space
        val boxModifier = r_2.d(base, 1.0f)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val boxKeyHash = ComposeRuntime.compositeKeyHash(composer)
        // Fails with ClassCastException if the composer is not a RecordingComposer; every slot and
        // node call below relies on this cast.
        val recorder = composer as RecordingComposer
        val boxLocalMap = recorder.currentLocalMap()
        val materializedBox = ModifierMaterializer.materialize(composer, boxModifier)
        val factory = NodeSetters.factory
        // Stops before any node is emitted when the composer has no applier; the throw is reached
        // only if invalidApplier returns.
        if (recorder.applier == null) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
        }
        // On first composition the composer is inserting and a fresh node comes from factory; on
        // recomposition the node already at this position is reused.
        recorder.startReusableNode()
        if (recorder.inserting) {
            recorder.createNode(factory)
        } else {
            recorder.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        ComposeRuntime.updateNode(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        ComposeRuntime.updateNode(composer, boxLocalMap, setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // Writes the key hash only on insert or when the remembered value differs, so an unchanged
        // hash costs no setter call.
        if (recorder.inserting || recorder.rememberedValue() != boxKeyHash) {
            KeyHashUpdater.update(boxKeyHash, recorder, boxKeyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        ComposeRuntime.updateNode(composer, materializedBox, setModifier)

        // Centered row holding the controls
        val rowModifier = c_2.a.b(r_2.f(base, 1.0f), Alignments.center)
        // The row repeats the box's create-or-reuse sequence with a policy that centers children
        // horizontally and vertically; the applier check is not repeated because the box already
        // passed it.
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
        val rowKeyHash = ComposeRuntime.compositeKeyHash(composer)
        val rowLocalMap = recorder.currentLocalMap()
        val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
        recorder.startReusableNode()
        if (recorder.inserting) {
            recorder.createNode(factory)
        } else {
            recorder.useNode()
        }
        ComposeRuntime.updateNode(composer, rowPolicy, setMeasurePolicy)
        ComposeRuntime.updateNode(composer, rowLocalMap, setLocalMap)
        if (recorder.inserting || recorder.rememberedValue() != rowKeyHash) {
            KeyHashUpdater.update(rowKeyHash, recorder, rowKeyHash, setKeyHash)
        }
        ComposeRuntime.updateNode(composer, materializedRow, setModifier)

        val smallSize = 40f
        val firstModifier = r_2.r(base, smallSize)
        val firstRole = ClickRole(0)
        // Each button has its own group key so its remembered action sits in a separate slot;
        // merging or reordering groups would hand one button another's cached action.
        recorder.startGroup(734071692)
        val onNewEvent = onPlayPause
        val firstChanged = recorder.changedValue(onNewEvent)
        var firstAction = recorder.rememberedValue()
        val empty = ComposerKeys.empty
        // The action is rebuilt only when the dispatcher changed or the slot is still empty; a
        // recomposition with the same onPlayPause keeps the earlier ControlAction, so the
        // clickable modifier sees the identical lambda.
        if (firstChanged || firstAction === empty) {
            firstAction = ControlAction(onNewEvent, 4)
            recorder.updateRememberedValue(firstAction)
        }
        val firstOnClick = firstAction as () -> Unit
        recorder.endGroup(false)
        val isVisible = visible
        val firstClickable = ModifierUtils.clickable(firstModifier, isVisible, firstRole, firstOnClick, 2)
        // visible true gives alpha 1.0 and an enabled click; visible false gives alpha 0.6 and a
        // disabled click.
        val firstAlpha = if (!isVisible) 0.6f else fullAlpha
        ArrayHelpers.drawIcon(
            ComposableHelpers.painter(2131231229, composer, 0),
            null,
            firstClickable,
            null,
            null,
            firstAlpha,
            null,
            composer,
            48,
            88
        )

        val largeSize = 58f
        val secondModifier = r_2.r(base, largeSize)
        val secondRole = ClickRole(0)
        recorder.startGroup(734104000)
        val secondChanged = recorder.changedValue(onNewEvent)
        var secondAction = recorder.rememberedValue()
        if (secondChanged || secondAction === empty) {
            secondAction = ControlAction(onNewEvent, 5)
            recorder.updateRememberedValue(secondAction)
        }
        val secondOnClick = secondAction as () -> Unit
        recorder.endGroup(false)
        // This button and the last two pass false and a fixed alpha, so visible does not affect
        // them.
        val secondClickable = ModifierUtils.clickable(secondModifier, false, secondRole, secondOnClick, 3)
        ArrayHelpers.drawIcon(
            ComposableHelpers.painter(2131231230, composer, 0),
            null,
            secondClickable,
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120
        )

        // The crossfade switches on showing and renders a kind-0 PlayerSectionContent carrying
        // enabled and the same dispatcher, which draws either the play/pause icon or a progress
        // indicator.
        ComposeScreenHost.crossfade(
            showing,
            null,
            null,
            "play_pause",
            ComposableLambdas.create(-1345721917, PlayerSectionContent(0, enabled, onNewEvent), composer),
            composer,
            27648,
            6
        )

        val thirdModifier = r_2.r(base, largeSize)
        val thirdRole = ClickRole(0)
        recorder.startGroup(734171783)
        val thirdChanged = recorder.changedValue(onNewEvent)
        var thirdAction = recorder.rememberedValue()
        if (thirdChanged || thirdAction === empty) {
            thirdAction = ControlAction(onNewEvent, 6)
            recorder.updateRememberedValue(thirdAction)
        }
        val thirdOnClick = thirdAction as () -> Unit
        recorder.endGroup(false)
        val thirdClickable = ModifierUtils.clickable(thirdModifier, false, thirdRole, thirdOnClick, 3)
        ArrayHelpers.drawIcon(
            ComposableHelpers.painter(2131231225, composer, 0),
            null,
            thirdClickable,
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120
        )

        val fourthModifier = r_2.r(base, smallSize)
        val fourthRole = ClickRole(0)
        recorder.startGroup(734195847)
        val fourthChanged = recorder.changedValue(onNewEvent)
        var fourthAction = recorder.rememberedValue()
        if (fourthChanged || fourthAction === empty) {
            fourthAction = ControlAction(onNewEvent, 7)
            recorder.updateRememberedValue(fourthAction)
        }
        val fourthOnClick = fourthAction as () -> Unit
        recorder.endGroup(false)
        val fourthClickable = ModifierUtils.clickable(fourthModifier, false, fourthRole, fourthOnClick, 3)
        ArrayHelpers.drawIcon(
            ComposableHelpers.painter(2131231226, composer, 0),
            null,
            fourthClickable,
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120
        )

        // Close the row and the box
        recorder.endGroup(true)
        recorder.endGroup(true)
    }
}
