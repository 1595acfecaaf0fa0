/*
 * Puts onboarding into an error state. It clears a flow repository cache, passes Unit to the error
 * event flow through collectThenProcess, and sets the error flag. It then logs an analytics event
 * with the error kind, HTTP code and shortened description, and hands the error to the global
 * reporter.
 */
package onboarding6

import app.analytics3.WellFunnelErrorEvent
import app.flow.FlowRepository
import errors.ErrorReporter
import app.util2.collectThenProcess
import com.bralerio.onboarding.ui.wellfunnel.WellfunnelError
import com.bralerio.onboarding.ui.wellfunnel.WellfunnelError.WebViewError
import com.bralerio.onboarding.ui.wellfunnel.WellfunnelException

class ShowErrorTask(private val vm: OnboardingViewModel, private val error: WellfunnelError) {

    suspend fun run() {
        (vm.clearZenletoCacheInteractor.zenletoNuevo as FlowRepository).clearCache()
        collectThenProcess(vm.errorEventFlow, Unit)

        vm.hasErrorFlow.value = true

        // Only web view errors carry an HTTP code, so every other kind logs a null status code.
        val httpCode = when (error) {
            is WebViewError -> error.httpCode
            else -> null
        }
        val description = error.description.take(100)
        vm.analyticsManager.logEvent(
            WellFunnelErrorEvent(
                type = error.kind,
                statusCode = httpCode,
                errorMessage = description,
            ),
        )

        // Hand the error to the registered handler, if any.
        ErrorReporter.handler?.invoke(WellfunnelException(error))
    }
}
