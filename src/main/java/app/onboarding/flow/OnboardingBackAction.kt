/*
 * Back-press callback for onboarding. On the first screen it returns to the get-started screen. On
 * a later screen it goes back one step only if the screen type allows it, and it first drops that
 * screen's saved UI state. A null screenState does nothing.
 */
package app.onboarding.flow

import app.onboarding6.saveableKey
import androidx.compose.runtime.saveable.SaveableStateHolder

internal class OnboardingBackAction(
    private val screenState: OnboardingScreenState?,
    private val backToGetStartedScreen: () -> Unit,
    private val openPreviousScreen: () -> Unit,
    private val saveableStateHolder: SaveableStateHolder,
) : () -> Unit {
    override fun invoke() {
        if (screenState != null && screenState.screenIndex == 0) {
            backToGetStartedScreen()
        } else if (screenState != null) {
            // Only screens that allow it may return to the previous step
            if (screenState.screenData?.screenType?.canGoBack == true) {
                // Saved state is removed before leaving, so this screen starts without its old
                // saved state if it is opened again.
                saveableStateHolder.removeState(saveableKey(screenState))
                openPreviousScreen()
            }
        }
    }
}
