/*
 * Records purchased guides. The ids are first saved through the course repository, and then the
 * user profile is flagged as having extra purchases.
 */
package app.guides2

import app.course.repository.CourseRepository
import app.onboarding11.ProfileField
import app.user2.UpdateUserInteractor
import javax.inject.Inject

class PurchasedGuidesInteractor @Inject constructor(
    private val guidesRepository: CourseRepository,
    private val updateUserInteractor: UpdateUserInteractor
) {

    suspend fun markPurchasedGuides(guideInternalIds: List<String>) {
        // If saving throws, the profile flag is never set, and the exception reaches the caller.
        guidesRepository.saveLessons(guideInternalIds)

        updateUserInteractor.updateUser(
            mapOf(ProfileField.HAS_EXTRA_PURCHASES.key to true)
        )
    }
}
