package ui.onboarding3

import androidx.compose.runtime.Composable
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ActionButton

/**
 * Content for the onboarding builder screen: a button that goes to the next screen
 */
val OnBoardingScreenContent: @Composable OnBoardingBackHandlerState.() -> Unit = {
    ActionButton(
        title = null,
        onClick = onBoardingViewModel::goToNextScreen,
    )
}
