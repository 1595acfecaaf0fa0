package app.legal3

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/** The app's [AnalyticsTracker], taken from the application's graph once per call site. */
@Composable
fun rememberAnalyticsTracker(): AnalyticsTracker {
    val context = LocalContext.current
    return remember(context) {
        val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        component.analyticsTrackerProvider.get()
    }
}
