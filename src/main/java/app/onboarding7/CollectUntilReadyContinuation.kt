/*
 * Suspends until the pager options expose a non-null cached value, observed through Compose
 * snapshots, then calls whichever callback callbackState holds at that moment.
 */
package app.onboarding7

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.data.produce.PagerOptions
import kotlinx.coroutines.flow.first

internal suspend fun collectUntilReady(callbackState: State<() -> Unit>, source: PagerOptions) {
    val result = snapshotFlow { source.cached }.first {
        it != null
    }
    if (result != null) {
        callbackState.value()
    }
}
