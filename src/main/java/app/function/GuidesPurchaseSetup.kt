package app.function

import app.guides2.PurchasedGuidesWorkScheduler
import app.onboarding.screens.OnboardingEnvironment
import app.timing.AcceptLicenceInteractor

/**
 * OnboardingEnvironment implementation built from the purchased-guides scheduler and licence
 * interactor.
 */
internal class GuidesPurchaseSetup(
    private val guidesPurchasedInteractor: PurchasedGuidesWorkScheduler,
    private val acceptLicenceInteractor: AcceptLicenceInteractor,
) : OnboardingEnvironment
