/*
 * Draws an instructor banner. A cropped image loaded by Coil is capped at 410 dp tall with 16 dp
 * rounded corners, and a black vertical gradient lies over it. A column at the bottom left shows a
 * localized title and subtitle. Both texts use the onOverlay colour from the extended theme, so
 * the composable must run inside a theme that provides ExtendedColors.
 */
package instructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.navigation2.ImageData
import app.theme.ExtendedColors
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.localizedText
import app.theme.LocalExtendedColors
import app.ui.theme.bold
import app.ui.theme.regular

/**
 * The caller's modifier is applied first, so its size constraints combine with the 410 dp height
 * cap before clipping.
 */
@Composable
fun InstructorHeader(
    instructorImage: ImageData,
    modifier: Modifier,
) = Box(
    modifier
        .heightIn(max = 410.dp)
        .clip(RoundedCornerShape(16.dp))
) {
    // The image fills the width, and ContentScale.Crop trims it to the box that the clip rounds.
    // contentDescription is passed on from ImageData for accessibility.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(instructorImage.source)
            .build(),
        contentDescription = instructorImage.contentDescription,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop,
    )

    // Darkening gradient so the text stays readable over the photo
    Box(
        Modifier
            .matchParentSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color.Black.copy(alpha = 0.08f), Color.Black.copy(alpha = 0.4f))
                )
            )
    )

    // Aligned to the bottom start so the text sits on the darker end of the gradient, which runs
    // from 0.08 alpha at the top to 0.4 at the bottom.
    Column(
        Modifier
            .align(Alignment.BottomStart)
            .padding(horizontal = 16.dp)
    ) {
        // The title comes through UiText.localizedText and the subtitle through
        // ResourceString.asString; both take a raw integer resource id.
        val title = UiText.localizedText(2131886976)
        val titleStyle = MaterialTheme.typography.displayMedium.bold()
        // A missing or wrongly typed LocalExtendedColors value stops composition with
        // IllegalStateException instead of falling back to a default colour.
        val titleColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(title, Modifier.fillMaxWidth(), color = titleColors.onOverlay, style = titleStyle)

        Spacer(Modifier.height(8.dp))

        val subtitle = ResourceString(2131886975).asString()
        val subtitleStyle = MaterialTheme.typography.titleSmall.regular()
        // Read again for the subtitle under the same check, so both texts get the same onOverlay
        // colour.
        val subtitleColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(subtitle, Modifier.fillMaxWidth(), color = subtitleColors.onOverlay, style = subtitleStyle)

        // Bottom spacing keeps the subtitle 24 dp above the image's lower edge.
        Spacer(Modifier.height(24.dp))
    }
}
