/*
 * Renders a circular minutes picker: a ring whose progress fraction stands for minutes on a 0 to
 * 60 scale, with the number and a subtitle stacked in its centre. Compose state objects for the
 * animating flag, the shown minutes and the ring progress are created here and handed to the intro
 * coroutine, the change notifier, the dial drawer and the touch snapper, so all of them share the
 * same values. A drag writes the progress first and then calls the notifier, which holds the
 * caller's callbacks through rememberUpdatedState.
 */
package app.exercise4

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dialog.YogaColors
import app.exercise.ExerciseCategory
import app.theme.LocalExtendedColors
import app.theme.isLargeScreen
import app.ui.strings.UiText
import app.ui.text.appTextStyle
import app.ui6.AdaptiveTextLabel
import app.ui6.RingWithShaderImage
import kotlinx.collections.immutable.toImmutableList

@Composable
fun MinutesPicker(
    currentMinutes: Int,
    subtitle: UiText,
    practiceType: ExerciseCategory,
    modifier: Modifier = Modifier,
    isDraggable: Boolean = true,
    progressColor: Color = yogaColors().accent,
    trackColor: Color = progressColor.copy(alpha = 0.3f),
    tickColor: Color = yogaColors().outline,
    animate: Boolean = true,
    isLarge: Boolean = isLargeScreen(),
    onBack: (() -> Unit)? = null,
    onMinutesChange: (newMinutes: Int) -> Unit
) {
    // The last entry, 60, is the top of the scale, and both maxStep and the clamp below come from
    // it.
    val stepSizes = remember { listOf(7, 10, 15, 20, 30, 40, 50, 60).toImmutableList() }

    // Keyed on practiceType, so the cap is recomputed when the category changes. The when has no
    // else, so a new ExerciseCategory value must get a branch here before this compiles.
    val snapResistancePoint = remember(practiceType) {
        when (practiceType) {
            ExerciseCategory.BALANCE, ExerciseCategory.FLEXIBILITY, ExerciseCategory.STRENGTH -> 40
            ExerciseCategory.CHAIR, ExerciseCategory.WALL_PILATES, ExerciseCategory.SOFA, ExerciseCategory.SOMATIC -> 30
        }
    }

    val maxStep = remember { stepSizes.last().toFloat() }

    // Keyed on animate, so a changed parameter replaces the flag with one that holds the new
    // value.
    val isAnimating = remember(animate) { mutableStateOf(animate) }

    // While the intro animation is pending the picker starts from zero
    val animatedMinutes = remember(currentMinutes) {
        // When not animating, the shown value is capped at snapResistancePoint: 50 minutes shows
        // as 40 for STRENGTH and as 30 for CHAIR. The state is rebuilt whenever currentMinutes
        // changes.
        mutableIntStateOf(
            if (isAnimating.value) 0
            else if (currentMinutes > snapResistancePoint) snapResistancePoint
            else currentMinutes
        )
    }

    // This has no remember key, so the ratio is computed only on first composition; for example,
    // 30 minutes gives 30 / 60 = 0.5. After that it changes only through writes to the shared
    // state.
    val animatedProgress = remember {
        mutableFloatStateOf((animatedMinutes.intValue / maxStep).coerceAtMost(1f))
    }

    // Values above 60 are clamped, so 75 becomes 60. The updated-state wrapper lets the long-lived
    // effect and notifier read the latest value without being recreated.
    val clampedMinutes = rememberUpdatedState(
        if (currentMinutes > stepSizes.last()) stepSizes.last() else currentMinutes
    )
    // The notifier is remembered without keys, so it would otherwise keep the first callbacks it
    // saw; these wrappers let it call the current ones.
    val updatedOnMinutesChange = rememberUpdatedState(onMinutesChange)
    val updatedOnBack = rememberUpdatedState(onBack)

    // Restarts whenever the flag's value changes. The coroutine receives the flag itself along
    // with the minutes and progress states.
    LaunchedEffect(isAnimating.value) {
        MinuteAnimationCoroutine(
            clampedMinutes,
            maxStep,
            updatedOnBack,
            isAnimating,
            stepSizes,
            animatedMinutes,
            animatedProgress
        )
    }

    val notifyMinutesChange = remember {
        MinutesChangeNotifier(
            stepSizes,
            snapResistancePoint,
            clampedMinutes,
            updatedOnMinutesChange,
            updatedOnBack,
            maxStep,
            animatedProgress,
            isAnimating
        )
    }

    val coroutineScope = rememberCoroutineScope()

    // The dial is 360 dp square on large screens and 240 dp otherwise.
    Box(
        modifier = modifier.size(if (isLarge) 360.dp else 240.dp),
        contentAlignment = Alignment.Center
    ) {
        // Passed to drawBehind, so it draws beneath the ring. It is rebuilt only when size or
        // colours change.
        val dialDrawer = remember(isLarge, tickColor, trackColor) {
            MinuteRingDrawer(stepSizes, isLarge, animatedProgress, tickColor, trackColor)
        }

        // Not remembered, so a new listener with the current isDraggable is made on each
        // recomposition.
        val touchActionListener = MinuteSnapAction(
            isDraggable,
            coroutineScope,
            notifyMinutesChange,
            maxStep,
            animatedProgress
        )

        // Reading floatValue here ties recomposition to progress, so every write to it redraws the
        // ring.
        RingWithShaderImage(
            progress = animatedProgress.floatValue,
            strokeWidth = 16.dp,
            startAngle = 0f,
            color = progressColor,
            trackColor = trackColor,
            modifier = Modifier.fillMaxSize().drawBehind(dialDrawer),
            touchActionListener = touchActionListener,
            onProgressChange = { newProgress: Float ->
                if (isDraggable) {
                    // Stored before notifying, so anything that reads the shared progress during
                    // the call sees the new value.
                    animatedProgress.floatValue = newProgress
                    notifyMinutesChange()
                }
            },
            enabled = true
        )

        // The negative spacing pulls the subtitle 16 dp up into the number's line box.
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy((-16).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spec reads the flag at each change. While animating, numbers swap without a
            // transition; otherwise they cross-fade.
            AdaptiveTextLabel(
                targetState = animatedMinutes.intValue,
                transitionSpec = {
                    if (isAnimating.value) {
                        EnterTransition.None togetherWith ExitTransition.None
                    } else {
                        fadeIn() togetherWith fadeOut()
                    }
                },
                label = "",
                content = { minutes ->
                    Text(text = minutes.toString(), style = MaterialTheme.typography.displayLarge)
                }
            )

            Text(
                text = subtitle.asString(),
                color = yogaColors().accent,
                style = appTextStyle(MaterialTheme.typography.bodyLarge)
            )
        }
    }
}

/**
 * Demands that the theme supply YogaColors. Any other type, or none at all, throws, and that also
 * breaks MinutesPicker's default colour parameters.
 */
@Composable
private fun yogaColors(): YogaColors {
    val colors = LocalExtendedColors.current
    return colors as? YogaColors
        ?: throw IllegalStateException(
            "No instance of " + YogaColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )
}
