/*
 * Loads a series by id and maps it to a session item. It also offers the same lookup through the
 * generic parameter entry point.
 */
package app.series

import app.coroutine2.ParamDispatchTask
import app.errors.UserSeriesHistory as SeriesSessionItem
import app.level.WorkoutSessionMapper
import practice.sync.SeriesRepository

class SeriesHistoryUseCase(
    private val seriesRepository: SeriesRepository,
    private val seriesHistoryMapper: WorkoutSessionMapper
) : ParamDispatchTask() {

    suspend fun execute(seriesId: Int): SeriesSessionItem? =
        seriesHistoryMapper.toSessionItem(seriesRepository.getSeriesById(seriesId))

    /**
     * The cast throws unless the param is a non-null Int.
     */
    override suspend fun runWith(param: Any?) = execute(param as Int)
}
