package app.series

import practice.sync.SeriesRepository

/**
 * The constructor parameter is not a property, so the repository isn't kept.
 */
class SeriesRepositoryHolder(seriesRepository: SeriesRepository)
