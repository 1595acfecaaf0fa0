package app.debugmenu

import app.base.AppContext
import kotlinx.coroutines.flow.Flow

internal suspend fun debugFlowCollectSuspend(
    receiver: Flow<Unit>,
    flag: Boolean,
    item: ItemPoint,
    user: AppContext,
) {
    // Both branches use an ItemActionCollector; only when flag is true is receiver passed through
    // conflate() first.
    when (flag) {
        false -> receiver.collect(ItemActionCollector(item, user))
        true -> Rj.v_2.w(receiver).collect(ItemActionCollector(item, user))
    }
}
