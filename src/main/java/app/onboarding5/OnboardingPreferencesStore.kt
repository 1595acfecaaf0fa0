package app.onboarding5

import app.datastore2.createAccessor
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class OnboardingPreferencesStore(dataStoreProvider: StoreProvider) : SharedPreferencesMigrator(dataStoreProvider) {

    /**
     * Returned by getSharedPreferencesName; changing it makes the migrator read a different
     * SharedPreferences file.
     */
    private val preferencesName = "onboarding_preferences"

    private val abControlFlow = dataStore.createAccessor(abControlKey)
    private val tempUserFlow = dataStore.createAccessor(tempUserKey)

    private val wellFunnelTempUserFlow = dataStore.createAccessor(wellFunnelTempUserKey)

    override fun getSharedPreferencesName(): String {
        return preferencesName
    }

    /**
     * These key names are persisted, so renaming one leaves values already stored under the old
     * name unread.
     */
    companion object {
        val abControlKey = stringPreferencesKey("pref_ab_control")
        val tempUserKey = booleanPreferencesKey("pref_temp_user")
        val wellFunnelTempUserKey = booleanPreferencesKey("pref_wellfunnel_temp_user")
    }
}
