package app.consent

import androidx.navigation.NavController
import app.environment.AppEnvironment
import app.ui.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

internal suspend fun CoroutineScope.consentLaunch(
    navigationEvent: Flow<Unit>,
    canClose: Boolean,
    snackbar: SnackbarController,
    navController: NavController,
    appEnvironment: AppEnvironment
) {
    // Each event, conflated when canClose, shows a snackbar and reopens the email
    // consent screen.
    val flow = navigationEvent.let { if (canClose) it.conflate() else it }
    flow.collect(ConsentNavigationCollector(snackbar, navController, appEnvironment))
}
