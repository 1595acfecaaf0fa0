/*
 * Waits one second, then sets the given onboarding state to true.
 */
package app.occasion

import app.listitem.OnBoardingBackHandlerState
import kotlinx.coroutines.delay

suspend fun enableAfterDelay(target: OnBoardingBackHandlerState) {
	delay(1000)
	target.setState(true)
}
