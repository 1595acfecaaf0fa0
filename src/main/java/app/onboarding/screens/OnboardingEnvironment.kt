package app.onboarding.screens

import app.environment.Environment

/** The environment the onboarding screens are handed (app.function.GuidesPurchaseSetup). */
interface OnboardingEnvironment : Environment {
    /** Marks the guides of [guideKeys] purchased on the server (or schedules it). */
    suspend fun unlockGuides(guideKeys: List<String>)
}
