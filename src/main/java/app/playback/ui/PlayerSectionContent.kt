/*
 * Supplies three composable bodies through one (Any?, Any?, Int) lambda; kind picks the body and
 * payload holds its data. invoke casts the loosely typed arguments and dispatches. Kind 0 draws a
 * play/pause button or a progress indicator, kind 1 draws a spacer and a trailing icon, and any
 * other kind draws selection-colored field content followed by four code cells. Each body first
 * folds its argument's change state into the flags and skips when the composer allows it. Click
 * actions are remembered and rebuilt only when their inputs change.
 */
package app.playback.ui

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.r_2
import app.graphics.geometry.ColorPalette
import app.guides3.CallbackDispatcher
import app.home.HomeAction
import app.runtime.ComposeRuntime
import app.runtime.Composer
import app.runtime.ComposerKeys
import app.runtime.RecordingComposer
import app.runtime.ValueHolder
import app.theme.ExtendedThemeLocals
import app.ui.compose.ComposableHelpers
import app.deleteaccount.ContentLambda
import app.util4.ArrayHelpers
import app.ui.keys.KeyHashUpdater
import app.runtime.ComposableLambdas
import app.ui.layout.Arrangements
import app.ui.layout.ColumnLayout
import app.ui.layout.RowPolicies
import app.ui.layout.SpacerComposable
import app.ui4.ColorScheme
import app.ui4.IconBox
import app.ui.material.MaterialLocals
import app.ui.material.MaterialScheme
import app.ui.modifier.Alignments
import app.ui.modifier.Modifier
import app.ui.modifier.ModifierMaterializer
import app.ui.node.NodeSetters
import app.ui.selection.SelectionColors
import app.ui.selection.SelectionLocals
import app.ui.semantics.ClickRole
import app.theme.ExtendedColors
import app.ui6.ModifierUtils
import app.ui6.OtpComponents

/**
 * payload is a CallbackDispatcher for kind 0, a ValueHolder for kind 1 and a String otherwise; a
 * mismatch surfaces as ClassCastException inside the chosen body.
 */
class PlayerSectionContent(
    private val kind: Int,
    private val enabled: Boolean,
    private val payload: Any
) : (Any?, Any?, Int) -> Unit {

    // kind 0: content of the play/pause crossfade
    fun playPauseContent(playing: Boolean, composer: Composer, changed: Int) {
        val base = Modifier
        // When the caller left the bits under 0xe unset, the composer is asked whether playing
        // changed and 4 or 2 is ORed in; otherwise the caller's bits are used as given.
        val flags = if ((changed and 0xe) == 0) {
            changed or (if ((composer as RecordingComposer).changedFlag(playing)) 4 else 2)
        } else {
            changed
        }
        // Skips only if the masked flags equal exactly 18 and the composer is skipping; changed 16
        // with playing unchanged gives 18, while changed 0 gives 2 and renders.
        if ((flags and 0x5b) == 18 && (composer as RecordingComposer).isSkipping()) {
            (composer as RecordingComposer).skipToGroupEnd()
        } else if (!playing) {
            // The two branches open different group keys, so toggling playing swaps whole groups
            // instead of reusing the other branch's slots.
            val recorder = composer as RecordingComposer
            recorder.startGroup(1099849325)
            val sizeModifier = r_2.r(base, 72f)
            val role = ClickRole(0)
            recorder.startGroup(-1488535369)
            val onNewEvent = payload as CallbackDispatcher
            // Using or instead of || evaluates both checks every time rather than stopping at the
            // first true one.
            val invalid = recorder.changedFlag(enabled) or recorder.changedValue(onNewEvent)
            var action = recorder.rememberedValue()
            if (invalid || action === ComposerKeys.empty) {
                // Kind 2 reaches PlayerEventAction's default branch: enabled true sends
                // OnPlayerAction(PAUSE) and false sends RESUME, matching the Pause or Play
                // description drawn below.
                action = PlayerEventAction(enabled, onNewEvent, 2)
                recorder.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = action as () -> Unit
            recorder.endGroup(false)
            val iconModifier = b_2.n(ModifierUtils.clickable(sizeModifier, false, role, onClick, 3), 8f)
            ArrayHelpers.drawIcon(
                ComposableHelpers.painter(if (enabled) 2131231227 else 2131231228, recorder, 0),
                if (enabled) "Pause" else "Play",
                iconModifier,
                null,
                null,
                0.0f,
                null,
                recorder,
                0,
                120
            )
            recorder.endGroup(false)
        } else {
            val recorder = composer as RecordingComposer
            recorder.startGroup(1100792500)
            val indicatorModifier = b_2.n(r_2.r(base, 72f), 8f)
            // While playing is true no button is drawn, only this indicator, so there is no click
            // target in that state.
            ColorScheme.progressIndicator(
                indicatorModifier,
                ColorPalette.indicatorColor,
                0.0f,
                0L,
                0,
                recorder,
                54,
                28
            )
            recorder.endGroup(false)
        }
    }

    // kind 1: trailing content of the block title row
    fun headerContent(rowScope: ColumnLayout, composer: Composer, changed: Int) {
        val flags = if ((changed and 0xe) == 0) {
            changed or (if ((composer as RecordingComposer).changedValue(rowScope)) 4 else 2)
        } else {
            changed
        }
        if ((flags and 0x5b) == 18 && (composer as RecordingComposer).isSkipping()) {
            (composer as RecordingComposer).skipToGroupEnd()
        } else if (enabled) {
            val base = Modifier
            // The spacer takes weight 1 in the row, pushing the icon after it to the end; when
            // enabled is false this body draws nothing.
            SpacerComposable.spacer(composer, rowScope.weight(base, 1.0f, true))
            val paddedModifier = b_2.r(base, 16f, 0.0f, 0.0f, 0.0f, 14)
            val recorder = composer as RecordingComposer
            recorder.startGroup(-981892438)
            val holder = payload as ValueHolder
            val invalid = recorder.changedValue(holder)
            var action = recorder.rememberedValue()
            if (invalid || action === ComposerKeys.empty) {
                action = HomeAction(6, holder)
                recorder.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = action as () -> Unit
            recorder.endGroup(false)
            val clickableModifier = c_2.c(paddedModifier, false, null, null, onClick, 7)
            val painter = ComposableHelpers.painter(2131231171, composer, 0)
            recorder.consume(MaterialLocals.scheme) as MaterialScheme
            // The icon tint comes from ExtendedColors; if no provider is present this throws
            // IllegalStateException naming the theme declaration to check.
            val colors = recorder.consume(ExtendedThemeLocals.colors) as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            IconBox.icon(painter, null, clickableModifier, colors.iconColor, composer, 48, 0)
        }
    }

    // Any other kind: decoration box around the code field
    fun fieldContent(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        val flags = if ((changed and 0xe) == 0) {
            changed or (if ((composer as RecordingComposer).changedInstance(innerTextField)) 4 else 2)
        } else {
            changed
        }
        if ((flags and 0x5b) == 18 && (composer as RecordingComposer).isSkipping()) {
            (composer as RecordingComposer).skipToGroupEnd()
        } else {
            val base = Modifier
            val selectionLocal = SelectionLocals.colors
            val selectionColor = ColorPalette.selectionColor
            // Provides SelectionColors built from one color for both of its slots, and composes
            // the inner text field inside that scope through ContentLambda.
            ComposeRuntime.provideLocal(
                selectionLocal.provides(SelectionColors(selectionColor, selectionColor)),
                ComposableLambdas.create(1852162275, ContentLambda(innerTextField, 16), composer),
                composer,
                56
            )
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 6)
            val keyHash = ComposeRuntime.compositeKeyHash(composer)
            val recorder = composer as RecordingComposer
            val localMap = recorder.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, base)
            val factory = NodeSetters.factory
            if (recorder.applier == null) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            recorder.startReusableNode()
            if (recorder.inserting) {
                recorder.createNode(factory)
            } else {
                recorder.useNode()
            }
            ComposeRuntime.updateNode(composer, rowPolicy, NodeSetters.setMeasurePolicy)
            ComposeRuntime.updateNode(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (recorder.inserting || recorder.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, recorder, keyHash, setKeyHash)
            }
            ComposeRuntime.updateNode(composer, materialized, NodeSetters.setModifier)
            recorder.startGroup(-432602106)
            // Draws cells for indices 0 to 3 from the same payload string, each followed by a
            // spacer, so the last cell also gets trailing space.
            for (index in 0 until 4) {
                OtpComponents.otpCell(index, payload as String, enabled, null, composer, 0)
                SpacerComposable.spacer(composer, r_2.u(base, 8f))
            }
            recorder.endGroup(false)
            // Closes the row node; the endGroup(false) above only closed the loop's group.
            recorder.endGroup(true)
        }
    }

    /**
     * Builds the code-field variant, whose kind 2 reaches the else branch of invoke with payload
     * as the code string.
     */
    constructor(payload: String, enabled: Boolean) : this(2, enabled, payload)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?, composer: Any?, changed: Int) {
        // PlayerSectionContent("12", true) invoked with a (Composer, Int) lambda runs
        // fieldContent; a Boolean argument here with kind 2 would fail on the cast.
        when (kind) {
            0 -> playPauseContent(
                argument as Boolean,
                composer as Composer,
                changed
            )

            1 -> headerContent(
                argument as ColumnLayout,
                composer as Composer,
                changed
            )

            else -> fieldContent(
                argument as (Composer, Int) -> Unit,
                composer as Composer,
                changed
            )
        }
    }
}
