/*
 * Parts of the workout quit quiz and its completion card. ScreenController uses the quiz view
 * model's analytics for close and submit, and rememberScreenController builds one controller per
 * view model. The composables draw the submit button, a text that shrinks until it fits, a wrapper
 * that records its drawing into a controller's graphics layer for capture, and the summary card of
 * a finished workout.
 */
package app.ui6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.R
import app.analytics7.VideoScreenAnalytics
import app.button.PrimaryButton
import app.onboarding4.FeedbackReason
import app.onboarding4.QuizSubmitLambda
import app.onboarding4.WorkoutViewModel
import app.ui.capture.CaptureController
import app.ui.cards.CardStyle
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import Nh.WorkoutComplete

/** The quit quiz's close and submit (workout_quit_quiz), with the quiz view model's analytics. */
class ScreenController(private val analytics: VideoScreenAnalytics) {
    // ActionDispatcher's case 9: the close event, then back.
    fun close(navController: NavController) {
        // The event is tracked before popping, so it is sent while the screen is still shown. The
        // version is always DEFAULT and the last argument is null.
        analytics.track("player_interrupt__quiz__close", mapOf("version" to "DEFAULT"), null)
        // Returns to the previous destination; the Boolean result is ignored.
        navController.popBackStack()
    }

    fun submit(reason: FeedbackReason, text: String, navController: NavController) {
        // Each submit builds a new QuizSubmitLambda bound to the analytics and the nav controller,
        // then calls it with the reason and the text.
        QuizSubmitLambda(analytics, navController).invoke(reason, text)
    }
}

@Composable
fun rememberScreenController(): ScreenController {
    // Resolves the view model from the current view model store owner, so it is shared by
    // everything under that owner.
    val quizViewModel: WorkoutViewModel = hiltViewModel()
    // Keyed on the view model, so the same controller survives recompositions and a new view model
    // gets a new controller.
    return remember(quizViewModel) { ScreenController(quizViewModel.analytics) }
}

/** The quiz's submit button. */
@Composable
fun SubmitButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    PrimaryButton(
        text = ResourceString(R.string.quit2_submit),
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(16.dp),
        enabled = enabled,
    )
}

/** One line of text that shrinks its font until it fits the width. */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    style: TextStyle = TextStyle.Default,
) {
    // Starts at the style's size and steps down by a tenth while the text overflows.
    var scale by remember(text) { mutableStateOf(1f) }
    // Each overflowing layout multiplies scale by 0.9, which starts another layout. It stops once
    // the text fits or scale is 0.3 or less: after 11 steps scale is about 0.314, and one more
    // step brings it to about 0.282. Only sp sizes are scaled, and scale returns to 1 when the
    // text changes.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Clip,
        style = if (style.fontSize.isSp) style.copy(fontSize = style.fontSize * scale) else style,
        onTextLayout = { result -> if ((result.hasVisualOverflow) && scale > 0.3f) scale *= 0.9f },
    )
}

/** Draws [content] and records it into the controller's layer, so it can be captured as an image. */
@Composable
fun Capturable(
    controller: CaptureController,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The layer belongs to the controller, so the controller can read the last recorded drawing
    // after this composable draws.
    Box(
        modifier = modifier.drawWithContent {
            // Each draw pass records the content into the layer again, so the layer follows the
            // content as it changes.
            controller.graphicsLayer.record { this@drawWithContent.drawContent() }
            // The layer is then drawn to the screen, so what is shown is exactly what the layer
            // holds.
            drawLayer(controller.graphicsLayer)
        },
    ) { content() }
}

/** The shareable summary card of a completed workout: its title and the workout's figures. */
@Composable
fun WorkoutSummaryCard(
    style: CardStyle,
    title: UiText,
    workoutComplete: WorkoutComplete,
    modifier: Modifier = Modifier,
) {
    // The card's colours come from style: background fills a 24dp rounded shape, and content
    // colours the title.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(style.background, RoundedCornerShape(24.dp))
            .padding(16.dp),
    ) {
        // Progress bars above the title and the stats panel below the figures frame the card's
        // contents.
        ProgressBars()
        Text(text = title.resolve(), color = style.content, style = MaterialTheme.typography.titleLarge)
        // The three labelled figures split the row's width equally through weight(1f) each.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            LabeledValueRow(
                label = ResourceString(R.string.quit2_card_duration),
                value = workoutComplete.workoutDuration.toMinutes().toString(),
                modifier = Modifier.weight(1f),
            )
            LabeledValueRow(
                label = ResourceString(R.string.quit2_card_exercises),
                value = workoutComplete.exercisesAmount.toString(),
                modifier = Modifier.weight(1f),
            )
            LabeledValueRow(
                label = ResourceString(R.string.quit2_card_calories),
                value = workoutComplete.calories.toString(),
                modifier = Modifier.weight(1f),
            )
        }
        StatsPanel()
    }
}
