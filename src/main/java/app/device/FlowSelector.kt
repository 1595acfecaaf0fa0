/*
 * Finds the single screen of the onboarding flow that matches a given step. The flow comes from
 * the debug default or from the repository, where a fallback reports its reason and an invalid
 * flow throws. The flow is then mapped, and the screen is returned with the flow's name. No
 * currency, wellfunnel or allowedInFlow filtering is applied here.
 */
package app.device

import activity.mapper.ActivityMapper
import app.debugmenu2.DebugMenuInterface
import app.flow.domain.FlowRepository
import app.onboarding.flow.OnboardingStep
import app.zenleto.model.DefaultFlow
import app.zenleto.model.InvalidFlow
import app.zenleto.model.ValidFlow
import onboarding4.FlowResult
import onboarding4.FlowScreen
import app.payment.PaymentHelper

class FlowSelector(
    private val zenleto: FlowRepository,
    private val flowMapper: ActivityMapper,
    private val debugMenuInterface: DebugMenuInterface
) {

    suspend fun loadFlow(step: OnboardingStep): FlowScreen? {
        val zenletoFlow = if (
            debugMenuInterface.isDebugMenuAvailable() &&
            debugMenuInterface.prefsManager.isDefaultZenletoFlow
        ) {
            zenleto.loadDefaultFlow()
        } else {
            when (val result = zenleto.loadFlow()) {
                is ValidFlow -> result.zenletoFlow
                is DefaultFlow -> {
                    // Report why the fallback flow is used
                    PaymentHelper.errorHandler?.invoke(result.exception)
                    result.zenletoFlow
                }
                is InvalidFlow -> throw result.exception
            }
        }

        val flow: FlowResult = flowMapper.toEntity(zenletoFlow)

        // find takes the first matching screen, so later duplicates are ignored, and a missing
        // step gives null rather than an error.
        val data = flow.data.find { it.screen == step } ?: return null

        return FlowScreen(flow.flowName, data)
    }
}
