/*
 * Writes the access and refresh token values into the editor's preferences, converting each
 * through its accessor's mapper before storing it under that accessor's key.
 */
package app.auth2

import app.datastore2.PreferencesHolder

internal class SaveTokensAction(

    private val store: TokenStore,

    private val accessTokenValue: String?,

    private val refreshTokenValue: String?

) {

    // A missing value removes the stored token instead of writing it.
    suspend operator fun invoke(editor: PreferencesHolder) {

        val preferences = editor.preferences

        // Each token is handled on its own, so a single call can save one token and clear the
        // other.
        val accessToken = accessTokenValue?.let { store.accessToken.mapper.write(it) }
        if (accessToken == null) {
            store.accessToken.remove(preferences)
        } else {
            preferences[store.accessToken.key] = accessToken
        }

        val refreshToken = refreshTokenValue?.let { store.refreshToken.mapper.write(it) }
        if (refreshToken == null) {
            store.refreshToken.remove(preferences)
        } else {
            preferences[store.refreshToken.key] = refreshToken
        }
    }
}
