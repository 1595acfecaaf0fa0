/*
 * Loads the legal popup config from remote config and maps it to LegalPoliciesConfig, returning
 * null when there is no config or mapping fails. A failure is reported to the error handler and to
 * analytics, using the config's fields.
 */
package app.timing

import analytics.AnalyticsTracker
import app.consent.convert.ConsentRequestMapper
import app.legal.LegalPoliciesConfig
import Sf.RemoteConfigRepository
import app.session.ChainedException
import app.common.errorHandler
import java.util.concurrent.CancellationException

class GetLegalPoliciesConfigInteractor(
    private val remoteConfig: RemoteConfigRepository,
    private val mapper: ConsentRequestMapper,
    private val analyticsTracker: AnalyticsTracker,
) {
    suspend fun getLegalPoliciesConfig(): LegalPoliciesConfig? {
        return try {
            remoteConfig.getLegalPopup()?.let { mapper.mapToConsentRequest(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Fetch the config again so the broken value can be reported
            val twiceRequestConfig = remoteConfig.getLegalPopup()
            // errorHandler may be null, in which case only the analytics event below is sent.
            errorHandler?.invoke(
                ChainedException("Legal policies config is wrong. Config is $twiceRequestConfig", e)
            )
            analyticsTracker.trackEventWithPairs(
                "legal_popup__failed",
                "updated_at" to twiceRequestConfig?.updatedAt,
                "consent_type" to twiceRequestConfig?.consentType,
                "highlight_url" to twiceRequestConfig?.highlightUrl,
            )
            // A null result makes ShouldShowLegalPopupInteractor skip the popup.
            null
        }
    }
}
