/*
 * Defines the email_consent route and its screen. The screen reads the required Boolean
 * arg_can_close and starts a load effect. It blocks back presses when the screen cannot be closed
 * and reports the view model's errors. The screen wraps SignUpEmailContent in a scaffold whose
 * loading indicator follows the view model's loading flow. The header shows a clickable icon only
 * when closing is allowed.
 */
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
import app.ui6.rememberAnalyticsManager
import androidx.compose.ui.platform.LocalContext
import app.R
import app.ui.scaffold.ScreenScaffold
import app.ui6.ClickableIcon
import app.ui6.HeaderSection
import app.ui6.collectErrors
import kotlinx.coroutines.CoroutineScope
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui.strings.UiText

object EmailConsentDestination : NavRoute.ArgumentRoute("email_consent"),
    ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        val viewModel = hiltViewModel<SignUpEmailViewModel>()
        val analyticsManager = rememberAnalyticsManager()
        val navigationController = LocalNavController.current
        // getBoolean returns false for an absent key, so this exception fires only when the
        // arguments bundle itself is null.
        val canClose = arguments?.getBoolean("arg_can_close")
            ?: throw IllegalStateException("can close not found")
        // Keyed on Unit, the effect runs once each time this entry enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit, block = ConsentScreenLoadCoroutine(analyticsManager, viewModel, navigationController, null)
            as suspend CoroutineScope.() -> Unit)
        if (!canClose) {
            // Back presses are swallowed while the screen cannot be closed
            BackHandler {}
        }
        viewModel.state.value.collectErrors(LocalContext.current)
        // Each value emitted by the loading flow recomposes the scaffold with the new isLoading
        // value.
        val isLoading by viewModel.state.loading.collectAsState()
        ScreenScaffold(
            isLoading = isLoading,
            topBar = { when {
                canClose -> HeaderSection(UiText.EMPTY, content = { ClickableIcon(icon = painterResource(R.drawable.ic_consent)) })
                else -> HeaderSection(UiText.EMPTY, content = {})
            } },
        ) {
            SignUpEmailContent(viewModel)
        }
    }

    override fun navArguments(): List<NamedNavArgument> = listOf(
        navArgument(name = "arg_can_close") {
            // Declared as BoolType so the value passed through navigateWithArgs can be read back
            // with getBoolean in Content.
            type = NavType.BoolType
        }
    )
}
