/*
 * Turns Compose snapshot state into a flow and collects it into a DispatchingCollector built from
 * the snackbar controller and the target.
 */
package app.util

import Rj.o0_2
import Y.r0_2
import androidx.compose.runtime.snapshotFlow
import paging.DispatchingCollector
import app.account.StateSetter
import app.ui.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

internal class StateCollectorLambda(
    private val stateHolder: r0_2<Any?>,
    private val source: SnackbarController,
    private val target: r0_2<Any?>,
) {
    // Collects the state's snapshot flow into the dispatching collector.
    suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow reruns its block when the state it read changes, and collect suspends until
        // the flow ends or the coroutine is cancelled.
        o0_2(snapshotFlow(StateSetter(13, stateHolder))).collect(DispatchingCollector(source, 4, target))
    }
}
