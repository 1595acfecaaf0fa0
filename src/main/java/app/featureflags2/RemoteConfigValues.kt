package app.featureflags2

import Sf.RemoteConfigRepository
import app.remoteconfig2.RemoteConfigStore

/** The feature flags of the remote config as last fetched and activated. */
internal suspend fun RemoteConfigRepository.getCachedValues(): Map<String, String> = getFeatureFlags()

/** The feature flags after the remote config is fetched and activated again. */
internal suspend fun RemoteConfigRepository.fetchValues(): Map<String, String> {
    (realSource as? RemoteConfigStore)?.refresh()
    return getFeatureFlags()
}
