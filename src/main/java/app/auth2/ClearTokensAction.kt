/*
 * Removes both the access and the refresh token from the preferences held by the given editor.
 */
package app.auth2

import app.datastore2.PreferencesHolder

internal class ClearTokensAction(private val store: TokenStore) {

    suspend operator fun invoke(editor: PreferencesHolder) {
        store.accessToken.remove(editor.preferences)
        store.refreshToken.remove(editor.preferences)
    }
}
