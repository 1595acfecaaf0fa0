package series3

import app.series.RecommendedSeriesFetcher
import dagger.Lazy

/** The series module: its interactors over the one series repository, each built when first asked for. */
class SeriesModule(
    override val updateRecommendedInteractor: Lazy<RecommendedSeriesFetcher>,
) : SeriesModuleInterface
