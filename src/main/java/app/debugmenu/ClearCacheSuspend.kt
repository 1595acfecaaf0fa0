package app.debugmenu

import app.base.AppContext
import kotlinx.coroutines.flow.Flow

internal suspend fun clearCacheSuspend(
    receiver: Flow<Unit>,
    flag: Boolean,
    user: AppContext,
) {
    // Same ToastCollector either way; true routes receiver through Rj.v_2.w first.
    when (flag) {
        false -> receiver.collect(ToastCollector(user))
        true -> Rj.v_2.w(receiver).collect(ToastCollector(user))
    }
}
