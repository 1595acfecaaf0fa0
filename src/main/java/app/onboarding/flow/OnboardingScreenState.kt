package app.onboarding.flow

import onboarding4.ScreenData
import onboarding7.OnboardingScreenDestination

/** The onboarding pager's current screen, as the back action reads it: its data and its index in the flow. */
typealias OnboardingScreenState = OnboardingScreenDestination

/** The screen's position in the flow; 0 is the first screen. */
val OnboardingScreenState.screenIndex: Int get() = index

/** The screen's data from the flow. */
val OnboardingScreenState.screenData: ScreenData? get() = data

/** The step the screen shows, with its flags (canGoBack …). */
val ScreenData.screenType: OnboardingStep? get() = screen

/** The height picker of the onboarding's height step. */
typealias HeightPickerState = app.onboarding13.HeightPickerState

/** The chosen height (heightState): the value the height wheels write and compare against. */
val HeightPickerState.heightCm get() = heightState
