package app.reminder.concurrency

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** A job that takes a [CompletionHandler] whole, keeping its own flags, instead of a plain lambda. */
interface CompletionHandle : Job {
    fun attach(invokeImmediately: Boolean, handler: CompletionHandler): DisposableHandle
}
