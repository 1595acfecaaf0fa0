package app.quizstart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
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
import app.quiz.DoLater
import app.quiz.LoadQuizStart
import app.quiz.StartQuiz
import quiz.QuizStartState
import quiz.ReminderListener

/**
 * The quiz start screen ("quiz_start_screen", [SummaryRoute]) for [args]: its view model from the
 * graph, the screen's load sent once (StartupEmitter), its navigation effects run on the screen's
 * controller (EventCollector), then [Content].
 */
@Composable
internal fun AppScreen(args: QuizStartArgs) {
    val viewModel: QuizStartViewModel = hiltViewModel()
    val state = viewModel.state.collectAsState()
    val navController = LocalNavController.current
    // Keyed on Unit, so the load is sent once per entry into composition.
    LaunchedEffect(Unit, block = StartupEmitter(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    LaunchedEffect(viewModel, navController) {
        viewModel.effects.collect { EventCollector(navController, null).invoke(it, null) }
    }
    Content(state.value, viewModel::handleEvent)
}

/** The quiz's title, the start description's title and text, then "Start quiz" and "Do it later". */
@Composable
internal fun Content(state: QuizStartState, onEvent: (ReminderListener) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(text = state.quizTitle, style = MaterialTheme.typography.h2)
        Text(text = state.quizStartDescription.title, style = MaterialTheme.typography.h5)
        Text(text = state.quizStartDescription.description, style = MaterialTheme.typography.body1)
        if (state.loading) CircularProgressIndicator()
        Button(onClick = { onEvent(StartQuiz) }, modifier = Modifier.fillMaxWidth(), enabled = !state.loading) {
            Text(stringResource(R.string.quizplan_start_quiz))
        }
        TextButton(onClick = { onEvent(DoLater) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.quizplan_do_later))
        }
    }
}
