package practice.sync

import app.config2.SeriesConfigRequest
import series.api.SeriesConfigApiModel

suspend fun SeriesRepository.loadPracticeDuration(request: SeriesConfigRequest): SeriesConfigApiModel.SeriesConfigData {
    val seriesConfigData = apiService.getSeriesConfig(gson.toJson(request)).data
    // eventFlow emits only after the config request returns; a thrown request error skips it.
    _eventFlow.emit(Unit)
    return seriesConfigData
}

/** The config request as the series cache's loader: runs [loadPracticeDuration] on the repository. */
class LoadPracticeDurationJob(private val repository: SeriesRepository) :
    suspend (SeriesConfigRequest) -> SeriesConfigApiModel.SeriesConfigData {
    override suspend fun invoke(request: SeriesConfigRequest) = repository.loadPracticeDuration(request)
}
