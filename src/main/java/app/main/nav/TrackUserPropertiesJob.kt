/*
 * Refreshes the user, waits for the first non-null profile, and sends the profile's attributes
 * plus text-size and light or dark mode labels to analytics as one property map.
 */
package app.main.nav

import android.os.Build
import app.analytics5.UserAttributes
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class TrackUserPropertiesJob {

    private val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    suspend operator fun invoke() {
        viewModel.syncUserInteractor.refreshUser()
        // first() suspends until a non-null profile is emitted, so this job never completes while
        // no user exists.
        val userProfile = viewModel.getUserInteractor.getUserProfile().filterNotNull().first()
        val properties = buildMap<String, Any?> {
            val user = userProfile
            val attributes = with(UserAttributes) { user.toProperties() }
            putAll(attributes)
            val fontScale = viewModel.context.resources.configuration.fontScale.toDouble()
            // Upper bounds are inclusive: for example, 1.1 falls past 1.0 and into large, and 1.25
            // is still large. A NaN scale fails every comparison and becomes unknown.
            val textSize = when {
                fontScale <= 0.8 -> "extraSmall"
                fontScale <= 0.9 -> "small"
                fontScale <= 1.0 -> "medium"
                fontScale <= 1.25 -> "large"
                fontScale <= 1.4 -> "extraLarge"
                fontScale <= 1.7 -> "extraExtraLarge"
                fontScale > 1.7 -> "extraExtraExtraLarge"
                else -> "unknown"
            }
            this["user_text_size"] = textSize
            // isNightModeActive is only available from API 30, so older devices always report
            // light.
            val appMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                viewModel.context.resources.configuration.isNightModeActive
            ) {
                "dark"
            } else {
                "light"
            }
            this["app_mode"] = appMode
        }
        viewModel.analyticsManager.setUserProperties(properties)
    }
}
