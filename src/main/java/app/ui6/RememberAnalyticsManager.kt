package app.ui6

import analytics.AnalyticsManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/** The app's one [AnalyticsManager], taken from the application's graph once per call site. */
@Composable
fun rememberAnalyticsManager(): AnalyticsManager {
    val context = LocalContext.current
    return remember(context) {
        val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        component.analyticsManagerProvider.get()
    }
}
