package app.debug.settings

import app.debugmenu2.AppStartupCallbacks
import app.prefs5.DebugSettings
import core.EnvironmentData
import kotlinx.coroutines.CoroutineScope

// What the debug menu's sections of this package call on their actions (DebugMenuViewModel).

/** "User Features": the debug prefs, and a job for the restart message. */
interface UserFeaturesActions {
    val prefManager: DebugSettings

    fun launch(block: suspend CoroutineScope.() -> Unit)
}

/** "Whats New": a job that asks the app to show What's New. */
interface WhatsNewActions {
    fun launch(block: suspend CoroutineScope.() -> Unit)
}

/** "Player": the session, and whether the player tutorial was shown. */
interface PlayerActions {
    val environment: AppStartupCallbacks

    fun setPlayerTutorialShowed(showed: Boolean)
}

/** "Onboarding": the debug prefs its toggles write. */
interface OnboardingActions {
    val prefManager: DebugSettings
}

/** "Guides" (its handlers reach the view model itself). */
interface Modifiers

/** "Intro flow": shows the intro flow. */
interface SnackbarState {
    fun showObdeRel()
}

/** "First Workout Promotion": shows the Wall Pilates promotion. */
interface BrideLixPromotionActions {
    fun showWallPilatesPromotion()
}

/** "Billing" (its callback reaches the view model itself). */
interface SnackbarType

/** "Environment": picks a listed environment or saves the custom one. */
interface EnvironmentActions {
    fun onSelectNewEnvironment(environment: String)

    fun onSaveCustomEnvironment(environmentData: EnvironmentData)
}

/** "Legal popup": the debug prefs and the dates and config the session holds. */
interface LegalPopupActions {
    val prefManager: DebugSettings

    val environment: AppStartupCallbacks
}
