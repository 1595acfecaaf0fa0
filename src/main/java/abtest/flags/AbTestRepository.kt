/*
 * Keeps feature-flag and A/B test configuration in a local data store and syncs it with a remote
 * config source and a feature-flag API. loadExperimentInfo reads one cached flag set and clears it
 * once it is older than the remote update date. fetchConfig prefers a second cached set and
 * otherwise asks the API, caching only non-empty results. fetchExperimentVariants builds a config
 * from remote config keys, and saveConfig caches it and sends it to the API, so later fetchConfig
 * calls return that saved config while its flags are non-empty.
 */
package abtest.flags

import app.debugmenu2.DebugMenuInterface
import app.featureflags.FeatureFlagApi
import app.remoteconfig.AbTestApiModel
import app.remoteconfig.FeatureFlagApiModel
import app.remoteconfig.UserFeatureFlagsApiModel
import app.remoteconfig2.RemoteConfigStore
import app.util2.dateTimeFormatter
import app.util2.toUtc
import datastore.load
import datastore.remove
import datastore.write
import zenlato.InstanceProvider
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.TimeZone
import remoteconfig.cache.CachedV2FeatureFlags
import remoteconfig.cache.FeatureFlagsDataStore
import Sf.RemoteConfigRepository

class AbTestRepository(
    internal val remoteConfig: RemoteConfigRepository,
    private val preferences: FeatureFlagsDataStore,
    internal val debugMenu: DebugMenuInterface,
    private val apiService: InstanceProvider,
) {
    /**
     * The refresh runs only when the real source is a RemoteConfigStore; the data store migration
     * runs in every case, after any refresh.
     */
    suspend fun syncRemoteConfig() {
        (remoteConfig.realSource as? RemoteConfigStore)?.refresh()
        preferences.migrate()
    }

    suspend fun loadExperimentInfo(): AbTestData? {
        val cachedFeatureFlags = preferences.featureFlagsPref.load()

        if (cachedFeatureFlags == null)
            return null

        val featureFlagsUpdateDate = remoteConfig.getFeatureFlagsUpdateDate()
        // A missing update date also counts as stale, so both cached entries are cleared and
        // callers get null, which signals that a new fetch is needed.
        if (featureFlagsUpdateDate == null || cachedFeatureFlags.createdOn < featureFlagsUpdateDate) {
            // Remove prefs before new fetch
            preferences.featureFlagsPref.remove()
            preferences.featureFlagsConfigCachedPref.remove()
            return null
        }

        // The test name may be null even when flags exist; the variant, dates and duration are
        // never stored here, so they stay null.
        val abTestName: String? = preferences.featureFlagsConfigCachedPref.load()

        return AbTestData(
            abTestName = abTestName,
            abTestNameVariant = null,
            startDate = null,
            endDate = null,
            experienceDuration = null,
            flags = cachedFeatureFlags.featureFlags,
            source = Cached,

            )
    }

    suspend fun fetchConfig(): FeatureFlagsConfig? {
        val cachedFlags = preferences.cachedFeatureFlagsPref.load()
        // An empty cached map counts as no cache, so the API is queried again.
        if (cachedFlags != null && cachedFlags.featureFlags.isNotEmpty()) {
            return FeatureFlagsConfig(
                flags = cachedFlags.featureFlags,
                expiresAt = cachedFlags.expiresAt,
                abTestName = cachedFlags.abTestName,
                abTestNameVariant = cachedFlags.abTestNameVariant,
                durationDays = cachedFlags.durationDays,
            )
        }

        val api = apiService.get<FeatureFlagApi>()
        val response = api.getFeatureFlags()

        // If the response repeats a flag name, associate keeps the last value.
        val featureFlags = response.featureFlags
            .associate { it.name to it.value }

        // The server sends the expiry in UTC; convert it to local time
        val expiresAtLocalTime = response.abTest
            ?.expiresAt
            ?.let { utcDateTime ->
                ZonedDateTime
                    .parse(utcDateTime, dateTimeFormatter.withZone(TimeZone.getTimeZone("UTC").toZoneId()))
                    .withZoneSameInstant(TimeZone.getDefault().toZoneId())
                    .toLocalDateTime()
            }

        val config = FeatureFlagsConfig(
            abTestName = response.abTest?.abTestName,
            flags = featureFlags,
            expiresAt = expiresAtLocalTime,
            abTestNameVariant = null,
            durationDays = null,
        )

        // Empty results are neither cached nor returned, so the next fetchConfig or isConfigEmpty
        // call hits the API again.
        if (config.flags.isNotEmpty()) {
            preferences.cachedFeatureFlagsPref.write(
                CachedV2FeatureFlags(
                    featureFlags = config.flags,
                    expiresAt = config.expiresAt,
                    abTestName = config.abTestName,
                    abTestNameVariant = config.abTestNameVariant,
                    durationDays = config.durationDays,
                )
            )

            return config
        }

        return null
    }

    suspend fun isInDebugList(abTestName: String?): Boolean {
        abTestName ?: return false

        // Only an exact string match against the validator list counts.
        return remoteConfig.getValidators().any { it == abTestName }
    }

    suspend fun isConfigEmpty(): Boolean {
        // Both a null config and an empty flag map give true; the call can trigger a network fetch
        // and a cache write through fetchConfig.
        return fetchConfig()?.flags.orEmpty().isEmpty()
    }

    suspend fun fetchExperimentVariants(): FeatureFlagsConfig {
        (remoteConfig.realSource as? RemoteConfigStore)?.refresh()

        val featureFlagsConfig = remoteConfig.getFeatureFlags()

        val variantsMap = featureFlagsConfig.toMutableMap()
        // The three control keys are removed so that only real flags remain in the flag map.
        val abTestName = variantsMap.remove("ab_test_name")
        val durationDaysString = variantsMap.remove("duration_days")
        val variant = variantsMap.remove("in_app_ab_test_variant")

        // Expiry counts from the current local time, so "7" gives now plus seven days; a
        // non-numeric value makes toLong throw.
        val expiresAt = durationDaysString
            ?.let { LocalDateTime.now().plusDays(it.toLong()) }

        val durationDaysInt = durationDaysString?.toInt()

        val config = FeatureFlagsConfig(
            abTestName = abTestName,
            abTestNameVariant = variant,
            flags = variantsMap,
            expiresAt = expiresAt,
            durationDays = durationDaysInt,
        )

        return config
    }

    suspend fun saveConfig(config: FeatureFlagsConfig) {

        val cachedFF = CachedV2FeatureFlags(
            featureFlags = config.flags,
            expiresAt = config.expiresAt,
            abTestName = config.abTestName,
            abTestNameVariant = config.abTestNameVariant,
            durationDays = config.durationDays,
        )

        // The cache is written before the request, so a failed API call still leaves the new
        // config in the cache.
        preferences.cachedFeatureFlagsPref.write(cachedFF)

        val api = apiService.get<FeatureFlagApi>()

        val request = UserFeatureFlagsApiModel(
            abTest = AbTestApiModel(
                abTestName = config.abTestName,
                expiresAt = config.expiresAt?.let {
                    // The local expiry goes back to UTC in the same format fetchConfig parses; if
                    // toUtc yields null, no expiry is sent.
                    it.toUtc()
                        ?.format(dateTimeFormatter)
                },
            ),
            featureFlags = config.flags.map { (name, value) ->
                FeatureFlagApiModel(
                    name = name,
                    value = value,
                )
            }
        )

        api.updateFeatureFlags(request)
    }
}
