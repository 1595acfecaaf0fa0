/*
 * Picks which group of plan setting rows to draw from an integer selector and sends every tap back
 * to the caller as an action. Selector 2 either nests the selector 1 rows and the detail rows in
 * two settings columns, or shows a caption, depending on its Boolean argument. Any other selector
 * falls through to the full section list. The extendedColors helper is also used by
 * DetailSettingContent and needs a theme that provides LocalExtendedColors.
 */
package app.plan.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.common.getPlanTitleRes
import app.plan.state.ObmeTiaAction
import app.plan5.ObmeTiaState
import app.ui.components.SettingsColumn
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors

/**
 * Draws one part of the plan settings screen; [content] selects the part and
 * [argument] is the scope or value the part is shown with.
 */
@Composable
fun SettingsSectionContent(
    argument: Any,
    state: ObmeTiaState,
    onAction: (ObmeTiaAction) -> Unit,
    content: Int
) {
    when (content) {
        0 -> {
            OptionRow(
                label = ResourceString(R.string.settings_days_per_week),
                value = state.daysPerWeek.title,
                onClick = { onAction(ObmeTiaAction.ChangeDaysPerWeek) },
                info = null
            )
            Divider(color = extendedColors().divider, startIndent = 16.dp)
            // Zone titles are turned into plain strings on every composition. remember is keyed on
            // the resulting list, so the joined text is rebuilt only when the titles change; for
            // example, titles Back and Knees give "Back, Knees".
            val zoneTitles = state.problemZones.map { ResourceString(it.titleRes).asString() }
            val label = ResourceString(R.string.settings_problem_zones)
            val zonesText = remember(zoneTitles) { UiText.of(zoneTitles.joinToString(", ")) }
            OptionRow(
                label = label,
                value = zonesText,
                onClick = { onAction(ObmeTiaAction.EditProblemZones) },
                info = null
            )
        }
        // This branch ignores argument, which lets selector 2 reuse it with any scope.
        1 -> {
            OptionRow(
                label = ResourceString(R.string.settings_program),
                value = ResourceString(state.fitnessLevel.getPlanTitleRes()),
                onClick = { onAction(ObmeTiaAction.ChangeFitnessLevel) },
                info = null
            )
        }
        2 -> {
            // For selector 2 the argument must be a Boolean; any other type makes this cast throw
            // a ClassCastException.
            if (argument as Boolean) {
                Column {
                    // Recursing with selector 1 draws only the program row. The column scope
                    // passed as argument is not read there.
                    SettingsColumn { SettingsSectionContent(this, state, onAction, 1) }
                    // The 12 dp spacer separates the two settings columns.
                    Spacer(Modifier.height(12.dp))
                    SettingsColumn { DetailSettingContent(state, onAction) }
                }
            } else {
                Text(
                    text = stringResource(R.string.settings_no_savasana),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = extendedColors().secondaryText,
                    style = MaterialTheme.typography.caption
                )
            }
        }
        else -> {
            // Any selector other than 0, 1 or 2, such as 3 or -1, hands off to ObmeTiaSections
            // with null as its third argument.
            ObmeTiaSections(state, onAction, null)
        }
    }
}

/** Reads the extended colors, failing when no theme provides them. */
@Composable
internal fun extendedColors(): ExtendedColors =
    LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
