/*
 * A splash destination with no data; SplashNavigator sends it to the onboarding start screen.
 */
package app.splash

import com.bralerio.ui.splash.SplashDestination

object OnboardingRequired : SplashDestination()
