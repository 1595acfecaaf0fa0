package app.consent

import androidx.navigation.NavController
import app.onboarding.screens.AppEnvironment
import app.ui.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.consentLaunch(
    navigationEvent: Flow<Unit>,
    canClose: Boolean,
    snackbar: SnackbarController,
    navController: NavController,
    appEnvironment: AppEnvironment
) {
    // Each event, passed through Rj.v_2.w when canClose, shows a snackbar and reopens the email
    // consent screen.
    val flow = navigationEvent.let { if (canClose) Rj.v_2.w(it) else it }
    flow.collect(ConsentNavigationCollector(snackbar, navController, appEnvironment))
}
