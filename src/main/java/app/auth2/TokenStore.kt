package app.auth2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.createAccessor
import app.datastore2.createPreferenceHolder
import kotlinx.coroutines.flow.map

/**
 * storeName is handed to the migrator through getSharedPreferencesName, which selects the
 * SharedPreferences file the migrator reads.
 */
internal class TokenStore(context: Context) : SharedPreferencesMigrator(context) {

    private val storeName = "prefs_auth"

    @Suppress("UNCHECKED_CAST")
    val accessToken = createAccessor(dataStore, accessTokenKey as Preferences.Key<Any>)

    @Suppress("UNCHECKED_CAST")
    val refreshToken = createAccessor(dataStore, refreshTokenKey as Preferences.Key<Any>)

    /** The token of the app's earlier sign-in, until AuthInterceptorChain trades it for a session; "" when none. */
    val oldToken = createPreferenceHolder(dataStore, oldTokenKey, "")

    /** The key the debug menu writes a user's earlier token under: the same preference as [oldToken]. */
    val userKey get() = oldToken

    // Emits whether an access token is currently stored.
    val tokenFlow = accessToken.getFlow().map { it != null }

    /** Drops the session's tokens (log-out). */
    suspend fun reset() = clear()

    override fun getSharedPreferencesName(): String {
        return storeName
    }

    companion object {

        /**
         * Keys live in the companion so actions can refer to them without building a TokenStore.
         */
        val accessTokenKey = stringPreferencesKey("pref_access_token")

        val refreshTokenKey = stringPreferencesKey("pref_refresh_token")

        val oldTokenKey = stringPreferencesKey("token")
    }
}
