package app.guides3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.R
import app.error.ErrorState
import app.ui.snackbar.SnackbarController
import app.ui.strings.UiText
import components.OnboardingFooterButton
import guides.state.NavigateToDestination
import guides.state.PlaybackViewModel
import guides.state.ShowErrorToast

/** guides: the guides offer's Continue, the onboarding footer button. */
@Composable
internal fun ContinueButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    OnboardingFooterButton(text = stringResource(R.string.guides_continue), modifier = modifier.fillMaxWidth(), onClick = onClick)
}

/** guides: what an effect of [PaywallViewModel] does: the navigation it carries, or the error in the snackbar. */
internal fun handleGuidesEffect(effect: PlaybackViewModel, navController: NavController, snackbar: SnackbarController) {
    when (effect) {
        is NavigateToDestination -> effect.destination.navigate(navController)
        is ShowErrorToast -> snackbar.showError(UiText.text(effect.appError.message()))
    }
}

private fun ErrorState.message(): String = cause.message ?: cause.toString()
