/*
 * Acts as a coroutine context key whose equality and hash come only from the wrapped ThreadLocal,
 * so two keys built over the same ThreadLocal find the same context element.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext

class ThreadLocalKey(@JvmField val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element> {
    override fun hashCode(): Int {
        return threadLocal.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThreadLocalKey) {
            return false
        }
        if (threadLocal != other.threadLocal) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "ThreadLocalKey(threadLocal=$threadLocal)"
    }
}
