package app.series

import practice.sync.SeriesRepository

/**
 * Holds the series repository, whose cache changes the collection observes.
 */
class SeriesRepositoryHolder(val seriesRepository: SeriesRepository)
