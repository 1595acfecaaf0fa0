/*
 * Tests whether the current thread is a background worker by its name prefix, as a no-argument
 * function reference that checkBackgroundThread hands to assertCondition.
 */
package app.executor

import app.executor.ThreadExecutors.ThreadChecks
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the background thread check; the receiver is ThreadChecks.
internal class BackgroundThreadCheck(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
),
    () -> Any? {

    override fun invoke(): Boolean {
        // The cast fails unless the bound receiver is ThreadChecks.
        val checks = receiver as ThreadChecks
        val currentThreadName = checks.currentThreadName()
        return currentThreadName.startsWith("Firebase Background Thread #")
    }
}
