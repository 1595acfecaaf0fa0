package app.onboarding.screens

import app.environment.Environment

/** The environment the onboarding screens are handed (app.function.GuidesPurchaseSetup). */
interface OnboardingEnvironment : Environment
