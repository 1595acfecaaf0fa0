package app.welbevio

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.compose.LocalNavController
import app.ui.snackbar.LocalSnackbarController
import course.preview.BackClick
import course.preview.CoursePreviewState
import course.preview.LoadCourse
import course.preview.LessonsError
import course.preview.NavigateAction
import course.preview.ScreenAction
import course.preview.ShowErrorToast
import androidx.activity.compose.BackHandler

/**
 * Entry composable. It resolves the view model, wires events and effects, and draws Content
 * with the current state. (The first commit's compiled form, ScreenKt.java, written as Kotlin: its
 * view model comes from the graph's map, which reads [args] from the entry's arguments.)
 */
@Composable
fun Screen(args: CoursePreviewArgs) {
    val coursePreviewViewModel: CoursePreviewViewModel = hiltViewModel()
    val stateCollectAsState = coursePreviewViewModel.state.collectAsState()
    val navController2 = LocalNavController.current
    val snackbarController = LocalSnackbarController.current
    // Events are handled with the nav controller and snackbar controller read in this
    // composition.
    LaunchedEffect(coursePreviewViewModel) {
        coursePreviewViewModel.effects.collect { screenEvent ->
            when (screenEvent) {
                is NavigateAction -> screenEvent.destination.navigate(navController2)
                is ShowErrorToast -> snackbarController.showError(screenEvent.message)
                // Any other ScreenEvent subtype ends in the throw below, so each new event type needs
                // its own branch here.
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    // The key is the constant TRUE, so a change in the args never restarts this effect.
    LaunchedEffect(true) { coursePreviewViewModel.handleEvent(LoadCourse) }
    BackHandler(true) { coursePreviewViewModel.handleEvent(BackClick) }
    // Draws the current state snapshot. UI callbacks are routed to the view model's
    // handleEvent.
    Content(stateCollectAsState.value, coursePreviewViewModel::handleEvent)
}

/**
 * Draws the course preview for the given state and forwards user events to the callback
 * dispatcher.
 */
@Composable
fun Content(coursePreviewState: CoursePreviewState, onNewEvent: (ScreenAction) -> Unit, modifier: Modifier = Modifier) {
    // A failed load (the state's error) shows the retry area in place of the lessons.
    val state = if (coursePreviewState.error != null) coursePreviewState.copy(lessons = LessonsError) else coursePreviewState
    BoxWithConstraints(modifier) {
        CoursePreviewBoxContent(state, onNewEvent)
    }
}
