package app.legal3

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import app.di.rememberAppComponent

/** The app's [AnalyticsTracker], taken from the application's graph once per call site. */
@Composable
fun rememberAnalyticsTracker(): AnalyticsTracker = rememberAppComponent { it.analyticsTrackerProvider.get() }
