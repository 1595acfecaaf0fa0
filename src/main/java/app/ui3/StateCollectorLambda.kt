/*
 * Each call reads the state holder's current lambda and runs it with the given coroutine scope and
 * the stored collector.
 */
package app.ui3

import G3.M_2
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class StateCollectorLambda(
    private val stateHolder: State<suspend CoroutineScope.(M_2) -> Unit>,
    private val collector: M_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        stateHolder.value(coroutineScope, collector)
    }
}
