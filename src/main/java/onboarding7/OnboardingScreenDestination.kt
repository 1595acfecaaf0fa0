/*
 * Carries one onboarding screen's data with its position and progress pair.
 */
package onboarding7

import onboarding4.ScreenData

data class OnboardingScreenDestination(
  val data: ScreenData,
  val isInternalFlow: Boolean,
  val index: Int,
  val progress: Pair<Int, Int>,
)
