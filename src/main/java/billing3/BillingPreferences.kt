/*
 * Holds billing preferences in a data store built by SharedPreferencesMigrator under the name
 * prefs_billing. A ReplaceFileCorruptionHandler uses BillingErrorHandler, so a corrupt file is
 * replaced with empty preferences instead of failing reads. Each key gets its own accessor from
 * createAccessor on that store.
 */
package billing3

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler as b_2
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import android.content.Context
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.createAccessor

class BillingPreferences(context: Context) : SharedPreferencesMigrator(
    context = context,
    corruptionHandler = b_2(BillingErrorHandler),
) {

    companion object {
        val USER_FEATURES_KEY = stringSetPreferencesKey("pref_user_features")
        val ACCESS_TOKEN_KEY = stringPreferencesKey("pref_conflict_access_user_token")
        val REFRESH_TOKEN_KEY = stringPreferencesKey("pref_conflict_refresh_user_token")
    }

    override fun getSharedPreferencesName(): String = "prefs_billing"

    /**
     * These accessors are built during construction, so dataStore must already be usable once the
     * superclass constructor has run.
     */
    val userFeatures = dataStore.createAccessor(USER_FEATURES_KEY)
    val accessToken = dataStore.createAccessor(ACCESS_TOKEN_KEY)
    val refreshToken = dataStore.createAccessor(REFRESH_TOKEN_KEY)
}
