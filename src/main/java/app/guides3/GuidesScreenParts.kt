/*
 * Supplies the guides offer's Continue action as a thin wrapper over the shared onboarding footer
 * button, with the guides label and full width.
 */
package app.guides3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import components.OnboardingFooterButton

/** guides: the guides offer's Continue, the onboarding footer button. */
@Composable
internal fun ContinueButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxWidth is appended after the caller's modifier, so any width the caller set earlier in
    // its chain takes precedence over it.
    OnboardingFooterButton(text = stringResource(R.string.guides_continue), modifier = modifier.fillMaxWidth(), onClick = onClick)
}
