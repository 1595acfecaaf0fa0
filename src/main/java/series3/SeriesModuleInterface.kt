package series3

import app.series.RecommendedSeriesFetcher
import dagger.Lazy

/** The series module as the app sees it: its interactors, each built when first asked for. */
interface SeriesModuleInterface {
    /** Loads the recommended series into the series cache. */
    val updateRecommendedInteractor: Lazy<RecommendedSeriesFetcher>
}
