package practice.sync

import app.config2.SeriesConfigRequest
import series.api.SeriesConfigApiModel

suspend fun SeriesRepository.loadPracticeDuration(request: SeriesConfigRequest): SeriesConfigApiModel.SeriesConfigData {
    val seriesConfigData = apiService.getSeriesConfig(gson.toJson(request)).data
    // eventFlow emits only after the config request returns; a thrown request error skips it.
    eventFlow.emit(Unit)
    return seriesConfigData
}
