package appupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.deeplink2.LaunchSource.AppLaunch
import app.deeplink2.LaunchSource
import app.main.nav.AppUpdateHelper
import app.main.nav.MainViewModel
import app.main.nav.SubscriptionScreen

/**
 * The main screen of a signed-in user: asks [appUpdateProvider] for the update that
 * MainViewModel's check found (none, or immediate when this build is below the remote minimum),
 * and shows the main navigation started for [launchSource] (a plain app launch when there is none).
 */
@Composable
fun AppUpdate(
    launchSource: LaunchSource?,
    appUpdateProvider: AppUpdateHelper,
    viewModel: MainViewModel,
) {
    val updateType = viewModel.checkUpdateState.collectAsState().value
    LaunchedEffect(updateType) {
        appUpdateProvider.requestUpdate(updateType)
    }
    SubscriptionScreen(launchSource ?: AppLaunch)
}
