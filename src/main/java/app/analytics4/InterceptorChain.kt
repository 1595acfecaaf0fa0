package app.analytics4

import analytics.AnalyticsManager
import kotlinx.coroutines.CoroutineScope

/**
 * A chained interceptor that applies a delegate interceptor first,
 * then delegates to a next interceptor in the pipeline.
 *
 * @param interceptor The interceptor to apply first.
 * @param nextInterceptor The interceptor to delegate to afterwards.
 */
class InterceptorChain(
    val interceptor: AnalyticsPlugin,
    val nextInterceptor: AnalyticsPlugin,
) : AnalyticsPlugin {
    /**
     * Order matters: [nextInterceptor] receives the event returned by [interceptor], so changes
     * from [interceptor] are visible to [nextInterceptor].
     */
    override fun process(analyticsManager: AnalyticsManager, event: AnalyticsEvent2): AnalyticsEvent2 =
        nextInterceptor.process(
            analyticsManager,
            interceptor.process(
                analyticsManager,
                event
            )
        )

    /**
     * Runs one after the other; if the first throws, the second never runs.
     */
    override suspend fun start(manager: AnalyticsManager, scope: CoroutineScope) {
        interceptor.start(manager, scope)
        nextInterceptor.start(manager, scope)
    }
}
