/*
 * Collects each RawState and sends one LocalPlaybackInfo downstream. It builds one progress
 * segment per item, adds the segments before the selected item to the current position to get an
 * absolute offset, and derives loading, error, name, id and intro time from the selected item.
 * Every exercise is cast to ExerciseYogaPlayer.
 */
package app.home

import app.exercise3.ExerciseYogaPlayer
import app.generation.PlaylistItemState.Error as ErrorState
import app.generation.PlaylistItemState.InQueue as InQueueState
import app.generation.PlaylistItemState
import app.time.Millis
import app.time.Seconds

class StateMapper(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<LocalPlaybackInfo>,
    private val playerState: PlayerViewModel,
) : kotlinx.coroutines.flow.FlowCollector<RawState> {
    override suspend fun emit(value: RawState) {
        val state = value
        val audioPlayer = playerState.audioPlayer
        val fullPlaylist = state.playlist
        val selected = state.selectedItem()

        // Inside the tutorial only the items up to the last tutorial block make up the progress.
        val playlist = if (state.isPastTutorialIndex) {
            // The !! holds because isPastTutorialIndex requires a last tutorial block. Example:
            // block indices 0,0,1,2 with last tutorial block 1 give lastIndex 2, so three items
            // are kept.
            val lastIndex = fullPlaylist.indexOfLast { it.blockIndex <= state.tutorialLastBlockIndex!! }
            fullPlaylist.take(lastIndex + 1)
        } else fullPlaylist
        // Example: 30 s of activity plus a 5 s intro gives Millis(35000).
        val progressSegments = playlist.map {
            (it.exercise as ExerciseYogaPlayer).let { yogaBlock ->
                yogaBlock.activityDuration.toMillis() + yogaBlock.introDuration.toMillis()
            }.let { Millis(it) }
        }
        val currentProgress = state.playbackInfo?.position ?: 0L


        // Index i is taken from fullPlaylist, while the sum runs over the possibly trimmed
        // segments. When the list is trimmed, the selected item lies inside it, so subList stays
        // in range. Example: segments 35000 and 20000, i = 2 and position 4000 give 59000.
        val chainInExercise = selected?.let { sel ->
            val i = fullPlaylist.indexOfFirst { it.position == sel.position }
            var chain = currentProgress
            if (i > 0) {
                chain += progressSegments.subList(0, i).sumOf { it.value }
            }
            chain
        }


        // When nothing is selected, loading is true and the index falls back to 0. showError is
        // set by an Error item or any RawState error.
        downstream.emit(
            LocalPlaybackInfo(
                exoPlayerState = audioPlayer,
                playbackState = state.playbackState,
                isTutorialWorkout = state.isPastTutorialIndex,
                absoluteProgressOffset = chainInExercise?.let { Millis(it) } ?: Seconds(0L),
                currentExerciseIndex = selected?.let { sel -> fullPlaylist.indexOfFirst { it.position == sel.position } }
                    ?: 0,
                progressSegments = progressSegments,
                currentExerciseProgress = Millis(currentProgress),
                currentExerciseId = selected?.exercise?.let { (it as ExerciseYogaPlayer).id },
                currentExerciseName = selected?.exercise?.let { (it as ExerciseYogaPlayer).name } ?: "",
                videoSize = state.videoSize,
                loading = selected?.loadingState?.takeIf { it !is PlaylistItemState.Loading && it != InQueueState } == null || state.loading,
                showError = selected?.loadingState == ErrorState || state.error != null,
                introTimeLeft = selected?.let {
                    val blockPlayTime = state.playbackInfo ?: return@let null
                    val introDurationMs =
                        it.exercise.let { exercise ->
                            (exercise as ExerciseYogaPlayer).introDuration.toMillis()
                        }
                    val isIntroDur =
                        it.exercise.let { exercise -> (exercise as ExerciseYogaPlayer).introDuration.isZero() }
                    // A countdown appears only for a non-zero intro that the position has not
                    // passed, on a video with an intro. Example: a 5000 ms intro at position 1200
                    // leaves Millis(3800). A result of zero becomes null.
                    if (!isIntroDur && Millis(introDurationMs) > blockPlayTime.position && it.exerciseVideo?.hasIntro == true) {
                        (introDurationMs - blockPlayTime.position)
                            .takeIf { it != 0L }
                            ?.let { Millis(it) }
                    } else null
                }
            )
        )
    }
}
