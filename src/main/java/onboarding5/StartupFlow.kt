/*
 * Drives onboarding startup: initialize loads the flow data, syncs the profile only when stored
 * consent is granted, reports the flow name and wraps the flow in an OnBoardingStart. Another call
 * returns one screen, chosen by name and variant, as a one-screen FlowResult JSON string.
 */
package onboarding5

import android.content.Context
import app.activity.ConsentChecker
import app.activity.ConsentStore
import app.device.FlowDataLoader
import app.device.OnboardingSaver
import app.device.ScreenLoader
import app.device.StartResponseReporter
import app.guides5.GuideScreenResolver
import app.profile.sync.ProfileUploader
import app.common.errorHandler
import onboarding4.FlowResult
import startup.OnBoardingStart
import units2.MeasurementSystem
import kotlinx.serialization.json.Json as FlowJson

class StartupFlow(
    private val needShowGuidesInteractor: GuideScreenResolver,
    private val getSingleZenletoScreenInteractor: ScreenLoader,
    internal val setTempUserInteractor: OnboardingSaver,
    private val trackBackendStartResponseInteractor: StartResponseReporter,
    private val getOnBoardingFlowInteractor: FlowDataLoader,
    private val createRetenoContactInteractor: ProfileUploader,
    private val context: Context
) : OnBoardingModuleInterface {
    override suspend fun getSingleZenletoScreen(screenName: String, variantIndex: Int): String? {
        val screenData = getSingleZenletoScreenInteractor.loadScreen(screenName, variantIndex)
        // A null screen gives null; otherwise the result has an empty flow name and a one-element
        // screen list.
        return screenData?.let { FlowJson.encodeToString(FlowResult.serializer(), FlowResult("", listOf(screenData))) }
    }

    override suspend fun initialize(): OnBoardingStart {
        // The flow loads first, so a failure here propagates before any sync or report.
        val flow = getOnBoardingFlowInteractor.getFlowData(false)
        if (ConsentChecker.isGranted(ConsentStore(context).source)) {
            // A failed contact creation is reported but does not stop the startup
            runCatching {
                createRetenoContactInteractor.syncProfile(MeasurementSystem.fromDefaultLocale())
            }.onFailure { errorHandler?.invoke(it) }
        }
        // Runs whether or not consent was granted or the sync failed.
        trackBackendStartResponseInteractor.reportBackendStart(flow.flowName)
        return OnBoardingStart(flow)
    }
}
