/*
 * Draws the yoga level picker and sends every tap through onNewEvent: a level as OnCheckYogaLevel
 * and Save as YogaLevelNavigables.Save. The marked level and the Save button's state come only
 * from YogaLevelState, so a tap changes nothing on screen until a new state arrives.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.base.OnCheckYogaLevel
import app.base.YogaLevelNavigables
import app.base.YogaLevelState
import app.gender.ExperienceLevel

/**
 * The yoga level screen's body: one row per level, the checked one marked ([OnCheckYogaLevel]),
 * and Save ([YogaLevelNavigables.Save]), enabled as the state says.
 */
@Composable
fun YogaLevelContent(state: YogaLevelState, onNewEvent: (Any?) -> Unit, modifier: Modifier? = null) {
    // A null modifier falls back to a plain Modifier, so callers may leave it out.
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
        Text(text = stringResource(R.string.plan2_settings_level), style = MaterialTheme.typography.h2)
        // Rows follow ExperienceLevel's declaration order, so a new entry gets a row here without
        // other changes.
        for (level in ExperienceLevel.entries) {
            // The whole row is clickable, as well as the radio button itself, and both send the
            // same event.
            Row(
                Modifier.fillMaxWidth().clickable { onNewEvent(OnCheckYogaLevel(level)) }.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A level is marked only when it equals the state's checkedLevel.
                RadioButton(selected = level == state.checkedLevel, onClick = { onNewEvent(OnCheckYogaLevel(level)) })
                Text(text = level.title.resolve(), style = MaterialTheme.typography.body1)
            }
        }
        // Disabled while loading as well as when buttonEnabled is false.
        Button(onClick = { onNewEvent(YogaLevelNavigables.Save) }, enabled = state.buttonEnabled && !state.loading) {
            Text(text = stringResource(R.string.settings_save))
        }
    }
}
