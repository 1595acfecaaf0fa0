/*
 * Draws the quiz quit sheet as a padded, full-width column. It holds a centred title and message,
 * then a filled continue button and an outlined quit button, with 12 dp between items. Neither
 * button takes a callback parameter. Each hands its click straight to a NavigateAction built from
 * the current navigation controller, so the choice travels back through navigation.
 */
package app.ui6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.navigation.compose.LocalNavController
import app.plan.hidden.NavigateAction

/**
 * The quiz's interrupt sheet (app.plan.hidden.QuizQuitDestination, "quiz_quit_dialog"): continue or
 * quit. Either answer goes back to the quiz screen as the destination's result (NavigateAction: OnContinueClick,
 * OnQuizQuitClick), which the quiz's view model handles, and closes the sheet.
 */
@Composable
fun QuizQuitDialog() {
    // The controller comes from the composition local rather than a parameter, so both actions are
    // bound to whichever controller hosts the sheet.
    val navController = LocalNavController.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.quiz_quit_title),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            text = stringResource(R.string.quiz_quit_message),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        // A NavigateAction is built on each recomposition and used directly as the click handler.
        // The two buttons differ only in the number passed: 0 here and 2 for quit.
        Button(
            onClick = NavigateAction(navController, 0),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.quiz_quit_continue))
        }
        OutlinedButton(
            onClick = NavigateAction(navController, 2),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.quiz_quit_quit))
        }
    }
}
