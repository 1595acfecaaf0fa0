/*
 * Gives DataStore accessors for user values, backed by a shared-preferences migrator whose file
 * name is user_preferences. An injected user migration runs along with the inherited ones. The
 * token, Firebase token and currency code accessors read and write plain strings. The
 * tracked-features accessor passes an ArrayMapper, which converts between a String array and its
 * string-typed key. The keys live in the companion, so every instance uses the same
 * Preferences.Key objects.
 */
package app.userpreferences

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore.UserMigration
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import app.datastore2.createAccessor
import mapper.ArrayMapper

class UserPreferences(dataStoreProvider: StoreProvider, private val userMigration: UserMigration) :
    SharedPreferencesMigrator(dataStoreProvider) {
    private val name: String = "user_preferences"
    override fun getSharedPreferencesName(): String = name

    companion object {
        val tokenKey: Preferences.Key<String> = stringPreferencesKey("token")
        val firebaseTokenKey: Preferences.Key<String> = stringPreferencesKey("firebase_token")
        val currencyCodeKey: Preferences.Key<String> = stringPreferencesKey("pref_user_currency_code")
        /**
         * Private, so tracked features can be reached only through trackedFeaturesPreference.
         */
        private val trackedFeaturesKey: Preferences.Key<String> = stringPreferencesKey("pref_tracked_features")
    }

    override fun getMigrations(): List<DataMigration<Preferences>> {
        // The user migration is placed after the inherited migrations in the returned list.
        return super.getMigrations() + userMigration
    }

    val tokenPreference = dataStore.createAccessor(
        key = tokenKey
    )

    //Firebase token
    val firebaseTokenPreference = dataStore.createAccessor(
        key = firebaseTokenKey
    )

    val currencyCodePreference = dataStore.createAccessor(
        key = currencyCodeKey
    )

    val trackedFeaturesPreference =
        dataStore.createAccessor(
            key = trackedFeaturesKey,
            mapper = ArrayMapper(Array<String>::class),
        )

}
