package app.consent

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import analytics.rememberAnalyticsManager
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui.strings.UiText
import app.ui6.DefaultIcon
import app.ui6.QuestionUi
import app.ui6.TitleText
import app.ui6.UiStateEffect

object EmailConsentDestination : NavRoute.ArgumentRoute("email_consent"),
    ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        val viewModel = hiltViewModel<SignUpEmailViewModel>()
        val analyticsManager = rememberAnalyticsManager()
        val navigationController = LocalNavController.current
        // Throws only when the arguments bundle is absent; Bundle.getBoolean returns false for a
        // missing key.
        val canClose = arguments?.getBoolean("arg_can_close")
            ?: throw IllegalStateException("can close not found")
        // Keyed on Unit, so the load coroutine starts once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            consentScreenLoadCoroutine(analyticsManager, viewModel, navigationController)
        }
        if (!canClose) {
            // Back presses are swallowed while the screen cannot be closed
            BackHandler {}
        }
        UiStateEffect(viewModel.state.value)
        val isLoading by viewModel.state.loading.collectAsState()
        QuestionUi(
            isLoading = isLoading,
            exitButtonText = when {
                // Only a closable screen shows the exit icon; otherwise an empty title fills that
                // slot.
                canClose -> DefaultIcon(painter = painterResource(R.drawable.ic_consent))
                else -> TitleText(UiText.EMPTY, null)
            },
        ) {
            SignUpEmailContent(viewModel)
        }
    }

    /**
     * Declares arg_can_close as a Boolean argument so that Content can read it from the bundle.
     */
    override fun getDeepLinks(): List<NamedNavArgument> = listOf(
        navArgument(name = "arg_can_close") {
            type = NavType.BoolType
        }
    )
}
