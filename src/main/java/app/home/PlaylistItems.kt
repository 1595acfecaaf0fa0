package app.home

import android.content.Context
import app.exercise3.BlockExercisePlayer
import app.generation.PlaylistItem

/**
 * One playlist item per exercise of the blocks, in order: positions count the items from 0, and
 * each item keeps the index of its block in this list and the block's id and type.
 */
@Suppress("UNUSED_PARAMETER")
internal fun List<BlockExercisePlayer>.toPlaylistItems(context: Context): List<PlaylistItem> {
    var position = 0
    return flatMapIndexed { blockIndex, block ->
        block.exercises.map { exercise ->
            PlaylistItem(
                position = position++,
                blockIndex = blockIndex,
                exercise = exercise,
                blockExerciseId = block.id,
                blockExerciseType = block.blockType,
            )
        }
    }
}

/** What the player screen shows of this state (see [StateMapper]). */
internal suspend fun RawState.toUiState(playerState: PlayerViewModel): LocalPlaybackInfo {
    lateinit var info: LocalPlaybackInfo
    StateMapper({ info = it }, playerState).emit(this)
    return info
}
