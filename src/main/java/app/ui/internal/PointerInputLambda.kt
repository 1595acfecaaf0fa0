/*
 * Pointer-input block that hands the scope, enabled flag, start and target values, threshold and
 * three states to PressGestureLambda.
 */
package app.ui.internal

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class PointerInputLambda(
    private val enabled: Boolean,
    private val startValue: Float,
    private val targetValue: Float,
    private val threshold: Float,
    private val pressState: State<*>,
    private val valueState: State<*>,
    private val callbackState: State<*>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // coroutineScope runs that lambda as its body and returns only once every coroutine it
        // launched has finished.
        coroutineScope(
            PressGestureLambda(
                scope, enabled, startValue,
                targetValue, threshold,
                pressState, valueState, callbackState
            )
        )
    }
}
