package app.home

import android.content.Context
import app.exercise3.BlockExercisePlayer
import app.generation.PlaylistItem

/**
 * One playlist item per exercise of the blocks, in order (the body is [TabItemBuilder], which never
 * suspends): positions count the items from 0, and each item keeps the index of its block in this
 * list and the block's id and type.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun List<BlockExercisePlayer>.toPlaylistItems(context: Context): List<PlaylistItem> =
    TabItemBuilder(this, null, null).invokeSuspend(Unit) as List<PlaylistItem>

/** What the player screen shows of this state (see [StateMapper]). */
internal suspend fun RawState.toUiState(playerState: PlayerViewModel): LocalPlaybackInfo {
    lateinit var info: LocalPlaybackInfo
    StateMapper({ info = it }, playerState).emit(this)
    return info
}
