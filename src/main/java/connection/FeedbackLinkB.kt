package connection

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Holds the coroutine that BillingManager2.ensureConnected suspends while the billing client
 * connects; the setup callback resumes it (or fails it through [continuation]).
 */
class FeedbackLinkB(val continuation: CancellableContinuation<Boolean>) {
    /** Resumes the waiting connect once; a cancelled or already resumed one is left alone. */
    fun resume(connected: Boolean) {
        if (continuation.isActive) {
            continuation.resume(connected)
        }
    }
}
