/*
 * Saves the given playlist item through the store's persistItem when invoked.
 */
package app.media3

import app.generation.PlaylistItem

class ApplyStateJob(
    private val store: AppContext,
    private val request: PlaylistItem
) {
    suspend operator fun invoke() {
        store.persistItem(request)
    }
}
