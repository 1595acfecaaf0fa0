package Rj

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/** kotlinx.coroutines' flow operators under the short name the collectors call them by. */
object v_2 {
    /** The flow conflated: a slow collector gets only the latest value. */
    @JvmStatic
    fun <T> w(flow: Flow<T>): Flow<T> = flow.conflate()
}
