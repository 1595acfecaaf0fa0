package app.billing.purchase

import android.content.Context
import androidx.compose.runtime.State
import app.user.restore.UserConflictReason
import purchases.Purchase2

/**
 * The paywall's restore callback (rememberRestoreCallback): the latest failure and success
 * handlers, called on [owner]. RestoreResultCollector calls it.
 */
class RestoreCallbackHolder(
    val onError: State<(Context.(UserConflictReason) -> Unit)?>,
    val owner: Context,
    val onSuccess: State<(Context.(Boolean, List<Purchase2>) -> Unit)?>,
)
