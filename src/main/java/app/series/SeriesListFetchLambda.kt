/*
 * Loads the practice duration for a single series from the series repository.
 */
package app.series

import practice.sync.loadPracticeDurationMap

internal class SeriesListFetchLambda(
	private val seriesInteractor: SeriesDependencies,
	private val seriesId: Int
) {
	/**
	 * Passes the id to the repository as a one-element list of strings, then looks up the result
	 * by the integer id.
	 */
	suspend operator fun invoke() = with(seriesInteractor) {
		val repository = seriesRepository
		repository.loadPracticeDurationMap(listOf(seriesId.toString()))[seriesId]
	}
}
