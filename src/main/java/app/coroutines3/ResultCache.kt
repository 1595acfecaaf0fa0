package app.coroutines3

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs a call once per set of arguments and hands out the kept result afterwards, until [clear].
 * Callers wait for one another, so a call in flight is not started twice.
 */
class ResultCache {
    private val mutex = Mutex()
    private val results = HashMap<List<Any>, Any?>()

    fun clear() {
        results.clear()
    }

    suspend fun execute(args: Array<Any>, block: suspend () -> Any?): Any? = mutex.withLock {
        val key = args.toList()
        if (results.containsKey(key)) results[key] else block().also { results[key] = it }
    }
}
