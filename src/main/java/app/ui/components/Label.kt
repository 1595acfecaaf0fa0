/*
 * Draws a small rounded tag with colours and type taken from the Material 3 theme: a primary
 * background, onPrimary text and the labelMedium style.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A small tag: [text] on a rounded background. */
@Composable
fun Label(text: String, modifier: Modifier = Modifier) {
    // The background comes before the padding, so the 8 dp rounded fill covers the 8 by 2 dp inset
    // around the text.
    Text(
        text = text,
        modifier = modifier
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.labelMedium,
    )
}
