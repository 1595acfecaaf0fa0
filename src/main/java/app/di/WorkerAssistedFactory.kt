package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.bralerio.courses.CompleteLessonWorker
import com.bralerio.guides.SendGuidePurchasedWorker
import com.bralerio.quizzes.workers.UpdateQuizProgressWorker
import com.bralerio.settings.workers.SyncNotificationsWithRetenoWorker
import com.bralerio.workout_player.workers.ClearDownloadedMediaCacheWorker
import com.bralerio.workout_player.workers.ClearFfmpegCacheWorker
import oblania.cache.OblaNiaFileManager

/**
 * One entry of the worker map (SwitchingProvider id 0): builds the worker of its index with the
 * worker's dependencies from the app's graph. Index order is the map's: 0 ClearDownloadedMediaCache,
 * 1 ClearFfmpegCache, 2 CompleteLesson, 3 SendGuidePurchased, 4 SyncNotificationsWithReteno,
 * 5 TrackUserInternetSpeed, 6 UpdateQuizProgress.
 */
class WorkerAssistedFactory(
    private val component: AppComponent,
    private val index: Int,
) {
    fun create(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
        when (index) {
            0 -> ClearDownloadedMediaCacheWorker(appContext, workerParameters, OblaNiaFileManager(appContext))
            1 -> ClearFfmpegCacheWorker(appContext, workerParameters, OblaNiaFileManager(appContext))
            2 -> CompleteLessonWorker(
                appContext, workerParameters,
                course.CourseRepository(component.retrofitProvider.get().create(app.api.CourseApi::class.java)),
            )
            3 -> SendGuidePurchasedWorker(
                appContext, workerParameters,
                app.guides2.PurchasedGuidesInteractor(
                    app.course.repository.CourseRepository(component.retrofitProvider.get().create(app.guides.GuidesApi::class.java)),
                    component.updateUserInteractorProvider.get(),
                ),
            )
            4 -> SyncNotificationsWithRetenoWorker(appContext, workerParameters, component.notificationsProvider.get())
            5 -> com.bralerio.workout_player.workers.TrackUserInternetSpeedWorker( // update
                appContext, workerParameters,
                component.remoteConfigRepositoryProvider.get(), okhttp3.OkHttpClient(), component.analyticsTrackerProvider.get(),
            )
            6 -> UpdateQuizProgressWorker(
                appContext, workerParameters,
                app.data.retry.QuestionnaireSaver(
                    repository.SeriesRepository(component.retrofitProvider.get().create(quiz2.QuizApi::class.java)),
                ),
            )
            else -> throw AssertionError(index)
        }
}
