/*
 * Returns feature flags, using stored cached flags when present and fetching remote flags only
 * when the cache or its featureFlags is null.
 */
package abtest.flags

import app.coroutines.AwaitValueCollector
import app.coroutines.awaitValue
import app.datastore2.loadValue

suspend fun AbTestRepository.fetchAbTestSuspend(): Map<String, String> {
    val cached = preferences.cachedFlags.loadValue()
        ?.featureFlags
    if (cached != null) return cached

    // Suspends in awaitValue until the collector wrapping fetchFlags yields a result.
    val fetchAndActivate = AwaitValueCollector(preferences.remoteFlags.fetchFlags()).awaitValue()

    return fetchAndActivate.featureFlags
}
