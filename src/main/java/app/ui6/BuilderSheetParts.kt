package app.ui6

import app.R
import app.navigation.WorkoutStyle
import app.training.Difficulty
import app.training.TrainingFocus
import app.ui.strings.UiText
import java.time.Duration
import planstate.PlanState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/*
 * What the builder's option sheets read of their values (wbsheets): the difficulty's picture and the
 * practice type's picture, text and the settings it stands for (SelectionScreens, SessionDurationUpdater).
 */

/** The picture of [difficulty] on the difficulty sheet: one to three bars. */
fun difficultyIcon(difficulty: Difficulty): Int = when (difficulty) {
    Difficulty.EASY -> R.drawable.ic_experience_level_1
    Difficulty.MEDIUM -> R.drawable.ic_experience_level_2
    Difficulty.HARD -> R.drawable.ic_experience_level_3
}

/** The style a practice type stands for: classic yoga for the three focuses. */
val PlanState.ExerciseCategory.yogaType: WorkoutStyle
    get() = when (this) {
        PlanState.ExerciseCategory.BALANCE, PlanState.ExerciseCategory.FLEXIBILITY, PlanState.ExerciseCategory.STRENGTH -> WorkoutStyle.CLASSIC
        PlanState.ExerciseCategory.CHAIR -> WorkoutStyle.CHAIR_YOGA
        PlanState.ExerciseCategory.WALL_PILATES -> WorkoutStyle.WALL_PILATES
        PlanState.ExerciseCategory.SOFA -> WorkoutStyle.SOFA_YOGA
        PlanState.ExerciseCategory.SOMATIC -> WorkoutStyle.SOMATIC_YOGA
    }

/** The focus a classic practice type stands for; null for the styles (they keep the focus set before). */
val PlanState.ExerciseCategory.focus: TrainingFocus?
    get() = when (this) {
        PlanState.ExerciseCategory.BALANCE -> TrainingFocus.BALANCE
        PlanState.ExerciseCategory.FLEXIBILITY -> TrainingFocus.FLEXIBILITY
        PlanState.ExerciseCategory.STRENGTH -> TrainingFocus.STRENGTH
        else -> null
    }

/** The longest workout of a practice type: the duration picker's end (60 minutes) for every type. */
val PlanState.ExerciseCategory.maxDuration: Duration
    get() = Duration.ofMinutes(60)

/** The practice type's picture on the sheet. */
val PlanState.ExerciseCategory.iconRes: Int
    get() = when (this) {
        PlanState.ExerciseCategory.BALANCE, PlanState.ExerciseCategory.FLEXIBILITY, PlanState.ExerciseCategory.STRENGTH -> R.drawable.ic_yoga_classic
        PlanState.ExerciseCategory.CHAIR -> R.drawable.ic_yoga_chair
        PlanState.ExerciseCategory.SOFA -> R.drawable.ic_lazy_yoga
        PlanState.ExerciseCategory.WALL_PILATES, PlanState.ExerciseCategory.SOMATIC -> R.drawable.ic_yoga_classic
    }

/** The line under a style's name: the style's longer title; none for the classic focuses. */
val PlanState.ExerciseCategory.message: UiText?
    get() = if (focus != null) null else UiText.resource(yogaType.titleResExt)

/**
 * An option of the savasana sheet that shows [minutes] as its picture (SessionTimeLabel's number) beside
 * [title], on the card colours of [ButtonContent]; a tap tells [onClick].
 */
@androidx.compose.runtime.Composable
fun TimeSelectableItem(minutes: Int, title: UiText, selected: Boolean, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) {
    val colors = app.theme.LocalExtendedColors.current as? app.theme.ExtendedColors
        ?: throw IllegalStateException("No instance of ${app.theme.ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    androidx.compose.foundation.layout.Row(
        modifier
            .background(if (selected) colors.backgroundCardSelected else colors.backgroundCard, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
    ) {
        androidx.compose.material.Text(minutes.toString(), color = colors.textMain, style = androidx.compose.material.MaterialTheme.typography.h2)
        androidx.compose.material.Text(title.resolve(), color = colors.textMain, style = androidx.compose.material.MaterialTheme.typography.body1)
    }
}
