/*
 * Exposes onboarding values held in a preferences DataStore through one accessor per key. The base
 * class is also given the shared preferences name through getSharedPreferencesName. The dataStore
 * used by the accessors comes from that base class.
 */
package app.onboarding5

import app.datastore2.createAccessor
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.StoreProvider
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class OnboardingPreferencesStore(dataStoreProvider: StoreProvider) : SharedPreferencesMigrator(dataStoreProvider) {

    private val preferencesName = "onboarding_preferences"

    val abControlFlow = dataStore.createAccessor(abControlKey)
    val tempUserFlow = dataStore.createAccessor(tempUserKey)

    val wellFunnelTempUserFlow = dataStore.createAccessor(wellFunnelTempUserKey)

    override fun getSharedPreferencesName(): String {
        return preferencesName
    }

    /**
     * Keys live in the companion so other code can use them without an instance; the A/B control
     * value is an int, while both temp user values are strings.
     */
    companion object {
        val abControlKey = intPreferencesKey("pref_ab_control")
        val tempUserKey = stringPreferencesKey("pref_temp_user")
        val wellFunnelTempUserKey = stringPreferencesKey("pref_wellfunnel_temp_user")
    }
}
