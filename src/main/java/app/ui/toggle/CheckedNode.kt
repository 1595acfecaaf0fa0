/*
 * Makes a clickable Compose node that runs its click callback as given. It exposes the checked
 * flag to accessibility as the selected property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.toggle

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

internal class CheckedNode(
    var checked: Boolean,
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
     * Sets selected rather than a toggleable state, so assistive services see a selectable item
     * instead of a switch.
     */
    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        selected = checked
    }
}
