package app.deleteaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui6.ProfileDetails
import onboarding4.OnBoardingUser

/**
 * The content a debug activity hands to its theme, chosen by kind: 14 lists the temp user that
 * [state] holds (null until loaded, or when none is stored).
 */
fun ContentLambda(state: State<Any?>, kind: Int): @Composable () -> Unit = {
    when (kind) {
        14 -> ProfileDetails.showProfileDetails(state.value as OnBoardingUser?, null)
    }
}
