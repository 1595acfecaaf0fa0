/*
 * Collects temp-user signals and passes each to a TempUserLauncher bound to the given view model
 * and activity.
 */
package app.debugmenu

import androidx.appcompat.app.AppCompatActivity as AppContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import app.debugmenu.DebugMenuViewModel as ItemPoint

internal suspend fun tempUserLaunchSuspend(
    receiver: Flow<Unit>,
    flag: Boolean,
    item: ItemPoint,
    context: AppContext,
) {
    // Same collector either way; true passes receiver through conflate() before collecting.
    when (flag) {
        false -> receiver.collect(TempUserLauncher(item, context))
        // With conflate(), signals arriving during a launch collapse into only the newest one.
        true -> receiver.conflate().collect(TempUserLauncher(item, context))
    }
}
