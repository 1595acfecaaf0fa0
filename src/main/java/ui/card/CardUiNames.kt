package ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import app.button.ButtonRoundColors
import app.button.ButtonRoundSize
import app.button.ThemedIconButton
import app.config2.WorkoutCategory
import app.navigation2.ImageData
import app.ui.status2.SeriesCard
import app.ui.strings.ResourceStringWithArgs
import app.ui.strings.UiText

// The names under which CardUi reads the series card and calls the round button.

/** The card's picture. */
internal val SeriesCard.Card.image: ImageData get() = previewUrl

/** The card's workout category, which decides the highlight badge. */
internal val SeriesCard.Card.category: WorkoutCategory? get() = type

internal val SeriesCard.Card.id: Int get() = seriesId

/** A series not joined yet shows its subtitle (its workouts) under the title. */
internal val SeriesCard.Default.label: UiText get() = subtitle

internal val SeriesCard.Joined.completed: Int get() = completedWorkout

internal val SeriesCard.Joined.total: Int get() = workoutCount

/** The users line, with an empty argument when the card has no users text. */
internal fun UiText.Companion.fromResource(resId: Int, arg: String?): ResourceStringWithArgs =
    fromResource(resId, arg.orEmpty())

internal fun ButtonRoundColors(backgroundColor: Color, iconTint: Color): ButtonRoundColors =
    ButtonRoundColors(backgroundColor = backgroundColor, iconColor = iconTint)

@Composable
internal fun ThemedIconButton(
    imageActivity: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonRoundSize = ButtonRoundSize.Small,
    colors: ButtonRoundColors,
) = ThemedIconButton(icon = imageActivity, onClick = onClick, modifier = modifier, size = size, colors = colors)

/** The card's type chip: the card model carries its workout category as the type, shown by its key. */
@Composable
internal fun LabelChip(text: WorkoutCategory, icon: Painter, style: TextStyle) =
    app.ui.components.LabelChip(text = text.key, icon = icon, style = style)
