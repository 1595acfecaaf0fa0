/*
 * Shows the end-of-course screen and wires it to its view model. The route composable collects
 * state and one-off effects, sends effects to navigation or the snackbar, and intercepts back. The
 * stateless content composable draws a CourseFinishState and turns taps into CourseFinishEvent
 * values that return through the same handleEvent. State flows down and events flow up, so the
 * content can be driven by any state and a plain callback.
 */
package app.lorlemex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.navigation.compose.LocalNavController
import app.ui.snackbar.LocalSnackbarController
import app.ui.state.ClickEvent
import app.ui.state.CourseFinishEvent
import app.ui.state.CourseFinishState
import app.ui.state.NavigateEvent
import app.ui.state.RatingEvent
import app.ui.state.ShowErrorToastEvent
import app.ui.state.ShowEvent

/**
 * The course finish screen (lorlemex_screen; its host in the first commit, app.ui6.ComposeScreenHost,
 * waits on the graph's entry point): the view model comes from the graph's map, which reads
 * [args] from the entry's arguments; its effects navigate or show an error; back leaves as Close.
 */
@Composable
fun CourseFinishScreen(args: CoursesFinishScreenArgs) {
    val vm: CourseFinishViewModel = hiltViewModel()
    val state by vm.state.collectAsState()
    val nav = LocalNavController.current
    val snackbar = LocalSnackbarController.current
    // Keyed on the view model, so effects are collected once per instance and the collection
    // restarts only if a different instance is returned.
    LaunchedEffect(vm) {
        vm.effects.collect { effect ->
            when (effect) {
                is NavigateEvent -> effect.destination.navigate(nav)
                is ShowErrorToastEvent -> snackbar.showError(effect.message)
            }
        }
    }
    // The handler is always enabled, so system back never pops this screen by itself; it only
    // sends ClickEvent to the view model.
    BackHandler(true) { vm.handleEvent(ClickEvent) }
    CourseFinishContent(state, vm::handleEvent)
}

/** The finished course's title, a rating of one to five, and Finish. */
@Composable
fun CourseFinishContent(state: CourseFinishState, onEvent: (CourseFinishEvent) -> Unit, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.course_finish_title), style = MaterialTheme.typography.headlineSmall)
            Text(state.courseTitle.asString(), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.course_finish_rate))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for (rating in 1..5) {
                    // Stars fill up to the chosen rating. With courseRating 3, ratings 1 to 3 show
                    // filled and 4 and 5 show hollow; a null rating leaves all five hollow.
                    val selected = state.courseRating != null && rating <= state.courseRating
                    // Each star sends its own number, so tapping the third star sends
                    // RatingEvent(3) whatever the current rating is.
                    Text(if (selected) "★$rating" else "☆$rating", Modifier.clickable { onEvent(RatingEvent(rating)) })
                }
            }
            // Finish sends ShowEvent, which reaches the view model as a different event from the
            // ClickEvent sent by back.
            Button({ onEvent(ShowEvent) }) { Text(stringResource(R.string.course_finish_done)) }
        }
        // The indicator is drawn last inside the Box, so it sits centred over the content, which
        // stays visible beneath it while loading.
        if (state.loading) CircularProgressIndicator()
    }
}
