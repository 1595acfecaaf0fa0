/*
 * Builds FeatureFlags from remote-config values. When the debug menu's prefs set
 * useEmptyFeatureFlags, cached values are read. Otherwise a live fetch runs, and withTimeout
 * cancels it with TimeoutCancellationException after 60 000 ms. Both casts throw if the objects
 * have other types.
 */
package app.featureflags2

import abtest.flags.AbTestRepository
import app.config.FlowConfigMapper
import app.debugmenu2.DebugMenuRepository
import app.featureflags3.FeatureFlags
import kotlinx.coroutines.withTimeout

class GetFeatureFlagsInteractor(
    private val featureFlagsRepository: AbTestRepository
) {
    private val featureFlagsMapper = FlowConfigMapper()

    suspend fun getFeatureFlags(): FeatureFlags {
        val configData = if ((featureFlagsRepository.debugMenu as DebugMenuRepository).prefsManager.useEmptyFeatureFlags) {
            featureFlagsRepository.remoteConfig.getCachedValues()
        } else {
            withTimeout(60000L) {
                featureFlagsRepository.remoteConfig.fetchValues()
            }
        }
        return featureFlagsMapper.transform(configData) as FeatureFlags
    }
}
