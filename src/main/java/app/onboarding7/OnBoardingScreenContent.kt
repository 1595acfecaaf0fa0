/*
 * Shows an error retry button whose retry schedules a subscription through a view-model holder.
 * Remember without keys keeps the holder built from the first onBoardingViewModel across
 * recompositions.
 */
package app.onboarding7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.listitem.OnBoardingBackHandlerState
import onboarding.state.OnBoardingViewModelHolder
import app.ui6.ErrorRetryButton

val OnBoardingScreenContent: @Composable OnBoardingBackHandlerState.() -> Unit = {
    val viewModelHolder = remember { OnBoardingViewModelHolder(onBoardingViewModel) }
    ErrorRetryButton(
        onRetry = { viewModelHolder.scheduleSubscription() },
        modifier = Modifier
    )
}
