package app.media3

import app.account.sync.GenerateVideoInteractor
import app.account.sync.LoadMediaInteractor
import app.exercise3.ExerciseYogaPlayer
import app.generation.PlaylistItem
import exercise.media.ExerciseMediaData
import exercise.video.TimeRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The store the media jobs of the player's playlist work on. */
typealias AppContext = PlaylistManager

/**
 * Makes the media of the player's playlist items: [load] downloads an item's files and generates
 * its playable media (MediaGenerationJob), keeping the item's loading state in the playlist
 * through [updateItemsById] and handing the result to [loadExerciseData]. One item loads at a time.
 */
class PlaylistManager(
    private val scope: CoroutineScope,
    val mediaLoader: LoadMediaInteractor,
    val sync: GenerateVideoInteractor,
    private val playlist: () -> List<PlaylistItem>,
    val loadExerciseData: suspend (PlaylistItem, TimeRange) -> Unit,
    val updateItemsById: (Int, (PlaylistItem) -> PlaylistItem) -> Unit,
) {
    private var loadJob: Job? = null

    /** Loads the media of [item] (its latest copy in the playlist), cancelling a load in progress. */
    fun load(item: PlaylistItem) {
        val request = playlist().firstOrNull { it.position == item.position } ?: item
        loadJob?.cancel()
        loadJob = scope.launch {
            with(MediaGenerationJob(request, this@PlaylistManager)) { invoke() }
        }
    }

    /** Drops the media made for [item], so that its next load makes it again. */
    fun resetPlaylist(item: PlaylistItem) {
        scope.launch { ResetStateJob(this@PlaylistManager, item)() }
    }

    /** Puts [item] in the playlist in place of the item at its position. */
    fun persistItem(item: PlaylistItem) {
        updateItemsById(item.position) { item }
    }

    /** The URLs of the exercise's video and prompt audios. */
    fun prepareDownload(request: PlaylistItem): ExerciseMediaData? {
        val exercise = request.exercise as? ExerciseYogaPlayer ?: return null
        return ExerciseMediaData(exercise.mediaUrl, exercise.audioUrls)
    }

    fun updateItemState(item: PlaylistItem, state: app.generation.PlaylistItemState) {
        updateItemsById(item.position) { it.copy(loadingState = state) }
    }

    fun updateItem(item: PlaylistItem, exerciseMediaData: ExerciseMediaData?) {
        updateItemsById(item.position) { it.copy(exerciseMediaData = exerciseMediaData) }
    }
}
