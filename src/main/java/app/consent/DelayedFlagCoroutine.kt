/*
 * Waits two seconds, then sets the view model's isLoadingState to true.
 */
package app.consent

import kotlinx.coroutines.delay

internal suspend fun SignUpEmailViewModel.updateLoadingStateWithTimer() {
    delay(2000)
    isLoadingState.value = true
}
