package app.ui.modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A card surface's outline: the content clipped to 16 dp rounded corners. */
fun Modifier.surfaceDecoration(): Modifier = clip(RoundedCornerShape(16.dp))
