/*
 * Prepares onboarding state: it gates the skip button on debug settings, then either copies an
 * existing user's gender into the profile or restores a temporary profile and starts saving later
 * profile edits.
 */
package onboarding6

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import profile.Gender
import user.UserGender

class OnboardingLoader(private val viewModel: OnboardingViewModel) {

    suspend fun load() {
        viewModel.skipButtonEnabledState.value =
            viewModel.debugMenuRepository.prefsManager.onBoardingSkipButtonEnabled && viewModel.debugMenuRepository.isDebugMenuAvailable()

        val user = viewModel.getUserInteractor().first()
        if (user != null) {
            val tempProfile = viewModel.getProfile()
            var gender = user.gender ?: UserGender.DEFAULT
            val profile = tempProfile.copy(gender = Gender.fromGender(gender))
            viewModel.setProfile(profile = profile)
            viewModel.isUserExistsState.value = true
            return
        } else {
            viewModel.getTempUserInteractor()?.let { viewModel.setProfile(it) }

            // drop(1) skips the profile value already present when collection starts, and
            // debounce(500) saves only once edits pause for half a second.
            viewModel.loadingHandler.scope.launch {
                viewModel.profileFlow.drop(1).debounce(500).collect {
                    viewModel.repository.setSavedProfile(it)
                }
            }
        }

        // Reached only when no user exists, since the user branch returns early.
        viewModel.isUserExistsState.value = user != null

    }
}
