/*
 * Shows a whole-minute value over a label, above a slider from 5 to 60 minutes. The slider moves a
 * local position that the digits follow live, but the caller hears only the final value when a
 * drag ends. While a drag is on, the shared controller's isDragging flag is set, so an incoming
 * value does not overwrite the position under the finger.
 */
package app.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.PickerController
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.UiText
import planstate.PlanState

/**
 * The builder's workout length: the chosen minutes over [label], picked on a track of whole
 * minutes; [onValueChange] hears the value once a drag ends. [controller] knows while a drag is on.
 */
@Composable
fun DurationPicker(
    value: Int,
    label: UiText,
    category: PlanState.ExerciseCategory,
    modifier: Modifier,
    enabled: Boolean,
    isPremium: Boolean,
    onValueChange: (Int) -> Unit,
    controller: PickerController,
) {
    // Throws IllegalStateException when no ExtendedColors is provided above this composable.
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // Seeded once from value, because remember has no key; later values reach it only through the
    // effect below.
    val position = remember { mutableFloatStateOf(value.toFloat()) }
    LaunchedEffect(value) { if (!controller.isDragging) position.floatValue = value.toFloat() }
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = position.floatValue.toInt().toString(),
            color = colors.accentWhite,
            style = MaterialTheme.typography.h2,
        )
        Text(text = label.asString(), color = colors.accentWhite, style = MaterialTheme.typography.body2)
        // steps counts the stops between the two ends: 60 - 5 - 1 = 54, which gives 56 positions,
        // one per whole minute, so the reported value is the snapped minute cut by toInt.
        Slider(
            value = position.floatValue,
            onValueChange = {
                controller.isDragging = true
                position.floatValue = it
            },
            enabled = enabled,
            valueRange = MIN_MINUTES.toFloat()..MAX_MINUTES.toFloat(),
            steps = MAX_MINUTES - MIN_MINUTES - 1,
            onValueChangeFinished = {
                controller.isDragging = false
                onValueChange(position.floatValue.toInt())
            },
            colors = SliderDefaults.colors(thumbColor = colors.accentPrimary, activeTrackColor = colors.accentPrimary),
        )
    }
}

private const val MIN_MINUTES = 5
private const val MAX_MINUTES = 60
