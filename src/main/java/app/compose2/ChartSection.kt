/*
 * Shows a confetti burst drawn by the Konfetti library over its siblings. It builds the colour,
 * shape and size pools once, combines them into a single Party that emits for five seconds along
 * the top edge, and hands that one-item list to PartyList to render.
 */
package app.compose2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import app.R
import app.ui6.PartyList
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

@Composable
internal fun ChartSection(modifier: Modifier = Modifier) {
    val context = LocalContext.current

    // Each colour is converted to an ARGB Int because Party takes colours as Ints, and remember
    // with no keys keeps the list for the life of this composition.
    val colors = remember {
        listOf(
            Color(0x99FC9E1C), Color(0xBF4BC8EF), Color(0x99FFED36), Color(0xBFFC9E1C),
            Color(0x99F62584), Color(0x73BA3E03), Color(0xFFDCBCFA), Color(0x99480CA7),
            Color(0xFF9DED1A), Color(0xE5FF21FB), Color(0xFF9AF5FC),
        ).map { it.toArgb() }
    }

    // The rectangles differ only in their height ratio. Each drawable must resolve from the
    // context captured on first composition, or the !! throws.
    val shapes = remember {
        listOf(
            Shape.Rectangle(0.4f),
            Shape.Rectangle(0.3f),
            Shape.Rectangle(0.2f),
            Shape.Rectangle(0.1f),
            Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.star)!!),
            Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.heart)!!),
            Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.ic_logo)!!),
        )
    }

    val sizes = remember {
        listOf(
            Size(30, 3.0f),
            Size(25, 3.2f),
            Size(15, 3.4f),
            Size(15, 3.6f),
            Size(15, 3.8f),
            Size(10, 4.0f)
        )
    }

    // The relative positions run along the top edge, so particles start anywhere between the
    // top-left and top-right corners. Fifty per second for five seconds gives about 250 particles.
    val config = remember {
        val duration = Emitter(5L, TimeUnit.SECONDS)
        val fadeInX = Position.Relative(0.0, 0.0)
        val fadeInY = Position.Relative(1.0, 0.0)
        val position = fadeInX.between(fadeInY)

        listOf(
            Party(
                angle = 90,
                spread = 360,
                speed = 1f,
                maxSpeed = 3f,
                size = sizes,
                colors = colors,
                shapes = shapes,
                position = position,
                emitter = duration.perSecond(50)
            )
        )
    }

    // zIndex(1f) places the confetti above any sibling left at the default zIndex of zero.
    PartyList(
        parties = config,
        modifier = modifier.fillMaxSize().zIndex(1f)
    )
}
