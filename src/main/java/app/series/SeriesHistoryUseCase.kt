package app.series

import app.coroutine2.ParamDispatchTask
import app.level.WorkoutSessionMapper
import practice.sync.SeriesRepository

class SeriesHistoryUseCase(
    private val seriesRepository: SeriesRepository,
    private val seriesHistoryMapper: WorkoutSessionMapper
) : ParamDispatchTask<Int, SeriesSessionItem?>() {

    /**
     * Maps the stored series to a session item; the result type allows null.
     */
    override suspend fun execute(seriesId: Int) =
        seriesHistoryMapper.toSessionItem(seriesRepository.getSeriesById(seriesId))
}
