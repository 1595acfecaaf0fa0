/*
 * Keeps two settings in a DataStore of its own, named by getSharedPreferencesName and separate
 * from AppPreferences. Each setting is exposed through a plain accessor with no default or mapper.
 */
package app.preferences

import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createPlainAccessor
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Preferences stored apart from [AppPreferences].
 */
class YogaNonClearedPreferences(
    dataStoreProvider: StoreProvider,
) : SharedPreferencesMigrator(dataStoreProvider) {

    override fun getSharedPreferencesName(): String = "yoga_non_cleared_preferences"

    val userLoginByDeeplink = createPlainAccessor(dataStore, userLoginByDeeplinkKey)

    val firstVersion = createPlainAccessor(dataStore, firstVersionKey)

    companion object {
        // These stored names use a different prefix from the pref_ keys in AppPreferences.
        val userLoginByDeeplinkKey = booleanPreferencesKey("key_user_login_by_deeplink")
        val firstVersionKey = stringPreferencesKey("key_first_version")
    }
}
