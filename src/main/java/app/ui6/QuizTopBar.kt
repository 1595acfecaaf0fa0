/*
 * Renders one row with a question counter that takes the remaining width and a Close text button
 * at the end. The button does no navigation itself; it only sends OnCloseClick to the caller's
 * onEvent handler.
 */
package app.ui6

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.quiz2.OnCloseClick
import app.quiz2.QuizEvent

/** The quiz's top bar: "Question n of m" and Close, which asks in the quit dialog. */
@Composable
fun QuizTopBar(
    currentQuestionIndex: Int,
    lastQuestionIndex: Int,
    modifier: Modifier,
    onEvent: (QuizEvent) -> Unit,
) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Both indices are zero-based, so each gets one added: current index 2 with last index 9
        // shows as question 3 of 10.
        Text(
            text = stringResource(R.string.quizplan_question_of, currentQuestionIndex + 1, lastQuestionIndex + 1),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.subtitle1,
        )
        TextButton(onClick = { onEvent(OnCloseClick) }) { Text(stringResource(R.string.quizplan_close)) }
    }
}
