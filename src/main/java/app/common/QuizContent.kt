/*
 * Renders a clickable quiz card that fades between a shimmering placeholder and an active card. It
 * shows the preview image, a text column and an arrow. QuizCard is the entry point: its Crossfade
 * hands any ActiveState to StateContent and any other state to PlaceholderContent. StateContent
 * then picks the default or in-progress column from the subtype. Every colour comes through
 * extendedColors, so these composables fail at runtime unless the surrounding theme supplies
 * ExtendedColors.
 */
package app.common

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.components.ProgressBar
import app.ui.effects.shimmer
import app.image.rememberPreviewPainter
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors
import app.theme.LocalIsDarkTheme
import app.typography.bold
import app.ui.strings.UiText

// The extended palette must be provided by the surrounding theme.
@Composable
private fun extendedColors(): ExtendedColors =
    LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Lays out a fixed 100dp square preview, a flexible text column and a trailing arrow in one row.
 * The clickable is applied before the caller's modifier, so any padding the caller passes ends up
 * inside the tappable area.
 */
@Composable
fun StateContent(
    state: QuizState.ActiveState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        Modifier
            .clickable(onClick = onClick)
            .then(modifier)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(100.dp)
            ) {
                Image(
                    painter = rememberPreviewPainter(state.previewImage),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // weight is only available in the Row scope, which is why it is built here. The column
            // fills whatever width the 100dp image and the arrow icon leave over.
            val contentModifier = Modifier
                .weight(1f)
                .padding(horizontal = 18.dp)
            // The when has no else branch, so adding another ActiveState subtype stops this from
            // compiling until it gets a branch.
            when (state) {
                is QuizState.Default -> DefaultStateContent(
                    state = state,
                    modifier = contentModifier
                )
                is QuizState.InProgress -> InProgressStateContent(
                    state = state,
                    modifier = contentModifier
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = extendedColors().iconTint
            )
        }
    }
}

@Composable
fun InProgressStateContent(
    state: QuizState.InProgress,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        DurationText(
            duration = state.duration
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = state.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.body1.bold()
        )
        Spacer(Modifier.height(8.dp))
        // Float division turns counts into a fraction, e.g. 3 answered of 10 gives 0.3. With zero
        // questions the quotient is NaN rather than an exception.
        val progress = state.answeredQuestions.toFloat() / state.questionsAmount.toFloat()
        ProgressBar(
            progress = progress,
            color = if (LocalIsDarkTheme.current) {
                extendedColors().primary.copy(alpha = 0.3f)
            } else {
                extendedColors().primary
            },
        )
        Spacer(Modifier.height(8.dp))
        // The resource is formatted with two arguments, answered first and total second, so 3 and
        // 10 fill the format in that order.
        Text(
            text = UiText.resource(
                R.string.questions_count_in_progress,
                state.answeredQuestions,
                state.questionsAmount
            ).asString(),
            color = extendedColors().onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2

        )
    }
}

@Composable
fun DefaultStateContent(
    state: QuizState.Default,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        DurationText(
            duration = state.duration
        )
        Spacer(Modifier.height(8.dp))
        // Unlike the in-progress card, the title uses h3 rather than body1, both bolded.
        Text(
            text = state.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.h3.bold()

        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = UiText.resource(R.string.questions_count, state.questionsAmount).asString(),
            color = extendedColors().onBackground,
            maxLines = 1,
            style = MaterialTheme.typography.body2

        )
    }
}

/**
 * The modifier parameter is accepted but not applied to the Row.
 */
@Composable
fun DurationText(
    duration: UiText, modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_stopwatch),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = extendedColors().primaryText
        )
        Text(
            text = duration.asString(),
            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
            style = MaterialTheme.typography.caption.bold()
        )
    }
}

@Composable
fun PlaceholderContent(
    modifier: Modifier
) {
    // The shimmer is applied to the caller's modifier, so the whole placeholder box animates, not
    // just the image.
    Box(
        modifier = modifier.shimmer()
    ) {
        // Light or dark artwork is chosen from the palette's isLight flag rather than from
        // LocalIsDarkTheme as the progress bar does.
        val placeholder = if (extendedColors().isLight) {
            painterResource(R.drawable.img_quiz_placeholder_light)
        } else {
            painterResource(R.drawable.img_quiz_placeholder_dark)
        }
        // The image is clipped to 94dp tall and shifted up 17dp, with Crop filling the full width.
        Image(
            painter = placeholder,
            contentDescription = null,
            modifier = Modifier
                .height(94.dp)
                .offset(y = (-17).dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun QuizCard(
    state: QuizState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Crossfade animates whenever targetState stops being equal. Because the states are data
    // classes, an identical copy does not restart the fade.
    Crossfade(
        targetState = state,
        modifier = modifier,
        label = ""
    ) { current ->
        if (current is QuizState.ActiveState) {
            StateContent(
                state = current,
                onClick = onClick
            )
        } else {
            // A fresh Modifier is passed because the caller's modifier is already applied to the
            // Crossfade container.
            PlaceholderContent(modifier = Modifier)
        }
    }
}
