/*
 * Targets the splash screen can send the user to: an external link, the main screen, or onboarding
 * with a required flow.
 */
package com.bralerio.ui.splash

import app.deeplink2.LaunchSource

abstract class SplashDestination {

    data class External(
        val externalLink: String,
    ) : SplashDestination()

    data class Main(
        val flow: String? = null,
        val source: LaunchSource = LaunchSource.AppLaunch,
    ) : SplashDestination()

    data class Onboarding(
        val flow: String,
    ) : SplashDestination()

}
