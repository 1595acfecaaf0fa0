/*
 * A navigation event sent when the screen loads, carrying an optional launch source.
 */
package navigation

import app.deeplink2.LaunchSource

data class OnScreenLoad(
    val launchSource: LaunchSource?
) : NavigationEvent
