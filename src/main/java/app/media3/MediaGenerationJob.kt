/*
 * Builds the media for one playlist item. It first makes sure media data exists, fetching it again
 * after an earlier error. It then downloads every audio URL and the video at the same time,
 * combines them into ExerciseMedia, and has the store's collector turn that into the exercise
 * video. Progress goes to the store as Loading states, using one counter guarded by a mutex. On
 * success the item gets its video and is loaded; a failure sets it to Error.
 */
package app.media3

import app.generation.PlaylistItemState.Error as ErrorState
import app.generation.PlaylistItemState.InQueue as InQueueState
import app.generation.PlaylistItem
import app.generation.PlaylistItemState
import app.generation.PlaylistItemState.Success as SuccessState
import app.generation.VideoGenerationStatus
import app.common.errorHandler as onError
import exercise.media.ExerciseMedia
import exercise.media.ExerciseMediaData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MediaGenerationJob(
    private val request: PlaylistItem,
    private val store: AppContext
) {
    /**
     * Declared as a CoroutineScope extension so the async downloads below run in the caller's
     * scope. It returns only after they and the collector finish.
     */
    suspend fun CoroutineScope.invoke() {

        suspend fun reportProgress(
            lock: Mutex,
            counter: Ref.IntRef,
            store: AppContext,
            request: PlaylistItem,
            maxProgress: Float,
            incrementProgress: Boolean,
            generationStatus: VideoGenerationStatus
        ) {
            // The mutex makes the increment and the state update one step, because the concurrent
            // download coroutines receive the same lock and counter.
            lock.withLock {
                if (incrementProgress)counter.element++
                store.updateItemState(
                    request, PlaylistItemState.Loading(
                        counter.element / maxProgress,
                        generationStatus
                    )
                )
            }
        }

        try {
            val ses = Ref.ObjectRef<ExerciseMediaData?>()
            ses.element = request.exerciseMediaData

            // media data is fetched again when missing or after a failed attempt
            if (ses.element == null || request.loadingState == ErrorState) {
                ses.element = store.prepareDownload(request)
                store.updateItem(request, ses.element)
            }

            val mediaDeferredJobs = ses.element!!

            // There is one progress step per audio URL plus two more. With 3 URLs maxProgress is
            // 5, and the first report shows 0 / 5 = 0.0.
            val maxProgress = mediaDeferredJobs.audioUrls.size + 2f
            val counter = Ref.IntRef()
            val lock = Mutex()
            reportProgress(lock,
                counter,
                store,
                request,
                maxProgress,
                false,
                VideoGenerationStatus.DownloadMediaStarted
            )


            val audioDownloadJobs = mediaDeferredJobs.audioUrls.map {
                async {
                    prepareDownloadCoroutine(it.audioType, store, it.url, lock,counter, request, maxProgress)
                }
            }

            val videoDownloadJob =async {
                startDownloadCoroutine(store,ses, lock,counter, request, maxProgress)
            }

            val exercise = request.exercise

            val video = videoDownloadJob.await()
            // Null results are dropped and the rest are grouped by pair key, so several URLs of
            // one audio type become one list.
            val audios = audioDownloadJobs.awaitAll().filterNotNull().groupBy({it.first}) { it.second }
            val media = ExerciseMedia( exercise, video, audios)
            reportProgress(
                lock,
                counter,
                store,
                request,
                maxProgress,
                false,
                VideoGenerationStatus.GenerateVideoStarted
            )

            val data = withContext(Dispatchers.IO) { store.sync.collector.collect(media) }
            reportProgress(lock,
                counter,
                store,
                request,
                maxProgress,
                true,
                VideoGenerationStatus.GenerateVideoFinished
            )
            store.updateItemState(request, SuccessState)
            store.updateItemsById(request.position, { it.copy(exerciseVideo = data) })
            store.loadExerciseData(request, data)

        } catch (ex: CancellationException) {
            // A cancelled run puts the item back in the queue instead of marking it failed.
            store.updateItemState(request, InQueueState)
        } catch (ex: Throwable) {
            onError?.invoke(ex)
            store.updateItemState(request, ErrorState)
        }
    }
}
