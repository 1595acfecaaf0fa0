/*
 * Defines the navigation route for the email sign-up screen, driven by a boolean "arg_can_close"
 * argument that decides whether a close icon shows and whether back presses are blocked. On entry
 * it draws a connection banner, starts a one-time load coroutine that gets the view model, banner
 * and navigation and snackbar handles, and shows each view model event as a snackbar error. Its
 * content sits in a scaffold that follows the view model's loading flag.
 */
package app.consent

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui.connectivity.ConnectionBanner
import androidx.compose.material.LocalContentColor as LocalColorScheme
import app.R
import app.ui.strings.ErrorString
import kotlinx.coroutines.CoroutineScope
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.scaffold.ScreenScaffold
import app.ui6.ClickableIcon
import app.ui6.HeaderSection
import app.ui6.rememberAnalyticsManager

object SetEmailScreen : ComposableRouteContent,
    NavRoute.ArgumentRoute("set_email") {
    @Composable
    override fun NavBackStackEntry.Content() {
        val viewModel: SignUpEmailViewModel = hiltViewModel()
        val analytics = rememberAnalyticsManager()
        val appEnv = rememberAppEnvironment()
        // checkNotNull throws IllegalStateException when the entry has no arguments bundle at all,
        // while Bundle.getBoolean returns false for a missing key, so an absent flag makes the
        // screen non-closable.
        val canClose = checkNotNull(arguments) {
            "can close not found"
        }.getBoolean("arg_can_close")
        val context = LocalContext.current
        val navController = LocalNavController.current
        val snackbarController = LocalSnackbarController.current
        // remember keeps one banner across recompositions, so the drawn banner and the one handed
        // to the load coroutine are the same instance.
        val banner = remember { ConnectionBanner() }
        banner.Content(
            Modifier,
            extendedColors().backgroundMain,
            extendedColors().backgroundCard,
            extendedColors().textMain,
            extendedColors().backgroundCard
        )

        // The constant key true means the effect starts once when the screen enters composition
        // and is not restarted by recomposition; it is cancelled when the screen leaves.
        LaunchedEffect(true, block = EmailScreenLoadCoroutine(
                analytics,
                banner,
                context,
                viewModel,
                navController,
                snackbarController,
                appEnv,
                null
            ) as suspend CoroutineScope.() -> Unit)

        register(
            state = viewModel.uiState.events,
            callback = { snackbarController.showError(ErrorString(it)) }
        )

        // Back presses are swallowed while the screen can't be closed.
        if (!canClose) {
            BackHandler(onBack = {})
        }

        // Collecting the loading flow as state recomposes the scaffold each time the flag changes.
        val isLoading by viewModel.uiState.isLoading.collectAsState()

        ScreenScaffold(
            isLoading = isLoading,
            topBar = { if (canClose) {
                HeaderSection(UiText.EMPTY,
                    content = { ClickableIcon(icon = painterResource(id = R.drawable.ic_close)) }
                )
            } else {
                HeaderSection(UiText.EMPTY,
                    content = {}
                )
            } }
        ) {
            ScreenContent(
                viewModel = viewModel,
                context = context
            )
        }
    }

    /**
     * Declares "arg_can_close" as a boolean argument so the navigation library parses it into the
     * bundle read in Content.
     */
    override fun navArguments(): List<NamedNavArgument> {
        return listOf(
            navArgument(name = "arg_can_close") {
                type = NavType.BoolType
            }
        )
    }
}

@Composable
@ReadOnlyComposable
private inline fun extendedColors(): ExtendedColors {
    LocalColorScheme.current
    // The safe cast makes both a missing provider and a value of another type end in the same
    // IllegalStateException.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
