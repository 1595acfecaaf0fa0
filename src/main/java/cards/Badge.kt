/*
 * A composable label that draws black caption text on a white pill with 6 dp corners.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A small label on a card's picture: [text] in a rounded pill. */
@Composable
fun Badge(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size or position applies outside the white
    // background. The padding after the background keeps the text 8 dp from the pill's sides and 2
    // dp from its top and bottom.
    Text(
        text = text,
        modifier = modifier
            .background(Color.White, RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = Color.Black,
        style = MaterialTheme.typography.caption,
    )
}
