/*
 * Loading state of a playlist item: queued, loading with fractional progress and current
 * generation step, succeeded, or failed.
 */
package app.generation

sealed class PlaylistItemState {
    data object InQueue : PlaylistItemState()
    data class Loading(
        val progress: Float,
        val loadingStep: VideoGenerationStatus,
    ) : PlaylistItemState()

    data object Success : PlaylistItemState()
    data object Error : PlaylistItemState()
}
