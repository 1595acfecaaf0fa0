package app.reminder.concurrency

/** A handler run when a job completes; [onCancelling] says whether it runs already on cancelling. */
interface CompletionHandler {
    fun onCancelling(): Boolean

    fun invoke(cause: Throwable?)
}
