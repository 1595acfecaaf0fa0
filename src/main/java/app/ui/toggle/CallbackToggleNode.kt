/*
 * Makes a clickable Compose node that passes the inverse of its checked flag to a callback on
 * click. It reports the flag to accessibility as On or Off toggleable state.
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

internal class CallbackToggleNode(
    var checked: Boolean,
    receiver: MutableInteractionSource?,
    interactionSource: IndicationNodeFactory?,
    enabled: Boolean,
    semanticsConfig: Role?,
    var onCheckedChange: (Boolean) -> Unit,
) : ClickableNode(
        receiver,
        interactionSource,
        enabled,
        null,
        semanticsConfig,
        {
            onCheckedChange(!checked)
        },
    ) {
    // Each click sends the negation of the current flag; for example, checked true calls the
    // callback with false.
    val clickAction = { onCheckedChange(!checked) }

    // Must follow the clickAction declaration. Initialisers run in declaration order, so an
    // earlier init would pass an unassigned action.
    init {
        // The click lambda above keeps the first checked value and callback; clickAction reads the current ones.
        update(receiver, interactionSource, enabled, null, semanticsConfig, clickAction)
    }

    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        // Only On or Off can come from a boolean, so this node never reports Indeterminate.
        val state = if (checked) ToggleableState.On else ToggleableState.Off
        toggleableState = state
    }
}
