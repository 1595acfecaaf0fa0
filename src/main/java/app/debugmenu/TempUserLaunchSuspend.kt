package app.debugmenu

import app.base.AppContext
import kotlinx.coroutines.flow.Flow

internal suspend fun tempUserLaunchSuspend(
    receiver: Flow<Unit>,
    flag: Boolean,
    item: ItemPoint,
    context: AppContext,
) {
    // Same collector either way; true passes receiver through Rj.v_2.w before collecting.
    when (flag) {
        false -> receiver.collect(TempUserLauncher(item, context))
        true -> Rj.v_2.w(receiver).collect(TempUserLauncher(item, context))
    }
}
