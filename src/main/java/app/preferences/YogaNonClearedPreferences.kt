package app.preferences

import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createPlainAccessor
import e2.i_2

/**
 * Preferences stored apart from [AppPreferences].
 */
class YogaNonClearedPreferences(
    dataStoreProvider: StoreProvider,
) : SharedPreferencesMigrator(dataStoreProvider) {

    /**
     * This store is kept apart from app_preferences. Changing this name leaves existing values
     * behind under the old name.
     */
    override fun getSharedPreferencesName(): String = "yoga_non_cleared_preferences"

    val userLoginByDeeplink = createPlainAccessor(dataStore, userLoginByDeeplinkKey)

    val firstVersion = createPlainAccessor(dataStore, firstVersionKey)

    companion object {
        val userLoginByDeeplinkKey = i_2.a("key_user_login_by_deeplink")
        val firstVersionKey = i_2.d("key_first_version")
    }
}
