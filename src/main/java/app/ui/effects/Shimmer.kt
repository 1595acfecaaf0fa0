package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import app.calendar.ShimmerModifier

/** The skeleton placeholders' shimmer: a light band sweeping once across the element. */
fun Modifier.shimmer(): Modifier = composed {
    ShimmerModifier(1000, Color.White.copy(alpha = 0f), Color.White.copy(alpha = 0.5f)).invoke(this)
}
