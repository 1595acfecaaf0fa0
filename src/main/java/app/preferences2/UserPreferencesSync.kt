/*
 * Moves up to five values from AppPreferences into a DataStore Preferences file as a
 * DataMigration. DataStore first calls shouldMigrate, which is true while any of those keys still
 * holds a value in AppPreferences. It then calls migrate, which copies the present values under
 * the same keys and sets their flags, and then cleanUp, which deletes from AppPreferences only the
 * flagged keys. The flags live on the instance, so cleanUp depends on migrate having run on it
 * first.
 */
package app.preferences2

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.AppPreferences

class UserPreferencesSync(
    private val appPreferences: AppPreferences
) : DataMigration<Preferences> {
    // Each *Written flag marks a value copied by migrate, so cleanUp only removes those
    private val tokenKey = stringPreferencesKey("token")
    private var tokenWritten: Boolean = false

    private val firebaseTokenKey = stringPreferencesKey("firebase_token")
    private var firebaseTokenWritten: Boolean = false

    private val signUpDateKey = longPreferencesKey("pref_user_sign_up_date_time")
    private var signUpDateWritten: Boolean = false

    private val currencyCodeKey = stringPreferencesKey("pref_user_currency_code")
    private var currencyCodeWritten: Boolean = false

    private val trackedFeaturesKey = stringPreferencesKey("pref_tracked_features")
    private var trackedFeaturesWritten: Boolean = false

    /**
     * Ignores currentData: runs whenever AppPreferences still has any of the keys, so it stops
     * once cleanUp has removed them.
     */
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        return hasStoredValues()
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        return saveState(currentData)
    }

    /**
     * DataStore calls this after the migrated data is written; a key read as null in saveState
     * keeps its flag false and is not removed here.
     */
    override suspend fun cleanUp() {
        if (tokenWritten) appPreferences.removeValue(tokenKey)
        if (firebaseTokenWritten) appPreferences.removeValue(firebaseTokenKey)
        if (signUpDateWritten) appPreferences.removeValue(signUpDateKey)
        if (currencyCodeWritten) appPreferences.removeValue(currencyCodeKey)
        if (trackedFeaturesWritten) appPreferences.removeValue(trackedFeaturesKey)
    }

    suspend fun saveState(
        currentData: Preferences
    ): Preferences {
        // Works on a mutable copy, leaving currentData unchanged.
        val newData = currentData.toMutablePreferences()

        val token = appPreferences.getValueOnce(tokenKey)
        val firebaseToken = appPreferences.getValueOnce(firebaseTokenKey)
        val signUpDate = appPreferences.getValueOnce(signUpDateKey)
        val currencyCode = appPreferences.getValueOnce(currencyCodeKey)
        val trackedFeatures = appPreferences.getValueOnce(trackedFeaturesKey)

        if (token != null) {
            // Replaces any token already in currentData with the AppPreferences value.
            newData[tokenKey] = token
            this.tokenWritten = true
        }

        if (firebaseToken != null) {
            newData[firebaseTokenKey] = firebaseToken
            this.firebaseTokenWritten = true
        }

        if (signUpDate != null) {
            newData[signUpDateKey] = signUpDate
            this.signUpDateWritten = true
        }

        if (currencyCode != null) {
            newData[currencyCodeKey] = currencyCode
            this.currencyCodeWritten = true
        }

        if (trackedFeatures != null) {
            newData[trackedFeaturesKey] = trackedFeatures
            this.trackedFeaturesWritten = true
        }

        return newData.toPreferences()
    }

    suspend fun hasStoredValues(): Boolean {
        // Stops at the first key found, so between one and five reads are made.
        return (appPreferences.getValueOnce(tokenKey) != null) ||
                (appPreferences.getValueOnce(firebaseTokenKey) != null) ||
                (appPreferences.getValueOnce(signUpDateKey) != null) ||
                (appPreferences.getValueOnce(currencyCodeKey) != null) ||
                (appPreferences.getValueOnce(trackedFeaturesKey) != null)
    }
}
