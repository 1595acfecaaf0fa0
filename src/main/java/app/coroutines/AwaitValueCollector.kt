package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** Waits for the first non-null value of [flow]. */
class AwaitValueCollector<T : Any>(private val flow: Flow<T?>) {
    suspend fun awaitValue(): T = flow.awaitValue()
}

/** Waits for the first non-null value of this flow. */
suspend fun <T : Any> Flow<T?>.awaitValue(): T = filterNotNull().first()
