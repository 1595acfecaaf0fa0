/*
 * Turns the quiz screen's taps into QuizEvent values handed to the caller's onEvent; neither
 * composable keeps state of its own. TwoAnswerOptions sends OnAnswerClick carrying the tapped
 * option. QuestionActions sends OnFinishClick or OnNextClick, chosen by the same isLastQuestion
 * flag that picks its label.
 */
package app.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.answer.AnswerOption
import app.quiz2.OnAnswerClick
import app.quiz2.OnFinishClick
import app.quiz2.OnNextClick
import app.quiz2.QuizEvent
import app.ui.strings.UiText
import app.ui.strings.resource

/** The open question's two answers, one above the other; a tap answers with that option. */
@Composable
fun TwoAnswerOptions(
    first: AnswerOption,
    second: AnswerOption,
    modifier: Modifier,
    onEvent: (QuizEvent) -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // listOf fixes the order, so first is drawn on top; each lambda captures its own option,
        // so a tap sends the option that was tapped.
        for (option in listOf(first, second)) {
            SecondaryButton(UiText.text(option.title), { onEvent(OnAnswerClick(option)) }, Modifier.fillMaxWidth())
        }
    }
}

/** Under an answered question: Next, or Finish on the last one; disabled while saving. */
@Composable
fun QuestionActions(
    isLastQuestion: Boolean,
    loading: Boolean,
    modifier: Modifier,
    onEvent: (QuizEvent) -> Unit,
) {
    // While loading is true the button is disabled, so a further Next or Finish event cannot leave
    // it.
    PrimaryButton(
        text = UiText.resource(if (isLastQuestion) R.string.quizplan_finish else R.string.quizplan_next),
        onClick = { onEvent(if (isLastQuestion) OnFinishClick else OnNextClick) },
        modifier = modifier.fillMaxWidth().padding(16.dp),
        enabled = !loading,
    )
}
