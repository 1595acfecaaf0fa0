package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The bordered bar that BorderedBox draws. */
object FourthScreen {

    /**
     * A pill outlined in [borderColor], filled in [fillColor] to [width] (0 to 1) of its length,
     * the fill [spacing] inside the outline.
     */
    @Composable
    fun spacedBox(width: Float, modifier: Modifier, fillColor: Color, spacing: Dp, borderColor: Color) {
        Box(modifier.height(spacing * 4).border(1.dp, borderColor, CircleShape).padding(spacing)) {
            Box(Modifier.fillMaxWidth(width.coerceIn(0f, 1f)).fillMaxHeight().background(fillColor, CircleShape))
        }
    }
}
