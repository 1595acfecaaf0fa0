/*
 * Moves the view model's progress one step forward, or emits a continue event once progress has
 * reached the last step index.
 */
package onboarding6

class ProgressTicker(private val viewModel: OnboardingViewModel) {


    suspend fun tick() {
        viewModel.progress.value.let {
            if (it >= viewModel.config.steps.lastIndex) {
                viewModel.continueEvents.emit(Unit)
            } else {
                viewModel.progress.value = it + 1
            }
        }
    }
}
