package app.nps2

import app.onboarding11.ProfileField
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the NPS group in the user's profile.
 *
 * @property viewModel The [NpsViewModel] whose interactor updates the user
 * @property source The value stored under [ProfileField.NPS_GROUP]
 */
class SendNpsRequest(val viewModel: NpsViewModel, val source: String) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Sends the NPS group update.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val fieldKey = ProfileField.NPS_GROUP.key
        // This single-entry map means only the NPS group field is sent. The scope is not used.
        val fields = mapOf(fieldKey to source)
        viewModel.updateUserInteractor.updateUser(fields)
    }
}
