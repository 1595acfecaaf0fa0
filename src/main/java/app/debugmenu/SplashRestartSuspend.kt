package app.debugmenu

import app.base.AppContext
import kotlinx.coroutines.flow.Flow

internal suspend fun splashRestartSuspend(
    receiver: Flow<Unit>,
    flag: Boolean,
    item: ItemPoint,
    activity: AppContext,
) {
    // Both branches use SplashRestarter; only true wraps receiver with Rj.v_2.w.
    when (flag) {
        false -> receiver.collect(SplashRestarter(item, activity))
        true -> Rj.v_2.w(receiver).collect(SplashRestarter(item, activity))
    }
}
