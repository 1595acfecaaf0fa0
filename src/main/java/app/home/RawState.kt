/*
 * Holds the unprocessed player inputs: the playlist, the selected position, the playback position,
 * video size and error. StateMapper turns these into LocalPlaybackInfo.
 */
package app.home

import androidx.media3.common.VideoSize
import app.coroutines.state.PlaybackState
import app.error.ErrorState as PlaybackError
import app.generation.PlaylistItem
import app.playback.PlaybackInfo

data class RawState(
    val playlist: List<PlaylistItem> = emptyList(),
    val selectedMediaItemPosition: Int? = null,
    val playbackInfo: PlaybackInfo? = null,
    val videoSize: VideoSize? = null,
    val playbackState: PlaybackState = PlaybackState.PAUSE,
    val tutorialLastBlockIndex: Int? = null,
    val loading: Boolean = false,
    val error: PlaybackError? = null,
    ) {
    /**
     * True only when a last tutorial block is set, an item is selected, and that item's block
     * index is at or below that block; any null gives false.
     */
    val isPastTutorialIndex: Boolean
        get() = tutorialLastBlockIndex != null && selectedItem()?.blockIndex?.let {
            it <= tutorialLastBlockIndex
        } == true


    fun selectedItem(): PlaylistItem? {
        // Items are matched by their position field, not by list index. The result is null when
        // nothing is selected or no item has that position.
        if (selectedMediaItemPosition == null) return null
        return playlist.firstOrNull { it.position == selectedMediaItemPosition }
    }
}
