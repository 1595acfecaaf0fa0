/*
 * Draws the inside of a progress button for one ProgressState: a small spinner for the
 * indeterminate state, a single-line label with an optional trailing icon for the text state, and
 * a centered two-line column for the two-line state. The state and base text style are fixed at
 * construction, and invoke is called from a composable that supplies a RowScope. The spinner,
 * label, icon and both lines read LocalContentColor, and the label, icon and lines also read
 * LocalContentAlpha, so the drawn parts follow whatever color and alpha the enclosing button
 * provides.
 */
package app.progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.effects.TextStyles
import app.ui6.AppText

/**
 * Button content drawn for one ProgressState. The receiver scope is not read.
 */
class ButtonContent(
    val content: ProgressState,
    val textStyle: TextStyle
) {

    @Composable
    operator fun invoke(scope: RowScope) {
            // Each state is its own branch. When the state type changes, the old content is
            // replaced rather than reused.
            when (content) {

                is ProgressState.IndeterminateProgress -> {

                    // The spinner takes its color from the surrounding LocalContentColor, so it
                    // follows the button's content color.
                    val color = LocalContentColor.current

                    // The spinner is a fixed 20dp with a 2dp stroke, so it does not grow or shrink
                    // with textStyle.
                    CircularProgressIndicator(Modifier.size(20.dp), color, 2.dp)
                }

                is ProgressState.Text -> {

                    // This plain Modifier is the base for both the label and the icon modifiers
                    // below.
                    val modifier = Modifier

                    // Unbounded wrapping lets the label measure at its natural width even when
                    // that is wider than the button's constraints. With softWrap false and one
                    // line, the label is not wrapped and can extend past the bounds.
                    val fillModifier = modifier.wrapContentSize(unbounded = true)

                    // With allCaps the text goes through Kotlin's locale-independent uppercase(),
                    // so "Save" is shown as "SAVE". Otherwise the text is shown as given.
                    val rString: String =
                        if (content.allCaps) content.text.uppercase()
                        else content.text

                    val alignment = TextAlign.Center
                    val contentColor = LocalContentColor.current

                    // The text color is the content color with the LocalContentAlpha alpha applied.
                    // The icon below uses the same tint.
                    AppText(
                        rString, fillModifier, contentColor.copy(alpha = LocalContentAlpha.current),
                        textAlign = alignment, softWrap = false, maxLines = 1, style = textStyle
                    )

                    val iconRes = content.iconRes
                    // The icon is emitted after the label, so it follows it in the row with 2dp of
                    // start padding. A null iconRes draws only the label.
                    if (iconRes != null) {
                        val iconModifier = modifier.padding(start = 2.dp)
                        // A null contentDescription means accessibility services do not announce
                        // the icon.
                        Icon(
                            painterResource(iconRes), null, iconModifier,
                            LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                        )
                    }
                }

                is ProgressState.Progress -> {
                    TODO("button progress not implemented yet https://tasks.example/progress-button")
                }

                is ProgressState.TwoLines -> {
                    val modifier = Modifier
                    // Both lines are centered horizontally in the column, whichever of the two is
                    // wider.
                    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {

                    val titleModifier = modifier.wrapContentSize(unbounded = true)
                    // Only the first line uses the style returned by TextStyles.resolve. The
                    // second line uses textStyle as given, so the two lines can differ in style
                    // while sharing color and alignment.
                    val titleStyle = TextStyles.resolve(textStyle)
                    val alignment = TextAlign.Center
                    val contentColor = LocalContentColor.current
                    AppText(
                        content.primaryText, titleModifier,
                        contentColor.copy(alpha = LocalContentAlpha.current),
                        textAlign = alignment, softWrap = false, maxLines = 1, style = titleStyle
                    )

                    // The second line is also unbounded and single-line, so a long secondary text
                    // can extend past the column instead of wrapping.
                    val subtitleModifier = modifier.wrapContentSize(unbounded = true)
                    val subtitleColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                    AppText(
                        content.secondaryText, subtitleModifier, subtitleColor,
                        textAlign = alignment, softWrap = false, maxLines = 1, style = textStyle
                    )
                    }
                }
            }
    }
}
