/*
 * Collects restart signals and hands each to a SplashRestarter bound to the given view model and
 * activity.
 */
package app.debugmenu

import androidx.appcompat.app.AppCompatActivity as AppContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import app.debugmenu.DebugMenuViewModel as ItemPoint

internal suspend fun splashRestartSuspend(
    receiver: Flow<Unit>,
    flag: Boolean,
    item: ItemPoint,
    activity: AppContext,
) {
    // Both branches use SplashRestarter; only true wraps receiver with conflate().
    when (flag) {
        false -> receiver.collect(SplashRestarter(item, activity))
        // With conflate(), signals sent while one is being handled collapse into the latest.
        true -> receiver.conflate().collect(SplashRestarter(item, activity))
    }
}
