/*
 * Returns the composable body that AnimatedContent shows for each QuizState, driven by the current
 * question's answered flag. Before an answer it shows the initial image, the question text and two
 * answer options. After an answer it shows the correct or incorrect image, an explanation and the
 * question actions. Each element gets its own animateEnterExit, so unanswered content leaves and
 * answered content arrives when the target state changes.
 */
package app.quiz

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.QuestionActions
import app.button.TwoAnswerOptions
import app.effects.contentShadows
import app.quiz2.QuizState
import app.ui.insets.bottomBarHeight
import app.ui6.QuestionExplanation
import app.ui6.QuestionText
import app.ui6.QuizTopBar
import coil.compose.AsyncImage
import coil.request.ImageRequest

fun quizAnimatedContent(
    navigator: ComposeDispatchLambda,
    padding: Dp,
    context: Context,
): @Composable AnimatedContentScope.(QuizState) -> Unit = { quiz ->
    val isAnswered = quiz.currentQuestion.isAnswered
    val questionExit = if (!isAnswered) {
        slideOutVertically { -it }
    } else {
        ExitTransition.None
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            val qstn = quiz.currentQuestion
            // The image fades in over 700 ms only into the answered state and fades out only from
            // the unanswered state. The other directions switch instantly.
            val imageEnter = if (qstn.isAnswered) fadeIn(tween(700)) else EnterTransition.None
            val imageExit = if (!isAnswered) fadeOut(tween(700)) else ExitTransition.None
            // The padding parameter sets the image height.
            val imageModifier = Modifier
                .contentShadows(alpha = 0.3f)
                .height(padding)
                .animateEnterExit(imageEnter, imageExit)

            val isAnswerCorrect = qstn.isUserAnswerCorrect
            val preview = qstn.preview
            // Before answering the question image is shown, afterwards the correct or incorrect one
            val request = ImageRequest.Builder(context)
                .data(
                    if (!isAnswered) {
                        preview.initial.url
                    } else if (isAnswerCorrect) {
                        preview.correct.url
                    } else {
                        preview.incorrect.url
                    },
                )
                .placeholder(2131231493)
                .build()
            AsyncImage(
                model = request,
                contentDescription = preview.initial.description,
                modifier = imageModifier,
                contentScale = ContentScale.Crop,
            )

            Spacer(modifier = Modifier.height(24.dp))

            if (!isAnswered) {
                QuestionText(
                    qstn.text,
                    Modifier.fillMaxWidth().animateEnterExit(EnterTransition.None, questionExit),
                )
            } else {
                // slideInVertically { it } starts the explanation one full height below its place,
                // for example 200 px down for a 200 px element.
                QuestionExplanation(
                    qstn.explanation,
                    Modifier.fillMaxWidth().animateEnterExit(slideInVertically { it }, ExitTransition.None),
                    isAnswerCorrect,
                )
            }

            // This spacer, the height of the bottom bar, lets the end of the scrolled content
            // clear the bottom-aligned options or actions drawn over the column.
            Box(modifier = Modifier.height(bottomBarHeight()))
        }

        if (!isAnswered) {
            // Reads elements 0 and 1, so the list must hold at least two options: first() throws
            // on an empty list and [1] fails with only one.
            val answerOptions = quiz.currentQuestion.answerOptions
            TwoAnswerOptions(
                answerOptions.first(),
                answerOptions[1],
                Modifier.align(Alignment.BottomCenter).animateEnterExit(EnterTransition.None, questionExit),
                navigator,
            )
        } else {
            QuestionActions(
                quiz.isLastQuestion,
                quiz.loading,
                Modifier.align(Alignment.BottomCenter).animateEnterExit(slideInVertically { it }, ExitTransition.None),
                navigator,
            )
        }

        // Drawn last in the Box, so it sits above the scrolling column. It has no enter or exit
        // animation, so it stays in place during transitions.
        QuizTopBar(
            quiz.currentQuestionIndex,
            quiz.lastQuestionIndex,
            Modifier.align(Alignment.TopCenter),
            navigator,
        )
    }
}
