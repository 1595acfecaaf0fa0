/*
 * Unlocks guides by internal name through the view model's environment, then emits on
 * refreshLoginStateFlow so that its subscribers are notified.
 */
package app.onboarding3

import app.offer.NutritionGuide
import kotlinx.coroutines.CoroutineScope

class FetchGuideNamesAction(
    private val guides: List<NutritionGuide>,
    private val viewModel: GuidesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val names = guides.map { it.internalName }
        viewModel.environment.unlockGuides(names)
        viewModel.refreshLoginStateFlow.emit(Unit)
    }
}
