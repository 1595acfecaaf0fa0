package app.consent

import androidx.navigation.NavController
import app.onboarding.screens.AppEnvironment
import app.ui.snackbar.SnackbarController
import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ConsentNavigationCollector(
    private val snackbar: SnackbarController,
    private val navController: NavController,
    private val appEnvironment: AppEnvironment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Stops before showing the snackbar or navigating if the collecting coroutine was
        // cancelled.
        currentCoroutineContext().ensureActive()
        snackbar.showSuccess(message = D3_2.e(UiText.Companion, R.string.message_consents_required))
        // The reopened screen always gets arg_can_close set to true, so it shows the exit icon.
        EmailConsentDestination.navigate(
            navController,
            arrayOf<Pair<String, Any?>>("arg_can_close" to true),
            Qj.B_2(appEnvironment, 1)
        )
    }
}
