/*
 * Supplies composable content blocks whose inputs live in caller-owned MutableState. The level
 * chooser draws fixed rows for beginner, intermediate and advanced, each with its own subtitle
 * resource. A tap stores that row's level, so recomposition highlights only the matching row.
 * Divider colours come from LocalYogaColors and fail fast unless the theme provides a YogaColors.
 * The two subtitle blocks, meant for animated visibility scopes, write every text change straight
 * back into their state, so each field shows whatever its state holds.
 */
package app.settings.plan

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.R
import app.dialog.YogaColors
import app.gender.ExperienceLevel
import app.theme.LocalYogaColors
import androidx.compose.material.Divider
import app.ui.components.LabeledTextField
import app.ui.components.SelectableTitleRow as PickerItemTitle
import app.ui.strings.ResourceString

// One selectable row per experience level, separated by indented dividers.
fun SettingsLevelContent(state: MutableState<ExperienceLevel>): @Composable ColumnScope.() -> Unit = {
    val dialogState by state

    PickerItemTitle(
        ExperienceLevel.BEGINNER.title,
        dialogState == ExperienceLevel.BEGINNER,
        remember(state) {
            {
                // Keyed only on state because each row stores a fixed level; passing a new state
                // object rebuilds the callback.
                state.value = ExperienceLevel.BEGINNER
            }
        },
        subtitle = ResourceString(R.string.plan_settings_fitness_level_chooser_beginner),
    )

    val colors = LocalYogaColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Divider(
        color = colors.strokeColor,
        startIndent = 16.dp,
    )

    PickerItemTitle(
        ExperienceLevel.INTERMEDIATE.title,
        dialogState == ExperienceLevel.INTERMEDIATE,
        remember(state) {
            {
                // Writing here replaces any earlier choice, since all three rows share one state.
                state.value = ExperienceLevel.INTERMEDIATE
            }
        },
        subtitle = ResourceString(R.string.plan_settings_fitness_level_chooser_intermediate),
    )

    val nextColors = LocalYogaColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Divider(
        color = nextColors.strokeColor,
        startIndent = 16.dp,
    )

    PickerItemTitle(
        ExperienceLevel.ADVANCED.title,
        dialogState == ExperienceLevel.ADVANCED,
        remember(state) {
            {
                // Last row, so no divider follows it; three levels get two dividers.
                state.value = ExperienceLevel.ADVANCED
            }
        },
        subtitle = ResourceString(R.string.plan_settings_fitness_level_chooser_advanced),
    )
}

// Editable subtitle field shown inside an animated visibility block.
fun SubtitleFieldContent(state: MutableState<String>): @Composable AnimatedVisibilityScope.() -> Unit = {
    val value = state.value
    LabeledTextField(
        "Subtitle",
        value,
        onValueChange = remember(state) {
            { text: String ->
                state.value = text
            }
        },
    )
}

// Editable subtitle field shown inside an animated visibility block.
fun SubtitleEditorContent(state: MutableState<String>): @Composable AnimatedVisibilityScope.() -> Unit = {
    val value = state.value
    LabeledTextField(
        "Subtitle",
        value,
        onValueChange = remember(state) {
            { text: String ->
                state.value = text
            }
        },
    )
}
