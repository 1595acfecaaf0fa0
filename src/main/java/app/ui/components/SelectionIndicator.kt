/*
 * Draws a 20 dp circular selection mark in the theme's primary colour: a 2 dp ring that gets a
 * solid centre dot while selected.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A round selection mark: an outlined circle, filled in the middle when selected. */
@Composable
fun SelectionIndicator(selected: Boolean, modifier: Modifier = Modifier) {
    // The 4 dp padding leaves 20 − 2 × 4 = 12 dp inside, exactly the dot's size, so the dot fills
    // the padded area with a 2 dp gap inside the 2 dp ring.
    Box(
        modifier = modifier
            .size(20.dp)
            .border(2.dp, MaterialTheme.colorScheme.primary, CircleShape)
            .padding(4.dp),
    ) {
        if (selected) {
            Box(Modifier.size(12.dp).background(MaterialTheme.colorScheme.primary, CircleShape))
        }
    }
}
