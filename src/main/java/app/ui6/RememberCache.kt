/*
 * Returns the video screen analytics from the application's Hilt entry point. The entry point
 * lookup runs on every recomposition; only the provider call is remembered.
 */
package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics7.VideoScreenAnalytics
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors

@Composable
fun rememberCache(): VideoScreenAnalytics {
    val appComponent = EntryPointAccessors.fromApplication(LocalContext.current, AppComponent::class.java)
    // The analytics instance is fetched once and kept across recompositions.
    return remember {
        appComponent.videoScreenAnalyticsProvider.get()
    }
}
