package app.series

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
}
