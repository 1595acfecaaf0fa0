/*
 * Declares a DataStore-backed preference set named pref_reteno that exposes a Long client id and a
 * String channel list through preferenceState. PreferenceMigration is listed before the superclass
 * migrations, so a client id stored as Int is rewritten as Long.
 */
package app.prefs2

import android.content.Context
import app.prefs.DataStorePreferences
import app.prefs.preferenceState
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class RetenoPreferences(context: Context) : DataStorePreferences(context) {

    companion object {
         val clientIdKey = longPreferencesKey("pref_reteno_client_id")

        val channelListKey = stringPreferencesKey("pref_channel_list")
    }

    /**
     * This is declared above the state fields, so it is already set when their initializers call
     * getDataStore().
     */
    private val prefName = "pref_reteno"

    val clientIdState =
        preferenceState(
            getDataStore(),
            clientIdKey
        )
    val channelListState = preferenceState(getDataStore(), channelListKey)


    override fun getName(): String = prefName

    override fun getMigrations(): List<Any?> = listOf(PreferenceMigration) + super.getMigrations()
}
