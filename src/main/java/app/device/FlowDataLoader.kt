/*
 * Builds the onboarding flow that is shown to the user. It first picks the flow's source: a forced
 * default, the debug menu's default or exact id, or the repository's own choice. A repository
 * fallback reports its reason, and an invalid flow throws its exception. Currency handling runs
 * before the wellfunnel filter, so both work on the chosen flow. When the debug menu is available,
 * the cached and used flow names are stored in debug prefs. The flow is then mapped to an entity,
 * keeping only screens whose allowedInFlow is true.
 */
package app.device

import activity.mapper.ActivityMapper
import app.debugmenu2.DebugMenuInterface
import app.flow.domain.FlowRepository
import app.onboarding.flow.OnboardingStep
import app.payment.PaymentHelper
import app.subscription.BillingHolder
import app.zenleto.model.DefaultFlow
import app.zenleto.model.InvalidFlow
import app.zenleto.model.ValidFlow
import app.zenleto.model.ZenletoFlowApiModel
import app.user2.UserDataInteractor
import coroutines.GoalPrefs
import onboarding4.FlowResult

class FlowDataLoader(
    private val zenleto: FlowRepository,
    private val flowMapper: ActivityMapper,
    private val getBillingCurrencyCodeInteractor: BillingHolder,
    private val debugMenuInterface: DebugMenuInterface,
    private val setCurrencyCodeInteractor: UserDataInteractor,
    private val getWellfunnelDataInteractor: GoalPrefs
) {

    /**
     * Branch order decides the source: force wins over every debug setting, and a debug default
     * beats a debug exact id when both are set.
     */
    suspend fun getFlowData(force: Boolean): FlowResult {
        val zenletoFlow = when {
            force -> zenleto.loadDefaultFlow()
            debugMenuInterface.isDebugMenuAvailable() &&
                    debugMenuInterface.prefsManager.isDefaultZenletoFlow -> {
                zenleto.loadDefaultFlow()
            }

            debugMenuInterface.isDebugMenuAvailable()
                    && debugMenuInterface.prefsManager.exactFlowId != null -> {
                // The `!!` relies on exactFlowId still being non-null when it is read a second
                // time here.
                zenleto.loadFlow(
                    id = debugMenuInterface.prefsManager.exactFlowId!!
                )
            }

            else -> {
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
        }.withCurrencyCode().filterWellfunnelData()

        // cachedZenletoFlowName becomes null when loadCachedZenletoFlow returns nothing cached.
        if (debugMenuInterface.isDebugMenuAvailable()) {
            val cachedZenletoFlow =
                zenleto.loadCachedZenletoFlow()
            debugMenuInterface.prefsManager.cachedZenletoFlowName =
                cachedZenletoFlow?.flowName
            debugMenuInterface.prefsManager.actualZenletoFlowName = zenletoFlow.flowName
        }

        val result = flowMapper.toEntity(zenletoFlow)

        // flowName comes from the mapped entity, while data can be shorter than the loaded flow
        // because disallowed screens are dropped.
        return FlowResult(
            flowName = result.flowName,
            data = result.data.filter { it.screen.allowedInFlow }
        )
    }

    private suspend fun ZenletoFlowApiModel.withCurrencyCode(): ZenletoFlowApiModel {
        // When the debug menu is available and allowSkipPaymentScreen is false, the flow returns
        // unchanged, with no currency lookup and nothing stored.
        if (debugMenuInterface.isDebugMenuAvailable() && debugMenuInterface.prefsManager.allowSkipPaymentScreen.not()) {
            return this
        }
        // A currency code already stored in the debug menu takes precedence over the billing one
        val currencyCode = if (
            debugMenuInterface.isDebugMenuAvailable() &&
            !debugMenuInterface.prefsManager.currencyCode.isNullOrBlank()
        ) {
            debugMenuInterface.prefsManager.currencyCode
        } else {
            val productIds = uniqueProducts
            // The billing lookup runs inside runWithConnection over the flow's unique product ids.
            // Its result is written to debug prefs even without the debug menu, so a later call
            // with the menu available reuses it.
            getBillingCurrencyCodeInteractor.billingConnector.runWithConnection {
                getBillingCurrencyCodeInteractor.getCurrencyCode(productIds)
            }.also { debugMenuInterface.prefsManager.currencyCode = it }
        }

        setCurrencyCodeInteractor.setCurrencyCode(currencyCode)

        // Example: currency "UAH" gives withoutEmptyData(), while "USD" with
        // paymentScreenSkipButtonEnabled false keeps the flow as is. The skip-button pref is read
        // whether or not the debug menu is available.
        return if (
            currencyCode == "UAH" || debugMenuInterface.prefsManager.paymentScreenSkipButtonEnabled
        ) {
            withoutEmptyData()
        } else {
            this
        }
    }

    /**
     * Non-null wellfunnel data removes every step with the WELLFUNNEL id. Null wellfunnel data
     * keeps the flow unchanged, and a null data list stays null.
     */
    private suspend fun ZenletoFlowApiModel.filterWellfunnelData(): ZenletoFlowApiModel {
        return getWellfunnelDataInteractor
            .getWellfunnelData()
            ?.let { copy(data = data?.filterNot { it.identifier == OnboardingStep.WELLFUNNEL.id }) }
            ?: this
    }
}
