/*
 * Builds an AnalyticsManager for the dependency graph. get() pulls a context, a deep-link handler
 * and two event interceptors from their providers and passes them to the static createAnalytics.
 * createAnalytics fixes the keys, the log tag and the profile source, and joins the two
 * interceptors into one chain. Each get() call resolves the providers again and returns a new
 * manager.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import android.content.Context
import analytics2.AnalyticsEventFilter
import analytics2.UserIdTracker
import app.analytics3.ProfileFieldsSource
import analytics.AnalyticsManager
import app.session2.SessionAnalytics
import app.deeplink.DeepLinkHandler
import app.analytics5.UserProfileFields
import app.analytics4.InterceptorChain

/**
 * Provider for [AnalyticsManager].
 */
class AnalyticsProvider(
    val module: AppModule,
    val contextProvider: Provider<Context>,
    val udlHandlerProvider: Provider<DeepLinkHandler>,
    val userIdInterceptorProvider: Provider<UserIdTracker>,
    val sendToRetenoInterceptorProvider: Provider<AnalyticsEventFilter>,
) : Factory<AnalyticsManager> {

    override fun get(): AnalyticsManager {
        return createAnalytics(
            module = module,
            context = contextProvider.get(),
            udlHandler = udlHandlerProvider.get(),
            userIdEventInterceptor = userIdInterceptorProvider.get(),
            sendToRetenoEventInterceptor = sendToRetenoInterceptorProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun createAnalytics(
            module: AppModule,
            context: Context,
            udlHandler: DeepLinkHandler,
            userIdEventInterceptor: UserIdTracker,
            sendToRetenoEventInterceptor: AnalyticsEventFilter,
        ): AnalyticsManager {
            // The interceptors go into InterceptorChain with the user-id tracker first and the
            // event filter second. Each call also makes a new SessionAnalytics and a profile
            // source over UserProfileFields.profileFields, and passes the deep-link handler as
            // firebaseProviderSupplier.
            return AnalyticsManager(
                context = context,
                appsflyerApiKey = "YOUR_PROJECT_TOKEN",
                amplitudeApiKey = "YOUR_RETENTION_PROJECT_TOKEN",
                logTag = "YogaAnalytics",
                firebaseProviderSupplier = udlHandler,
                interceptorProvider = InterceptorChain(userIdEventInterceptor, sendToRetenoEventInterceptor),
                sessionMonitor = SessionAnalytics(),
                providers = listOf(ProfileFieldsSource(UserProfileFields.profileFields)),
            )
        }
    }
}
