/*
 * Records feature-flag state in analytics after actualizing A/B test data. It sets an initial
 * is_new_user property, waits for the analytics manager, then publishes the flags. For newly
 * fetched tests it also dispatches the override, in-app test and force-update events.
 */
package app.featureflags2

import abtest.flags.AbTestData.AbTestSource.New as NewSource
import abtest.flags.AbTestRepository
import abtest.flags.Invalid
import analytics.AnalyticsManager
import Sf.FeatureFlagsOverride
import Sf.ForceUpdateFeatureFlags
import Sf.InAppAbTest
import app.ui6.AnalyticsDispatcher

class TrackNewUserFeatureFlagsInteractor(
    private val analyticsManager: AnalyticsManager,
    private val actualizeFeatureFlagsInteractor: ActualizeFeatureFlagsInteractor,
    private val featureFlagsRepository: AbTestRepository
) {
    suspend fun actualizeAndTrackFlags() {
        // The isConfigEmpty result, named isInDebugList here, is what is_new_user is first set to,
        // before awaitReady runs.
        featureFlagsRepository.isConfigEmpty().let { isInDebugList ->
            analyticsManager.setUserProperties(
                Pair("is_new_user", isInDebugList)
            )

            analyticsManager.awaitReady()

            val abTestData = actualizeFeatureFlagsInteractor.actualizeFeatureFlags()

            val props = LinkedHashMap<String, String>()
            if (abTestData.source !is Invalid) {
                // Keys get a "flag_" prefix, e.g. "dark_mode" becomes "flag_dark_mode". For an
                // Invalid source, props stays empty and no flag properties are set.
                val flags = abTestData.flags.mapKeys { "flag_%s".format(it.key) }
                props.putAll(flags)
                analyticsManager.setUserProperties(props)
            }

            val source = abTestData.source
            // Only a New source resets is_new_user to false and dispatches events. Other sources
            // stop after the flag properties.
            if (source is NewSource) {
                analyticsManager.setUserProperties(
                    Pair("is_new_user", false)
                )
                AnalyticsDispatcher.dispatch(analyticsManager, FeatureFlagsOverride(props, abTestData.abTestName.toString()))

                InAppAbTest(abTestData).let { inAppAbTest ->
                    analyticsManager.setUserProperties(inAppAbTest.properties ?: emptyMap())
                    AnalyticsDispatcher.dispatch(analyticsManager, inAppAbTest)
                }

                if (source.force) {
                    AnalyticsDispatcher.dispatch(analyticsManager, ForceUpdateFeatureFlags(source.prevAbTestName))
                }
            }
        }
    }
}
