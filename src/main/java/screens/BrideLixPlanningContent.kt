/*
 * Lays out the planning screen from BrideLixPlanningState and reports taps through onNewEvent. A
 * day tap becomes OnDayClick. The time button and the Set reminder button go through
 * OnNewEventAction with kinds 1 and 2.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.button.PrimaryButton
import app.dates.BrideLixPlanningEvent
import app.dates.BrideLixPlanningState
import app.dates.OnDayClick
import app.theme.ExtendedMaterialTheme
import app.ui.strings.UiText
import java.time.format.DateTimeFormatter
import planning2.OnNewEventAction

/**
 * The first-workout planning screen's content: the days to choose from (the chosen one marked), the
 * reminder's time, which opens the time picker, and Set reminder.
 */
@Composable
fun BrideLixPlanningContent(state: BrideLixPlanningState, onNewEvent: (BrideLixPlanningEvent) -> Unit, modifier: Modifier) {
    Column(modifier.padding(horizontal = 16.dp)) {
        Text(UiText.resource(R.string.first_workout_planning_title).resolve(), color = ExtendedMaterialTheme.colors.textPrimary,
            style = MaterialTheme.typography.h5)
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one button per offered day. The day equal to selectedDay gets a leading
            // bullet, so a title "X" shows as "• X".
            for (day in state.days) {
                val title = day.dayTitle.resolve()
                TextButton(onClick = { onNewEvent(OnDayClick(day)) }) {
                    Text(if (day == state.selectedDay) "• $title" else title)
                }
            }
        }
        // remember keyed on onNewEvent keeps the same click object across recompositions until the
        // callback changes.
        TextButton(onClick = remember(onNewEvent) { OnNewEventAction(onNewEvent, 1) }) {
            // HH:mm is the 24-hour format, so 7:05 pm shows as 19:05.
            Text(state.activeTime.format(DateTimeFormatter.ofPattern("HH:mm")))
        }
        // weight(1f) takes the column's leftover height, pushing Set reminder to the bottom.
        Spacer(Modifier.weight(1f))
        // Disabled while the state is loading as well as when isSetReminderEnabled is false, so no
        // tap is sent in either case.
        PrimaryButton(UiText.resource(R.string.first_workout_planning_set_reminder), remember(onNewEvent) { OnNewEventAction(onNewEvent, 2) },
            Modifier.fillMaxWidth().padding(bottom = 24.dp), enabled = state.isSetReminderEnabled && !state.loading)
    }
}
