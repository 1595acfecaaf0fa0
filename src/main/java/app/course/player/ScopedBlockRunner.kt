/*
 * Adapts a one-argument transaction block to the two-argument form, ignoring the coroutine scope
 * it receives.
 */
package app.course.player

import app.course.player.PlayerTransaction as Transaction
import kotlinx.coroutines.CoroutineScope

internal fun VideoPlayerViewModel.ScopedBlockRunner(
    block: suspend (Transaction) -> Unit
): suspend (Transaction, CoroutineScope) -> Unit = { s, _ ->
    block.invoke(s)
}
