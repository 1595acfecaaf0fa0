package com.bralerio.onboarding.ui.activity.start

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.onboarding8.InjectableActivity
import app.ui.navigation.ThemedContent
import app.ui6.LocalAnalyticsTracker
import kotlinx.serialization.json.Json as appJson
import onboarding4.FlowResult

class StartActivity : InjectableActivity(0) {

    @Composable
    override fun Content() {
        // The start screen sends its notification-prompt events through the injected tracker.
        CompositionLocalProvider(LocalAnalyticsTracker provides screenCaptureTrackerFactory.tracker) {
            // paywall: the app's extended colours (YogaColors, which the onboarding paywalls read) around
            // the onboarding theme, as the first commit's AppTheme gave both.
            val yogaColors = if (androidx.compose.foundation.isSystemInDarkTheme()) app.dialog.DarkYogaColors else app.dialog.LightYogaColors
            CompositionLocalProvider(app.theme.LocalExtendedColors provides yogaColors) {
                ThemedContent {
                    StartScreen2()
                }
            }
        }
    }

    companion object {

        /**
         * The flow travels as JSON under "target_onboarding_flow", so the reader must decode it
         * with FlowResult's serializer.
         */
        fun createIntent(context: Context, flow: FlowResult): Intent =
            Intent(context, StartActivity::class.java).apply {
                putExtra(
                    "target_onboarding_flow",
                    appJson.encodeToString(FlowResult.serializer(), flow)
                )
            }

    }

}
