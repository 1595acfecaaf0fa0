/*
 * Passes a flag to an optional state-change collector, then flushes the pending transaction's
 * changes only when the flag is true.
 */
package app.mvi

internal class FlagToggleAction(
    private val collector: StateChangeCollector?,
    private val pending: StateViewModel.PendingTransaction,
) {
    suspend operator fun invoke(transaction: StateViewModel.Transaction, flag: Boolean) {
        collector?.invoke(transaction, flag)
        if (flag) {
            pending.flushPendingChanges()
        }
    }
}
