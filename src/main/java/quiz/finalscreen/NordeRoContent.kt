/*
 * Gets its view model from Hilt and draws the title and subtitle from the collected state. The two
 * buttons become OnExplore and OnClose events. The view model answers with effects, and each
 * effect's destination navigates on the controller from LocalNavController.
 */
package quiz.finalscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.navigation.compose.LocalNavController
import app.nordero.NordeRoArgs
import app.quiz3.NordeRoEvent

/**
 * The quiz's final screen ("quiz_final_screen", [NordeRoRoute]) for [args]: the finish title and
 * text, "Explore workouts" and "Close"; its load is sent once, its navigation effects run on the
 * screen's controller.
 */
@Composable
fun NordeRoScreen(args: NordeRoArgs) {
    val viewModel: NordeRoViewModel = hiltViewModel()
    // collectAsState recomposes the screen each time the view model emits a new state.
    val state = viewModel.state.collectAsState().value
    val navController = LocalNavController.current
    // Keyed on Unit, so the load event is sent once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.handleEvent(NordeRoEvent.OnScreenLoad) }
    // Keyed on the view model and controller, so collection restarts if either changes and stops
    // when the screen leaves composition.
    LaunchedEffect(viewModel, navController) {
        viewModel.effects.collect { it.destination.navigate(navController) }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Title and subtitle come only from the state, so they stay whatever the view model last
        // emitted.
        Text(text = state.title, style = MaterialTheme.typography.h2)
        Text(text = state.subTitle, style = MaterialTheme.typography.body1)
        // The button only sends an event; any navigation arrives later as an effect.
        Button(onClick = { viewModel.handleEvent(NordeRoEvent.OnExplore) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.quizplan_explore_workouts))
        }
        TextButton(onClick = { viewModel.handleEvent(NordeRoEvent.OnClose) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.quizplan_close))
        }
    }
}
