package app.ui.controls

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A switch that only shows [checked]: the row around it takes the tap (no change callback of its own). */
@Composable
fun ToggleSwitch(checked: Boolean, enabled: Boolean, modifier: Modifier = Modifier) {
    Switch(checked = checked, onCheckedChange = null, modifier = modifier, enabled = enabled)
}
