package startup

import analytics.AnalyticsManager
import android.content.Context
import app.analytics4.AnalyticsEvent2
import app.analytics4.AnalyticsPlugin
import kotlinx.coroutines.CoroutineScope

/**
 * The second step of [AnalyticsManager]'s interceptor chain. Nothing in the app says what it adds,
 * so every event passes through unchanged.
 */
class StartupInterceptor(private val context: Context) : AnalyticsPlugin {
    override fun process(analyticsManager: AnalyticsManager, event: AnalyticsEvent2): AnalyticsEvent2 = event

    override suspend fun start(analyticsManager: AnalyticsManager, scope: CoroutineScope) {
    }
}
