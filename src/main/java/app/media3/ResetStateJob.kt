/*
 * Persists a copy of the item with its media data cleared, completion unset and loading state
 * removed.
 */
package app.media3

import app.generation.PlaylistItem

class ResetStateJob(
    private val store: AppContext,
    private val request: PlaylistItem
) {
    suspend operator fun invoke() {
        val update = request.copy(
            exerciseMediaData = null,
            isCompleted = false,
            loadingState = null
        )
        store.persistItem(update)
    }
}
