/*
 * Flips visibleState every 800 ms after a first 800 ms wait, looping until its coroutine is
 * cancelled, and returns at once when disabled.
 */
package otp.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun blinkCoroutine(enabled: Boolean, visibleState: MutableState<Boolean>) {
    if(!enabled)
        return
    delay(800L)
    while(true){
        visibleState.value = !visibleState.value
        delay(800L)
    }
}
