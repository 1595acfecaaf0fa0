/*
 * Draws one lesson entry of a course preview list, handing the current LessonItem to an animated
 * container so the entry changes with a transition when its state changes. A loading form shows a
 * shimmering placeholder image of fixed height, and a filled form shows a thumbnail, title, status
 * line and round play button. Taps become OnPlayClick events carrying the lesson id and are passed
 * outward through the onNewEvent callback; nothing here keeps state. Text and button colours are
 * read from a YogaColors instance, which must be provided through LocalExtendedColors or drawing
 * fails.
 */
package app.course.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.ButtonRoundColors
import app.button.ButtonRoundSize
import app.button.ThemedIconButton
import app.dialog.YogaColors
import coil.compose.rememberAsyncImagePainter
import androidx.compose.animation.AnimatedContent
import course.preview.LessonItem
import course.preview.OnPlayClick
import course.preview.ScreenAction
import app.ui.strings.UiText
import app.ui.strings.localizedText
import app.effects.withFontStyleBold
import app.effects.withFontStyleNormal
import app.theme.LocalExtendedColors
import app.ui.effects.shimmer

@Composable
fun showLessonState(
    state: LessonItem,
    modifier: Modifier,
    onNewEvent: (ScreenAction) -> Unit
) {
    // AnimatedContent runs a transition whenever targetState changes, so a new LessonItem value,
    // such as loading turning into filled, is animated rather than swapped in place. How each
    // state is drawn is left to AnimatedStateContent, which also receives the modifier and the
    // event callback.
    AnimatedContent(
        targetState = state,
        label = "",
        content = AnimatedStateContent(modifier, onNewEvent).content,
    )
}

@Composable
fun showSkeleton(modifier: Modifier) {
    // The shimmer modifier is placed on the outer Box, so the effect covers the whole placeholder,
    // including its 4 dp vertical padding.
    Box(modifier = modifier.shimmer()) {
        Image(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .height(90.dp)
                .fillMaxWidth(),
            painter = painterResource(2131230929),
            contentDescription = "skeleton",
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun showLessonResult(
    lesson: LessonItem.Filled,
    modifier: Modifier,
    onNewEvent: (ScreenAction) -> Unit,
) {
    // The whole row is clickable and emits the same OnPlayClick(lesson.id) as the play button.
    // Tapping either one sends the same event once.
    Row(
        modifier = modifier
            .padding(vertical = 10.dp)
            .clickable { onNewEvent(OnPlayClick(lesson.id)) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .size(128.dp, 86.dp)
                .clip(RoundedCornerShape(10.dp)),
            painter = rememberAsyncImagePainter(lesson.preview.source),
            contentDescription = "preview_image",
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1f gives the text column whatever width remains after the 128 dp thumbnail, the
        // two 16 dp spacers and the button. A long title therefore wraps instead of pushing the
        // button off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = lesson.title.asString(),
                style = MaterialTheme.typography.headlineLarge.withFontStyleNormal(),
                color = MaterialTheme.colorScheme.yogaColors().textPrimary,
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The status line shows one of two things. A completed lesson shows a localized label
            // with a finished icon, and any other lesson shows its duration text.
            if (lesson.isCompleted) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = UiText.localizedText(2131886493),
                        style = MaterialTheme.typography.bodyLarge.withFontStyleBold(),
                        color = MaterialTheme.colorScheme.yogaColors().textSecondary,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Image(
                        painter = painterResource(2131231183),
                        contentDescription = "ic_lesson_finished",
                    )
                }
            } else {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = lesson.duration.asString(),
                    style = MaterialTheme.typography.bodyLarge.withFontStyleBold(),
                    color = MaterialTheme.colorScheme.yogaColors().textSecondary,
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // A lesson that is not finished gets the accent theme colour behind its button. A finished
        // lesson gets a fixed light colour that does not follow the theme, while the icon colour
        // stays onAccent in both cases.
        val buttonColors = if (!lesson.isCompleted) {
            ButtonRoundColors(
                MaterialTheme.colorScheme.yogaColors().accent,
                MaterialTheme.colorScheme.yogaColors().onAccent,
            )
        } else {
            ButtonRoundColors(
                Color(0xFFF3F3F8),
                MaterialTheme.colorScheme.yogaColors().onAccent,
            )
        }
        ThemedIconButton(
            icon = painterResource(2131231222),
            size = ButtonRoundSize.Medium,
            onClick = { onNewEvent(OnPlayClick(lesson.id)) },
            colors = buttonColors,
        )
    }
}

// Reads the extended colours that ExtendedMaterialTheme provides; fails if none are provided.
@Composable
private inline fun ColorScheme.yogaColors(): YogaColors {
    // The safe cast also yields null when the provided extended colours are some other type, so
    // that case throws the same exception as a missing provider.
    val colors = LocalExtendedColors.current as? YogaColors
    return colors ?: throw IllegalStateException(
        "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
    )
}
