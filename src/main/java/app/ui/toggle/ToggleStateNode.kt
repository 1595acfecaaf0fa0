/*
 * Makes a clickable Compose node whose accessibility semantics carry a caller-supplied three-way
 * toggle state. Clicks run the given callback unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.toggle

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

internal class ToggleStateNode(
    var toggleState: ToggleableState,
    receiver: MutableInteractionSource?,
    interactionSource: IndicationNodeFactory?,
    enabled: Boolean,
    semanticsConfig: Role?,
    onClick: () -> Unit,
) : ClickableNode(
        receiver,
        interactionSource,
        enabled,
        null,
        semanticsConfig,
        onClick,
    ) {
    /**
     * Passes toggleState through unchanged, so this node can report Indeterminate as well as On
     * and Off.
     */
    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        toggleableState = toggleState
    }
}
