package app.di

import app.analytics7.VideoScreenAnalytics
import app.di2.AppModule
import javax.inject.Provider

/**
 * What syrofen's view-model factory (SyroFenViewModelFactory) is handed: the [provider] it takes the
 * activity's component and the app's singletons from.
 */
class Ref(@JvmField val provider: RefProvider)

/** The same for the big-screen setup's scanner view model (ScannerViewModelFactory). */
class ScannerRef(@JvmField val provider: RefProvider)

/** The activity's component (an [ActivityComponent]) and the app-wide [singletons]. */
class RefProvider(@JvmField val activityComponent: Any, @JvmField val singletons: Singletons)

/** The app-wide dependencies those factories take, from the app's [AppComponent]. */
class Singletons(component: AppComponent) {
    /** The video screen's analytics, which the player's big-screen screens report through. */
    @JvmField val analyticsTracker: Provider<VideoScreenAnalytics> = component.videoScreenAnalyticsProvider

    @JvmField val dispatcherModule: AppModule = component.appModule
}
