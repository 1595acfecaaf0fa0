/*
 * Loads one screen by name and id, validates it, then maps it to ScreenData. fetchScreen throws on
 * any failure. loadScreen turns every failure except cancellation into null.
 */
package app.device

import app.flow.domain.FlowRepository
import app.zenleto.model.ZenletoFlowApiModel
import app.validation.ScreenValidator
import onboarding4.ScreenData
import activity.mapper.QuizAnswerMapper
import kotlin.coroutines.cancellation.CancellationException

class ScreenLoader(
    private val zenleto: FlowRepository,
    private val screenDataMapper: QuizAnswerMapper,
    private val zenletoValidator: ScreenValidator
) {

    suspend fun loadScreen(name: String, id: Int): ScreenData? {
        // Cancellation is rethrown so the coroutine still stops. Repository, validation and
        // unknown-screen errors yield null.
        return runCatching { fetchScreen(name, id) }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
    }

    suspend fun fetchScreen(name: String, id: Int): ScreenData {
        val screen = zenleto.loadScreen(name, id)
        // The screen is validated as a single-screen flow without a name
        zenletoValidator.validate(ZenletoFlowApiModel("", listOf(screen)))
        return screenDataMapper.transform(screen) ?: error("Cannot load unknown screen: $name")
    }
}
