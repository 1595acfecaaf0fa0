package app.debugmenu

import androidx.appcompat.app.AppCompatActivity as AppContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

internal suspend fun debugFlowStartSuspend(
    receiver: Flow<Unit>,
    flag: Boolean,
    user: AppContext,
) {
    // Same collector either way; true routes receiver through conflate() before collecting.
    when (flag) {
        false -> receiver.collect(OpenRemoteConfigCollector(user))
        true -> receiver.conflate().collect(OpenRemoteConfigCollector(user))
    }
}
