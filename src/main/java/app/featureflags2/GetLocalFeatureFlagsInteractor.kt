/*
 * Reads the repository's tech flags from remote config and maps them to a ConfigResponse with
 * SyncConfigMapper. The cast throws if the mapper returns another type.
 */
package app.featureflags2

import abtest.flags.AbTestRepository
import app.config.SyncConfigMapper
import app.featureflags3.ConfigResponse

class GetLocalFeatureFlagsInteractor(
    private val repository: AbTestRepository
) {
    private val featureFlagsMapper = SyncConfigMapper()

    suspend fun getLocalFeatureFlags(): ConfigResponse {
        val configData = repository.remoteConfig.getTechFlags()
        return featureFlagsMapper.transform(configData) as ConfigResponse
    }
}
