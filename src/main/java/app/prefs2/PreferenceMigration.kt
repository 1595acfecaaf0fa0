package app.prefs2

import Z1.f_2
import e2.g_2
import e2.i_2

object PreferenceMigration : f_2<g_2> {

    /**
     * Relies on c having found that the value is not a Long; a stored Long would make the Int cast
     * below throw.
     */
    override suspend fun a(currentData: g_2): g_2 {
        val clientIdKey = RetenoPreferences.clientIdKey
        // Read the value under its legacy Integer type; if present, store it again as Long
        val clientId = currentData.c(i_2.b(clientIdKey.a)) as Int?
        val mutablePreferences = currentData.d()
        if (clientId != null) {
            mutablePreferences.i(clientIdKey, clientId.toLong())
        }
        return mutablePreferences
    }

    /**
     * Nothing to clean up after migrating.
     */
    override suspend fun b() {
    }

    // Migration is needed when the stored value cannot be read as Long
    override suspend fun c(currentData: g_2): Boolean {
        // A missing value casts to null without failing, so an absent key needs no migration.
        val clientId = runCatching {
            currentData.c(RetenoPreferences.clientIdKey) as Long?
        }
        return clientId.isFailure
    }
}
