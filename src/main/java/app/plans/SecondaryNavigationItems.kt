/*
 * Shows the "My plan" tab from an activity-scoped PlanTabViewModel. While its result is null, a
 * centered spinner shows; a failed result shows an error message. A loaded plan becomes a lazy
 * list with a heading and one block per day, listing each workout's length.
 */
package app.plans

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.plan4.PlanStatus
import app.ui6.findActivity
import common.LoadingIndicator

/** The main screen's "My plan" tab: the days of the user's personal plan. */
object SecondaryNavigationItems {

    @Composable
    fun Content() {
        // The cast throws if the activity found from the context is not a ComponentActivity, and
        // remember keeps that lookup to the first composition.
        val context = LocalContext.current
        // Scoped to the activity, like the other tabs' view models, so the plan survives tab switches.
        val activity = remember { context.findActivity() as ComponentActivity }
        val viewModel: PlanTabViewModel = viewModel(viewModelStoreOwner = activity)
        val result by viewModel.plan.collectAsState()
        // getOrNull gives null both while loading and on failure, so the when below tests result
        // first to tell the two cases apart.
        val plan = result?.getOrNull()
        when {
            result == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator(null) }
            plan == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.plan_message_error))
            }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                item { Text(stringResource(R.string.bottom_nav_my_plan), style = MaterialTheme.typography.h5) }
                // Days are listed without keys, so each item is identified by its position in
                // plan.days.
                items(plan.days) { day ->
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(stringResource(R.string.my_plan_day, day.number), style = MaterialTheme.typography.h6)
                        // The today label is added only under the current day.
                        if (day.isCurrentDay) Text(stringResource(R.string.today))
                        day.workouts.forEach { workout ->
                            // A finished workout is marked; its length is shown in whole minutes.
                            val minutes = stringResource(R.string.hometab_course_duration, workout.duration.toMinutes().toInt())
                            // Only PlanStatus.Finished gets the check mark; toMinutes drops
                            // leftover seconds, so a 150-second workout shows 2.
                            Text(if (workout.status is PlanStatus.Finished) "$minutes ✓" else minutes)
                        }
                    }
                }
            }
        }
    }
}
