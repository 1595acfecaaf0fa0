/*
 * When invoked, runs a HomeStartupContinuation with the stored pending transaction and the
 * caller's coroutine scope.
 */
package app.mvi

import app.ui.HomeStartupContinuation
import kotlinx.coroutines.CoroutineScope

internal class EmitAction(
    private val effect: HomeStartupContinuation,
    private val pending: StateViewModel.PendingTransaction,
) {
    suspend operator fun invoke(transaction: StateViewModel.Transaction, scope: CoroutineScope) {
        effect.invoke(pending, scope)
    }
}
