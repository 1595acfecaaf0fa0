package app.quiz

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import app.R
import app.navigation.compose.LocalNavController
import app.plan.hidden.QuizQuitDestination
import app.quiz2.OnAnswerClick
import app.quiz2.OnBackClick
import app.quiz2.OnCloseClick
import app.quiz2.OnFinishClick
import app.quiz2.OnNextClick
import app.quiz2.QuizEvent
import app.quiz2.QuizState
import app.ui.snackbar.LocalSnackbarController

/**
 * The quiz screen ("quiz_screen", [QuizScreenDestination]), as the first commit's ScreenEntry wires
 * it: the view model from the graph, its effects (navigation, an error snackbar), the lifecycle's
 * ON_STOP (the progress uploaded in the background), the interrupt sheet's answer handed to the
 * view model, back as OnBackClick, then [ScreenBody].
 */
@Composable
internal fun ViewModelScreen() {
    val quizViewModel: QuizViewModel = hiltViewModel()
    val state = quizViewModel.state.collectAsState()
    val navController = LocalNavController.current
    val snackbarController = LocalSnackbarController.current
    LaunchedEffect(quizViewModel, navController) {
        // Navigation goes to the controller, error toasts to the snackbar (EventCollector).
        quizViewModel.effects.collect { effect -> EventCollector(navController, snackbarController, null).invoke(effect, null) }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val onLifecycle = EventHandlerLambda(0, quizViewModel)
        val observer = LifecycleEventObserver { _, event -> onLifecycle(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    QuizQuitDestination.instance.observeResult(navController) { result -> EventHandlerLambda(1, quizViewModel)(result) }
    BackHandler { quizViewModel.handleEvent(OnBackClick) }
    ScreenBody(state.value, quizViewModel::handleEvent)
}

/**
 * The quiz body: the top bar (question n of all, close), the question (or, once answered, whether
 * the answer was right and the explanation), then the answer options or Next / Finish.
 */
@Composable
internal fun ScreenBody(quiz: QuizState, onEvent: (QuizEvent) -> Unit) {
    val question = quiz.currentQuestion
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.quizplan_question_of, quiz.currentQuestionIndex + 1, quiz.lastQuestionIndex + 1),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.subtitle1,
            )
            TextButton(onClick = { onEvent(OnCloseClick) }) { Text(stringResource(R.string.quizplan_close)) }
        }
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = question.question, style = MaterialTheme.typography.h5)
            if (question.isAnswered) {
                Text(
                    text = stringResource(if (question.isUserAnswerCorrect) R.string.quizplan_correct else R.string.quizplan_incorrect),
                    style = MaterialTheme.typography.h6,
                )
                Text(text = question.explanation, style = MaterialTheme.typography.body1)
            }
        }
        if (quiz.loading) CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        if (!question.isAnswered) {
            for (option in question.answerOptions) {
                OutlinedButton(onClick = { onEvent(OnAnswerClick(option)) }, modifier = Modifier.fillMaxWidth()) {
                    Text(option.title)
                }
            }
        } else {
            Button(
                onClick = { onEvent(if (quiz.isLastQuestion) OnFinishClick else OnNextClick) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !quiz.loading,
            ) {
                Text(stringResource(if (quiz.isLastQuestion) R.string.quizplan_finish else R.string.quizplan_next))
            }
        }
    }
}
