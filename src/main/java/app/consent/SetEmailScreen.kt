package app.consent

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.language.ScreenContent
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui.connectivity.ConnectionBanner
import app.ui.material.LocalColorScheme
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui6.ScreenScaffold
import app.ui6.TitleBar
import app.ui6.currentAnalyticsManager
import app.ui6.currentAppEnvironment
import app.ui6.register
import app.ui6.renderItemList

object SetEmailScreen : ComposableRouteContent,
    NavRoute.ArgumentRoute("set_email") {
    @Composable
    override fun NavBackStackEntry.Content() {
        val viewModel: SignUpEmailViewModel = hiltViewModel()
        val analytics = currentAnalyticsManager()
        val appEnv = currentAppEnvironment()
        // Fails fast if the entry has no arguments bundle. A missing arg_can_close key reads as
        // false, so the screen then can't be closed.
        val canClose = checkNotNull(arguments) {
            "can close not found"
        }.getBoolean("arg_can_close")
        val context = LocalContext.current
        val navController = LocalNavController.current
        val snackbarController = LocalSnackbarController.current
        // remember keeps one banner across recompositions, so init receives the same instance that
        // is rendered here.
        val banner = remember { ConnectionBanner() }
        banner.render(
            null,
            extendedColors().backgroundMain,
            extendedColors().backgroundCard,
            extendedColors().textMain,
            extendedColors().backgroundCard
        )

        // Keyed on a constant, so init runs once when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(true) {
            viewModel.init(
                analytics = analytics,
                banner = banner,
                context = context,
                navController = navController,
                appEnv = appEnv,
                sbController = snackbarController
            )
        }

        register(
            state = viewModel.uiState.events,
            callback = { snackbarController.showMessage(it) }
        )

        // Back presses are swallowed while the screen can't be closed.
        if (!canClose) {
            BackHandler(onBack = {})
        }

        val isLoading by viewModel.uiState.isLoading.collectAsState()

        ScreenScaffold(
            loading = isLoading,
            titleRes = if (canClose) {
                // A close icon is shown only when the screen may be closed; otherwise the title
                // bar is empty.
                renderItemList(
                    message = painterResource(id = R.drawable.ic_close)
                )
            } else {
                UiText.EMPTY.TitleBar(
                    other = null
                )
            }
        ) {
            ScreenContent(
                viewModel = viewModel,
                context = context
            )
        }
    }

    override fun arguments(): List<NamedNavArgument> {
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
    // Throws if no ExtendedColors instance is provided above this composable, rather than falling
    // back to defaults.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
