package app.quiz

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.compose.ScreenCallbacks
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
 * The quiz body, as the first commit's ScreenEntry.ScreenBody and ScreenContent draw it: the state
 * in AnimatedContent (a slide between open questions, none once answered; keyed by whether the
 * question is answered) whose content is [quizAnimatedContent], its picture two thirds of the
 * screen's height, and a progress indicator over it while loading.
 */
@Composable
internal fun ScreenBody(quiz: QuizState, onEvent: (QuizEvent) -> Unit) {
    val context = LocalContext.current
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    // Two thirds of the screen height: for a 780 dp screen, 520.
    val maxHeight = remember(screenHeight) { (screenHeight / 3 * 2).dp }
    val transitionSpec = remember { ScreenCallbacks(4) }
    val contentKey = remember { ScreenCallbacks(5) }
    Box(modifier = Modifier.fillMaxSize()) {
        @Suppress("UNCHECKED_CAST")
        AnimatedContent(
            targetState = quiz,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = transitionSpec as AnimatedContentTransitionScope<QuizState>.() -> ContentTransform,
            label = "",
            contentKey = contentKey,
            content = quizAnimatedContent(onEvent, maxHeight, context),
        )
        if (quiz.loading) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
