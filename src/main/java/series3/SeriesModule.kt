package series3

import app.series.RecommendedSeriesFetcher
import app.series.SeriesDependencies
import dagger.Lazy

/** The series module: its interactors over the one series repository, each built when first asked for. */
class SeriesModule(
    override val updateRecommendedInteractor: Lazy<RecommendedSeriesFetcher>,
    private val seriesById: Lazy<SeriesDependencies>,
    private val seriesByCategory: Lazy<GetSeriesByCategoryInteractor>,
    override val completeWorkoutInteractor: Lazy<app.series.WorkoutSeriesCacher>, // seriescache
) : SeriesModuleInterface {
    override val getSeriesInteractor: Lazy<SeriesDependencies> get() = seriesById // seriescache
    override val getSeriesByIdInteractor: SeriesDependencies get() = seriesById.get()
    override val getSeriesByCategoryInteractor: GetSeriesByCategoryInteractor get() = seriesByCategory.get()
}
