/*
 * Draws a tappable tile with a screen-dependent aspect ratio: a cropped image loaded with Coil, an
 * optional star icon button at the top end, an optional half-width chip at the bottom end, and a
 * SolteBexCard laid over the bottom. isPinned adds the chip and pushes the image and card up to
 * leave room for it, while isLoading only changes what the chip shows. onStartClick is shared by
 * the whole tile and the chip.
 */
package app.mapping3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.ButtonRoundSize
import app.button.OutlinedChip
import app.button.ThemedIconButton
import app.effects.ImageTransformation
import app.effects.ShadowModifiers
import app.navigation2.ImageData
import app.planner.SolteBexCard
import app.planner.SolteBexDifficulty
import app.progress.ProgressState
import app.ui6.ModifierUtils
import app.ui.screen.ScreenUtils
import app.ui.strings.UiText as Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.gms.internal.measurement.l
import java.time.Duration

@Composable
fun show(
    title: Text,
    duration: Duration,
    difficulty: SolteBexDifficulty,
    count: Int?,
    tags: ArrayList<*>,
    image: ImageData,
    isStarred: Boolean,
    isPinned: Boolean,
    onStartClick: () -> Unit,
    spacing: Float,
    isLoading: Boolean,
    modifier: Modifier,
    preview: Boolean = false
) {
    // The aspect ratio is width over height, so a 400dp-wide tile is about 272dp tall on a wide
    // screen (1.47) and about 381dp tall otherwise (1.05).
    Box(
        modifier = ModifierUtils.clickableNoRipple(
            modifier
                .fillMaxWidth()
                .aspectRatio(if (ScreenUtils.isWideScreen()) 1.47f else 1.05f),
            onClick = onStartClick
        )
    ) {
        val imageModifier = ShadowModifiers.contentShadows(
            (if (isPinned) Modifier.padding(bottom = 30.dp) else Modifier).fillMaxWidth(),
            spacing = spacing
        )

        // The request is rebuilt on each composition from the current context. preview adds an
        // ImageTransformation, and without it the image loads untransformed.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(image.url)
            .apply {
                if (preview) {
                    transformations(listOf(ImageTransformation()))
                }
            }
            .build()

        // Crop scales the image to fill its bounds and cuts off whatever overflows.
        AsyncImage(
            model = request,
            contentDescription = image.contentDescription,
            modifier = imageModifier,
            contentScale = ContentScale.Crop
        )

        if (isStarred) {
            // Star button
            ThemedIconButton(
                painter = painterResource(2131231095),
                onClick = {},
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp),
                roundnessSize = ButtonRoundSize(
                    size = 40.dp,
                    iconSize = 24.dp
                ),
            )
        }

        if (isPinned) {
            OutlinedChip(
                state = if (isLoading) {
                    ProgressState.IndeterminateProgress()
                } else {
                    ProgressState.Text(
                        title = Text.l(R.string.select),
                        icon = R.drawable.ic_checkmark_circle_outline
                    )
                },
                onClick = onStartClick,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.BottomEnd),
                height = 60.dp
            )
        }

        val cardModifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)

        SolteBexCard(
            title = title,
            duration = duration,
            difficulty = difficulty,
            count = count,
            tags = tags,
            modifier = if (isPinned) {
                cardModifier.padding(bottom = 60.dp)
            } else {
                cardModifier
            }
        )
    }
}
