package app.ui6

import analytics.AnalyticsManager
import androidx.compose.runtime.Composable
import app.di.rememberAppComponent

/** The app's one [AnalyticsManager], taken from the application's graph once per call site. */
@Composable
fun rememberAnalyticsManager(): AnalyticsManager = rememberAppComponent { it.analyticsManagerProvider.get() }
