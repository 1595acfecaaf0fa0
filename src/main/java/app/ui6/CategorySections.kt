package app.ui6

import androidx.compose.runtime.snapshotFlow
import app.playback.ExoPlayerState
import app.playback.PlaybackState
import kotlinx.coroutines.flow.Flow

object CategorySections {
    /** The player's playback states as they change (its snapshot state), starting with the current one. */
    fun toEventFlow(player: ExoPlayerState): Flow<PlaybackState> = snapshotFlow { player.getPlaybackState() }
}
