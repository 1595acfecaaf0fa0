/*
 * Collects splash destinations into a SplashNavigator bound to the given activity, suspending
 * until the flow completes or the coroutine is cancelled.
 */
package app.splash

import com.bralerio.ui.splash.SplashActivity
import com.bralerio.ui.splash.SplashDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class SplashNavigationCollector(
    private val flow: Flow<SplashDestination>,
    private val delayed: Boolean,
    private val activity: SplashActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When delayed, conflate keeps only the newest destination while navigation is still busy.
        val source: Flow<SplashDestination> = if (delayed) flow.conflate() else flow
        source.collect(SplashNavigator(activity))
    }
}
