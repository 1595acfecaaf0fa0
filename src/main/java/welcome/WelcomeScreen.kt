/*
 * Draws a stateless welcome layout as a column holding a full-width primary button, a 10dp gap,
 * and a full-width login chip. The button shows an indeterminate spinner while showProgress is
 * true and the plan label otherwise, and it calls onGetStarted either way. The chip calls onLogin.
 * The caller's modifier applies only to the outer Column.
 */
package welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.Chip
import app.button.ContentButton
import app.progress.ProgressState
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.strings.UiText

@Composable
fun WelcomeScreen(
    showProgress: Boolean,
    onGetStarted: () -> Unit,
    onLogin: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Main body content
        ContentButton(
            content = if (showProgress) {
                // The button stays enabled while the spinner shows, so taps during progress still
                // reach onGetStarted.
                ProgressState.IndeterminateProgress()
            } else {
                ProgressState.Text(text = stringResource(R.string.write_your_plan))
            },
            onClick = onGetStarted,
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
        )
        Spacer(Modifier.height(10.dp))
        Chip(
            UiText.resource(R.string.already_have_an_account),
            onClick = onLogin,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
