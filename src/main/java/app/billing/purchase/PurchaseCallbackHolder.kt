package app.billing.purchase

import android.content.Context
import androidx.compose.runtime.State

/**
 * The paywall's purchase callback (rememberPurchaseCallback): the latest error and success
 * handlers, called on [owner]. PurchaseEventCollector and RestoreResultCollector call it.
 */
class PurchaseCallbackHolder(
    val onError: State<(Context.(Int) -> Unit)?>,
    val owner: Context,
    val onSuccess: State<(Context.(Any) -> Unit)?>,
)
