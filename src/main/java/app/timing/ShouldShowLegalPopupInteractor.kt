/*
 * Decides whether the legal popup is shown by checking the debug skip flag, then the remote
 * config, then the server update date against the stored acceptance date, and finally platform
 * targeting.
 */
package app.timing

import app.datastore2.loadValue
import app.debugmenu2.DebugMenuInterface
import app.debugmenu2.DebugMenuRepository
import app.legal.UserLegal
import java.time.LocalDateTime

class ShouldShowLegalPopupInteractor(
    private val getDateUserAcceptPoliciesInteractor: AppPreferencesHolder,
    private val getLegalPoliciesConfigInteractor: GetLegalPoliciesConfigInteractor,
    private val debugMenuInterface: DebugMenuInterface,
) {

    suspend fun shouldShowLegalPopup(userLegal: UserLegal): Boolean {
        val skipLegalPopup = (debugMenuInterface as DebugMenuRepository).prefsManager.skipLegalPopup
        if (skipLegalPopup) {
            return false
        }
        val config = getLegalPoliciesConfigInteractor.getLegalPoliciesConfig() ?: return false
        val currentDate = LocalDateTime.now()
        val onServerUpdatedAt = config.updatedAt
        val dateUserAcceptPolicies = getDateUserAcceptPoliciesInteractor.appPreferences.policies.loadValue()

        // A server date in the future means the policy is not yet in effect, so nothing is shown.
        if (onServerUpdatedAt != null && currentDate.isBefore(onServerUpdatedAt)) {
            return false
        }
        // For example, an acceptance on 1 March and a server update on 5 March give true; a
        // missing stored acceptance or a missing server date also give true.
        val showAgain = onServerUpdatedAt == null || dateUserAcceptPolicies == null || dateUserAcceptPolicies < onServerUpdatedAt
        if (config.shouldShowForAllUser) {
            return showAgain
        }
        // A list missing on the server counts as empty and matches nothing; a match in any one of
        // the three fields is enough.
        val onServerCreatedOnPlatform = config.createdOnPlatform.orEmpty().contains(userLegal.createdOnPlatform)
        val onServerUserPlatform = config.userPlatform.orEmpty().contains(userLegal.userPlatform)
        val onServerUserPaymentPlatform = config.userPaymentPlatform.orEmpty().contains(userLegal.userPaymentPlatform)
        val showForTargetUsers = onServerCreatedOnPlatform || onServerUserPlatform || onServerUserPaymentPlatform

        return showAgain && showForTargetUsers
    }
}
