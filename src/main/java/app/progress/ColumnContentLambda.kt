/*
 * Implements a composable function type by calling ContentContainer with its stored values,
 * converting the spacing float to a Dp for the fraction argument and wrapping content in a new
 * lambda.
 */
package app.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui6.ContentContainer

internal class ColumnContentLambda(
    private val modifier: Modifier,
    private val horizontalAlignment: Alignment.Vertical,
    private val spacing: Float,
    private val content: @Composable () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        ContentContainer(
            modifier = modifier,
            alignment = horizontalAlignment,
            fraction = Dp(spacing),
            content = { content() }
        )
    }
}
