package series3

import app.series.RecommendedSeriesFetcher
import app.series.SeriesDependencies
import dagger.Lazy

/** The series module as the app sees it: its interactors, each built when first asked for. */
interface SeriesModuleInterface {
    /** Loads the recommended series into the series cache. */
    val updateRecommendedInteractor: Lazy<RecommendedSeriesFetcher>

    /** One series by its id (the keep-going screen's series block). */
    val getSeriesByIdInteractor: SeriesDependencies

    /** The series of some categories (the keep-going screen's popular cards). */
    val getSeriesByCategoryInteractor: GetSeriesByCategoryInteractor

    // seriescache: CacheWorkoutSeries' two (one series by its id; a series workout's completion).
    val getSeriesInteractor: Lazy<SeriesDependencies>
    val completeWorkoutInteractor: Lazy<app.series.WorkoutSeriesCacher>
}
