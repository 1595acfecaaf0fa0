/*
 * Builds buttons that display a ProgressState. ProgressButton wraps ActionButton with zero
 * elevation. For a non-clickable state it marks the node disabled for accessibility and swaps the
 * click handler for a no-op, while the visual enabled flag stays under the caller's control.
 * ProgressButtonTinted derives a full ButtonColors set from two colours and delegates to
 * ProgressButton, and buttonHeight picks the height from a composition flag.
 */
package app.progress

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.onboarding2.CompositionFlags
import app.ui6.ActionButton

@Composable
fun ProgressButton(
    content: ProgressState,
    onClick: () -> Unit,
    colors: ButtonColors,
    textStyle: TextStyle,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    
    // Keyed on content, so the semantics lambda is rebuilt only when the state changes. Progress
    // and IndeterminateProgress default to nonClickable, so they are announced as disabled even
    // when enabled is true.
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(content) {
        {
            if (content.nonClickable) {
                disabled()
            }
        }
    }
    
    // With mergeDescendants set to false, this node does not fold its children's semantics into
    // itself.
    val finalModifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties)
    
    // Non-clickable content gets a remembered no-op handler instead of onClick
    val finalOnClick = (if (content.nonClickable) null else onClick) ?: remember { {} }
    
    // Default and pressed elevation are both zero, so pressing adds no shadow.
    ActionButton(
        onClick = finalOnClick,
        modifier = finalModifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // ButtonContent returns a content lambda that is invoked here with the receiver
        // ActionButton supplies.
        ButtonContent(content, textStyle)(this)
    }
}

@Composable
fun ProgressButtonTinted(
    content: ProgressState,
    onClick: () -> Unit,
    color: Color,
    trackColor: Color,
    textStyle: TextStyle,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape = RectangleShape,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // Disabled colours are the enabled ones at half alpha. The background keeps full alpha only
    // when trackColor equals Color.Transparent.
    ProgressButton(
        content = content,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = trackColor,
            contentColor = color,
            disabledBackgroundColor = if (trackColor != Color.Transparent) trackColor.copy(alpha = 0.5F) else trackColor,
            disabledContentColor = color.copy(alpha = 0.5F)
        ),
        textStyle = textStyle,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = border,
        contentPadding = contentPadding
    )
}

@Composable
fun buttonHeight(): Dp = (if (CompositionFlags.isFlagEnabled()) 80 else 56).dp
