package app.series

import app.errors.SeriesWithNextWorkout
import app.level.SeriesMapper
import app.user2.UserProfileProvider
import app.user2.UserSubscriptionProvider
import practice.sync.SeriesRepository

/**
 * Groups the collaborators that the series loaders take as one constructor argument.
 */
class SeriesDependencies2(
    val seriesRepository: SeriesRepository,
    val getUserInteractor: UserProfileProvider,
    val seriesMapper: SeriesMapper,
    val getUserFeaturesInteractor: UserSubscriptionProvider
) {
    class SeriesOptions(
        val enabled: Boolean,
        val pageSize: Int,
        val pageCount: Int,
    )

    // series4
    /**
     * A page of the series collection: the ids of the page (in progress only when [SeriesOptions.enabled],
     * from [SeriesOptions.pageSize] on, [SeriesOptions.pageCount] of them), then each series as the
     * preview loads it. The next workout isn't loaded here (the card's minutes stay unknown).
     */
    suspend operator fun invoke(options: SeriesOptions): List<SeriesWithNextWorkout> {
        val ids = seriesRepository.getSeriesPage(options.enabled, options.pageSize, options.pageCount)
        val getSeries = SeriesDependencies(seriesRepository, seriesMapper, getUserInteractor, getUserFeaturesInteractor)
        return ids.map { id -> SeriesWithNextWorkout(getSeries(id)) }
    }
    // series4 end
}
