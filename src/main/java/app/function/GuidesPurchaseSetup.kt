package app.function

import app.guides2.PurchasedGuidesWorkScheduler
import app.onboarding.screens.OnboardingEnvironment
import app.timing.AcceptLicenceInteractor

/**
 * Onboarding environment that passes purchased guide keys to the work scheduler, which sends them
 * or schedules them; the licence interactor is only exposed.
 */
class GuidesPurchaseSetup(
    private val guidesPurchasedInteractor: PurchasedGuidesWorkScheduler,
    internal val acceptLicenceInteractor: AcceptLicenceInteractor,
) : OnboardingEnvironment {
    override suspend fun unlockGuides(guideKeys: List<String>) = guidesPurchasedInteractor.sendOrSchedule(guideKeys)
}
