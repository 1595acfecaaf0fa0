package app.screens

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.onboarding.ui.TextOptionItem
import app.ui6.ContentPanel
import onboarding4.EnergyLevel

object EnergyLevelWidgets {
    /**
     * The MEALS picker: one row per EnergyLevel, in declaration order (app.compose.MultiLambda
     * kind 3); a tap on a row hands its level to [onSelect].
     */
    @Composable
    fun EnergyLevelPicker(selected: EnergyLevel?, onSelect: (EnergyLevel) -> Unit, modifier: Modifier?) {
        ContentPanel(modifier = modifier ?: Modifier) {
            items(EnergyLevel.values()) { level ->
                TextOptionItem(
                    title = stringResource(level.titleRes),
                    selected = level == selected,
                    onSelect = { onSelect(level) },
                )
            }
        }
    }
}
