package onboarding5

import app.navigation.compose.Destination

/** The onboarding module as the app sees it (StartupFlow). */
interface OnBoardingModuleInterface {

    /** The one onboarding screen [screenName] (variant [variantIndex]) as flow JSON, or null. */
    suspend fun getSingleZenletoScreen(screenName: String, variantIndex: Int): String?

    /** Loads the onboarding flow; the result is where the app goes next. */
    suspend fun initialize(): Destination
}
