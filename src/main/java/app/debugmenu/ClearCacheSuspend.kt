package app.debugmenu

import androidx.appcompat.app.AppCompatActivity as AppContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

internal suspend fun clearCacheSuspend(
    receiver: Flow<Unit>,
    flag: Boolean,
    user: AppContext,
) {
    // Same ToastCollector either way; true routes receiver through conflate() first.
    when (flag) {
        false -> receiver.collect(ToastCollector(user))
        true -> receiver.conflate().collect(ToastCollector(user))
    }
}
