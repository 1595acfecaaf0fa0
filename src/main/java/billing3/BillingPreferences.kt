package billing3

import app.data.produce.b_2
import android.content.Context
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.createAccessor
import e2.g_2
import e2.i_2

class BillingPreferences(context: Context) : SharedPreferencesMigrator(
    context = context,
    producer = b_2(BillingErrorHandler),
) {

    /**
     * These key names are persisted, so renaming one loses the values already stored under it.
     */
    companion object {
        val USER_FEATURES_KEY = g_2.a_2<Set<String>>("pref_user_features")
        val ACCESS_TOKEN_KEY = i_2.d("pref_conflict_access_user_token")
        val REFRESH_TOKEN_KEY = i_2.d("pref_conflict_refresh_user_token")
    }

    /**
     * Renaming this file name separates the class from data saved under the old name.
     */
    override val prefsName: String = "prefs_billing"

    val userFeatures by dataStore.createAccessor(USER_FEATURES_KEY)
    val accessToken by dataStore.createAccessor(ACCESS_TOKEN_KEY)
    val refreshToken by dataStore.createAccessor(REFRESH_TOKEN_KEY)
}
