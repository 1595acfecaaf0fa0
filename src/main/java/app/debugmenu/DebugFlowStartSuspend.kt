package app.debugmenu

import app.base.AppContext
import kotlinx.coroutines.flow.Flow

internal suspend fun debugFlowStartSuspend(
    receiver: Flow<Unit>,
    flag: Boolean,
    user: AppContext,
) {
    // Same collector either way; true routes receiver through Rj.v_2.w before collecting.
    when (flag) {
        false -> receiver.collect(OpenRemoteConfigCollector(user))
        true -> Rj.v_2.w(receiver).collect(OpenRemoteConfigCollector(user))
    }
}
