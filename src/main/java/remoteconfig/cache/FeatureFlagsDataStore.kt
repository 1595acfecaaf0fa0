/*
 * Exposes three string-keyed preference entries of the inherited dataStore. Two of them hold
 * CachedFeatureFlags or CachedV2FeatureFlags objects through ObjectConverter, and one holds a
 * plain string. The class builds on SharedPreferencesMigrator and answers its
 * getSharedPreferencesName hook with preferencesName.
 */
package remoteconfig.cache

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import converter.ObjectConverter
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import datastore.createAccessor
import datastore.createObjectAccessor

public class FeatureFlagsDataStore(
    dataStoreProvider: StoreProvider,
) : SharedPreferencesMigrator(dataStoreProvider) {
    val preferencesName: String = "remote_config_preferences"

    override fun getSharedPreferencesName(): String = preferencesName

    // Stored objects are converted through their class
    val featureFlagsPref =
        dataStore.createObjectAccessor(featureFlagsKey, ObjectConverter(CachedFeatureFlags::class))

    /**
     * Built with createAccessor and no converter, unlike the two object accessors beside it.
     */
    val featureFlagsConfigCachedPref =
        dataStore.createAccessor(featureFlagsConfigCachedKey)

    val cachedFeatureFlagsPref =
        dataStore.createObjectAccessor(cachedFeatureFlagsKey, ObjectConverter(CachedV2FeatureFlags::class))

    public companion object {
        // The key names differ, so the three accessors address separate entries in the same store.
        private val featureFlagsKey: Preferences.Key<String> = stringPreferencesKey("pref_feature_flags")

        private val featureFlagsConfigCachedKey: Preferences.Key<String> = stringPreferencesKey(
            "pref_feature_flags_config_cached"
        )

        private val cachedFeatureFlagsKey: Preferences.Key<String> = stringPreferencesKey(
            "pref_cached_feature_flags"
        )
    }
}
