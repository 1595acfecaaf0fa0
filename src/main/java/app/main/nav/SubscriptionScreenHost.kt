/*
 * Hosts the launch screens in ScreenHost, starting at LaunchRoute.START, with transparent colors
 * and zero elevation. It uses the activity-scoped LaunchScreenViewModel and runs a one-time effect
 * with the launch source. The host content is built from the view model, the lifecycle owner and
 * the navigator. The theme callback always answers with the dark-theme value captured at first
 * composition.
 */
package app.main.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.launch.LaunchRoute
import app.navigation5.LaunchScreenViewModel
import app.deeplink2.LaunchSource
import app.ui.host.ScreenHost
import appupdate.isDarkTheme
import app.ui6.findActivity
import app.ui6.rememberScreenNavigator

@Composable
fun SubscriptionScreen(
    launchSource: LaunchSource
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val darkTheme = isDarkTheme()
    // Only the value from the first composition is kept
    val initialDarkTheme = remember { darkTheme }
    val navigator = rememberScreenNavigator()
    val context = LocalContext.current
    // The cast throws if the found activity is not a ComponentActivity.
    val activity = remember { context.findActivity() as ComponentActivity }
    // Scoped to the activity so the screen shares the activity's instance
    val viewModel = viewModel(
        LaunchScreenViewModel::class.java,
        activity,
        null,
        activity.defaultViewModelProviderFactory
    )
    // Because the key is Unit, the effect runs once on entering composition and does not restart
    // if launchSource changes later.
    LaunchedEffect(Unit, ScreenContentLambdaEffect(viewModel, launchSource))
    val content = ScreenHostContent(viewModel, lifecycleOwner, navigator)
    // This is remembered so every recomposition passes the same callback instance, and its
    // argument is ignored.
    val onThemeRequest = remember { { _: Any? -> initialDarkTheme } }
    ScreenHost(
        LaunchRoute.START.route(),
        null,
        null,
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
        elevation = 0.dp,
        scrimColor = Color.Transparent,
        content = content,
        onThemeRequest = onThemeRequest
    )
}
