/*
 * Decides which A/B test data the app uses: stored experiment info wins outright, then an
 * unexpired configuration whose key is not in the debug list, and otherwise a fresh experiment
 * fetch. That fetch is classed as all-empty, complete or partial. Only the branches returning a
 * New source save it, and that source carries the previous test name and the debug-list flag.
 */
package app.featureflags2

import abtest.flags.AbTestData
import abtest.flags.AbTestData.AbTestSource.New as NewSource
import abtest.flags.AbTestRepository
import abtest.flags.Cached
import abtest.flags.Invalid
import abtest.flags.toAbTestData
import java.time.LocalDateTime

class ActualizeFeatureFlagsInteractor(
    private val repository: AbTestRepository
) {
    suspend fun actualizeFeatureFlags(): AbTestData {
        val cachedFeatureFlags = repository.loadExperimentInfo()

        if (cachedFeatureFlags != null) {
            return cachedFeatureFlags
        } else {
            val fetchedConfig = repository.fetchConfig()
            val experimentKey = fetchedConfig?.abTestName
            val isExperimentInDebugList = repository.isInDebugList(experimentKey)
            // Reuse needs an expiry that is not before now. A null expiresAt makes the comparison
            // null, so that cache is skipped, as is any key in the debug list.
            val isCacheAvailable = !isExperimentInDebugList && fetchedConfig != null && fetchedConfig.expiresAt?.isBefore(LocalDateTime.now()) == false

            if (isCacheAvailable) {
                return fetchedConfig.toAbTestData(Cached)
            } else {
                val experimentFetch = repository.fetchExperimentVariants()

                val needUpdate2 = experimentFetch.abTestName

                // All-empty means name, variant and expiry are all null. Complete needs a
                // non-empty name and variant plus an expiry, so a name of "" counts as neither.
                val isMalformedExp = experimentFetch.let { exp ->
                    exp.abTestName == null && exp.expiresAt == null && exp.abTestNameVariant == null
                }
                val isValidExp = experimentFetch.let { exp ->
                    val abTestName2 = exp.abTestName
                    val abTestVariant = exp.abTestNameVariant
                    abTestName2 != null && abTestName2.isNotEmpty() && abTestVariant != null && abTestVariant.isNotEmpty() && exp.expiresAt != null
                }

                // Fetched data is neither empty nor complete, so it cannot be used.
                if (!isMalformedExp && !isValidExp) {
                    return if (fetchedConfig != null) {
                        fetchedConfig.toAbTestData(Invalid)
                    } else {
                        AbTestData.EMPTY.copy()
                    }
                }

                when {
                    // An all-empty fetch is saved when its flags differ from the stored
                    // configuration's flags, which are compared as null when there is no stored
                    // configuration.
                    isMalformedExp && experimentFetch.flags != fetchedConfig?.flags -> {
                        repository.saveConfig(experimentFetch)
                        return experimentFetch.toAbTestData(
                            NewSource(
                                prevAbTestName = fetchedConfig?.abTestName,
                                force = isExperimentInDebugList
                            )
                        )
                    }

                    // Same test name, e.g. both "x", returns the stored data without saving, even
                    // if it had expired. A fetched "y" reaches the save below with prevAbTestName
                    // "x".
                    fetchedConfig != null && fetchedConfig.abTestName == needUpdate2 -> return fetchedConfig.toAbTestData(Cached)

                    else -> {
                        repository.saveConfig(experimentFetch)
                        return experimentFetch.toAbTestData(
                            NewSource(
                                prevAbTestName = fetchedConfig?.abTestName,
                                force = isExperimentInDebugList
                            )
                        )
                    }
                }
            }
        }
    }
}
