/*
 * Renders any value as a small label: its text in the theme's main text color, over a rounded pill
 * of that same color at 20% alpha.
 */
package app.planner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ExtendedMaterialTheme

/** One of a plan card's tags (its text) on a translucent pill. */
@Composable
fun PlanTag(tag: Any?) {
    val colors = ExtendedMaterialTheme.colors
    // A null tag reads "null" through Any?.toString(); background comes before padding, so the
    // pill also covers the 8 by 4 dp inset.
    Text(
        tag.toString(),
        modifier = Modifier.background(colors.textMain.copy(alpha = 0.2f), RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        color = colors.textMain,
        style = MaterialTheme.typography.bodyMedium,
    )
}
