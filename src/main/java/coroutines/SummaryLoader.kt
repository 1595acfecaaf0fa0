/*
 * Builds web-user analytics from the stored funnel JSON, or returns null when no JSON is stored or
 * no branch name is present.
 */
package coroutines

import app.datastore2.loadValue
import app.session.AppJson as JsonConfig
import app.onboarding11.WebUserAnalytics
import app.onboarding5.OnboardingPreferencesStore
import onboarding4.WellfunnelData

class SummaryLoader(private val prefsManager: OnboardingPreferencesStore) {
    suspend fun loadSummary(): WebUserAnalytics? {
        val wellfunnelJson = loadValue(prefsManager.wellFunnelTempUserFlow) as String?
        val wellFunnel = wellfunnelJson?.let {
            JsonConfig.json.decodeFromString(WellfunnelData.serializer(), it)
        }

        // A missing branch name yields null even when other data exists; testName is always null,
        // and the flow name becomes abTestName.
        return wellFunnel?.flow?.flowParams?.branchName?.let { branchName ->
            WebUserAnalytics(
                branch = branchName,
                testName = null,
                gender = wellFunnel.data?.gender,
                abTestName = wellFunnel.flow.flowParams.flowName
            )
        }
    }
}
