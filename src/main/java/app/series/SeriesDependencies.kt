/*
 * Builds one series model for an id. It starts four loads at once inside a coroutine scope and
 * reads the user's profile and subscription session while they run. It then awaits each load and
 * hands every part to the series mapper. A failure in any child cancels the whole scope and is
 * rethrown to the caller.
 */
package app.series

import app.gender.ExperienceLevel
import app.level.SeriesMapper
import app.user2.UserProfileProvider
import app.user2.UserSubscriptionProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import practice.sync.loadSyncedItemMap
import practice.sync.SeriesRepository

class SeriesDependencies(
    val seriesRepository: SeriesRepository,
    val seriesMapper: SeriesMapper,
    val getUserInteractor: UserProfileProvider,
    val getUserFeaturesInteractor: UserSubscriptionProvider
) {

    // Loads the series parts in parallel and maps them together with the user's level and features.
    suspend operator fun invoke(seriesId: Int) = coroutineScope {

        val seriesDataJob = async { SeriesListFetchLambda(this@SeriesDependencies, seriesId)() }
        // getValue throws if the loaded map has no entry for this series id.
        val workoutsJob = async { seriesRepository.loadSyncedItemMap(listOf(seriesId.toString())).getValue(seriesId) }
        val tagsJob = async { SeriesListFetchAltLambda(this@SeriesDependencies, seriesId)() }
        // Null when the user has no cached entry for this series; that null is passed on to the
        // mapper.
        val userSeriesJob = async { seriesRepository.loadCachedSeries().data.find { it.seriesId == seriesId } }

        // first() takes only the current profile value and stops collecting the flow.
        val user = getUserInteractor.getUserProfile().first()
        // A missing profile falls back to the beginner level.
        val experience = user?.fitnessLevel ?: ExperienceLevel.BEGINNER

        // A missing session yields an empty feature set.
        val userFeatures = getUserFeaturesInteractor.getUserSession().first() ?: emptySet()

        // !! turns a null series or tag result into an exception, which cancels the other loads.
        val seriesData = seriesDataJob.await()!!
        val workoutIds = workoutsJob.await().workouts
        val tags = tagsJob.await()!!.tags
        val userSeries = userSeriesJob.await()

        seriesMapper.toSeries(
            SeriesMapper.Params(
                seriesData,
                workoutIds,
                tags,
                userSeries,
                experience,
                userFeatures
            )
        )
    }
}
