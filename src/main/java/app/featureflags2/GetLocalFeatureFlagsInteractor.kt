package app.featureflags2

import abtest.flags.AbTestRepository
import app.config.SyncConfigMapper

class GetLocalFeatureFlagsInteractor(
    private val repository: AbTestRepository
) {
    private val featureFlagsMapper = SyncConfigMapper()

    suspend fun getLocalFeatureFlags(): Map<String, Any?> {
        // Uses local values rather than fetchValues, so no timeout applies.
        val configData = repository.remoteConfig.getLocalValues()
        return featureFlagsMapper.parse(configData)
    }
}
