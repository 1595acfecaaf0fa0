/*
 * Collects the flow held by source through a kind 0 DispatchingCollector, which keeps a fresh list
 * and writes to state whether that list is non-empty.
 */
package paging

import E.k_2
import E.m_2
import Y.r0_2
import kotlinx.coroutines.CoroutineScope

internal class CollectLambda(
    private val source: k_2,
    private val state: r0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ArrayList<Any?>()
        val src = (source as m_2).a
        val collector = DispatchingCollector(result, 0, state)
        src.collect(collector)
    }
}
