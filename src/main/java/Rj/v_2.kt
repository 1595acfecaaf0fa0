package Rj

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The flow operators under the short name their compiled callers use: [w] is the library's
 * distinctUntilChanged (the uncompiled collectors beside them, ProductFlowCollector and
 * PurchaseFlowCollector, call it under the same flag).
 */
object v_2 {
    @JvmStatic
    fun <T> w(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
