/*
 * Public modifiers that attach the height range and shrink priority read by the priority column
 * measure policy.
 */
package app.progress

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.priorityHeightIn(
    minHeight: Dp,
    maxHeight: Dp
): Modifier = this.then(PriorityColumnHeightModifier(maxHeight = maxHeight, minHeight = minHeight))

fun Modifier.priority(priority: Int): Modifier = this.then(PriorityModifier(priority))
