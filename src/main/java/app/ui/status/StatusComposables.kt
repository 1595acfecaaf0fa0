package app.ui.status

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import coil.compose.AsyncImage

/**
 * The pieces of the workout status card that WorkoutContent, AnimatedContentTransition and
 * AnimatedWorkoutContent place: the slot's placeholder, the filled panel, the state dot on its
 * left, the row with the workout's figures and the list of its titles and exercises.
 */
object StatusComposables {

    /** The slot while no workout data is there: a skeleton block of the card's height. */
    @Composable
    fun Placeholder(modifier: Modifier) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colors().skeletonMain)
        )
    }

    /** The filled card: the state dot constrained left of the figures (WorkoutContent). */
    @Composable
    fun ModalPanel(
        state: WorkoutState.Filled,
        canInteract: Boolean,
        isInProgress: Boolean,
        onItemClick: (Int) -> Unit,
        modifier: Modifier
    ) {
        ConstraintLayout(modifier = modifier.fillMaxWidth()) {
            // The layout keeps its own helper hash, so WorkoutContent's change callback has nothing to add.
            WorkoutContent(this, {}, state, isInProgress, canInteract, onItemClick)()
        }
    }

    /** The dot for [state]: a check once completed, the accent while in progress, else an outline. */
    @Composable
    fun StatusIndicator(
        state: WorkoutState.Filled.ProgressState,
        isFirst: Boolean,
        isInProgress: Boolean,
        modifier: Modifier
    ) {
        val colors = colors()
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The first workout has no line leading into it.
            if (!isFirst) {
                Box(Modifier.size(width = 1.dp, height = 8.dp).background(colors.strokeColor))
            }
            val dot = Modifier.padding(end = 12.dp).size(24.dp).clip(CircleShape)
            when (state) {
                WorkoutState.Filled.ProgressState.COMPLETED -> Box(
                    modifier = dot.border(1.dp, colors.textCaption, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(painterResource(R.drawable.ic_checkmark), null, tint = colors.textCaption)
                }
                WorkoutState.Filled.ProgressState.IN_PROGRESS -> Box(
                    modifier = dot.background(if (isInProgress) colors.accentPrimary else colors.inactive)
                )
                WorkoutState.Filled.ProgressState.DEFAULT -> Box(
                    modifier = dot.border(1.dp, colors.strokeColor, CircleShape)
                )
            }
        }
    }

    /** Duration, calories and exercise count of the workout; a click reports its number. */
    @Composable
    fun ProgressRow(
        state: WorkoutState.Filled,
        canInteract: Boolean,
        onItemClick: (Int) -> Unit,
        modifier: Modifier?
    ) {
        val colors = colors()
        Row(
            modifier = (modifier ?: Modifier)
                .fillMaxWidth()
                .clickable(enabled = canInteract) { onItemClick(state.workoutNumber) }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            listOf(state.duration, state.kcal, state.exerciseCount).forEach {
                Text(text = it.asString(), color = colors.textMain, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /** The workout's titles and exercises (ConditionalComposable's call, with canInteract as [enabled]). */
    @Composable
    fun ExtendedInfoList(state: WorkoutState.Filled, canInteract: Boolean) {
        AnimatedItemList(state.extendedInfo, null, canInteract)
    }

    /** The entries slide in while [enabled] holds and out when it drops. */
    @Composable
    fun AnimatedItemList(items: List<WorkoutState.Filled.ExtendedInfo>, modifier: Modifier? = null, enabled: Boolean) {
        AnimatedVisibility(visible = enabled, modifier = modifier ?: Modifier) {
            with(AnimatedWorkoutContent(items)) { invoke() }
        }
    }

    @Composable
    internal fun colors(): ExtendedColors =
        LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
}

/** One entry of the extended info: a section title (with its loop count) or an exercise. */
@Composable
fun StatusItem(info: WorkoutState.Filled.ExtendedInfo) {
    val colors = StatusComposables.colors()
    when (info) {
        is WorkoutState.Filled.ExtendedInfo.Title -> Text(
            text = if (info.loopCount > 1) "${info.title.asString()} x${info.loopCount}" else info.title.asString(),
            color = colors.textMain,
            style = MaterialTheme.typography.titleSmall
        )
        is WorkoutState.Filled.ExtendedInfo.Exercise -> Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = info.preview,
                contentDescription = null,
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp))
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = info.name.asString(), color = colors.textMain, style = MaterialTheme.typography.bodyMedium)
                Text(text = info.duration.asString(), color = colors.textCaption, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
