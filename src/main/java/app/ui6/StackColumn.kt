package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.progress.PriorityColumnMeasurePolicy
import app.progress.priority
import app.progress.priorityHeightIn

/**
 * Children of a StackColumn: their preferred height range, and the priority in which they give up
 * height when the column is too short (lowest first; no priority counts as 0).
 */
interface StackColumnScope {
    fun Modifier.stackItem(minHeight: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier =
        priorityHeightIn(minHeight, maxHeight)

    fun Modifier.order(priority: Int): Modifier = priority(priority)
}

private object StackColumnScopeInstance : StackColumnScope

/**
 * A column laid out by PriorityColumnMeasurePolicy: children are shrunk by priority to fit the
 * height; height is the column's height when the incoming one is unbounded (e.g. in a scroll).
 */
@Composable
fun StackColumn(
    modifier: Modifier = Modifier,
    alignment: Alignment.Vertical = Alignment.Top,
    height: Dp? = null,
    content: @Composable StackColumnScope.() -> Unit,
) {
    val fixedHeight = height?.let { with(LocalDensity.current) { it.toPx() } }
    val measurePolicy = remember(fixedHeight, alignment) { PriorityColumnMeasurePolicy(fixedHeight, alignment) }
    Layout(
        content = { StackColumnScopeInstance.content() },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
