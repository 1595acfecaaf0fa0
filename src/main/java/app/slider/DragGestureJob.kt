/*
 * Runs snapToNearest for each tap on the picker, in a coroutine launched in the given scope,
 * passing the pointer scope, text style, tap position and state.
 */
package app.slider

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.tapGesture(
    scope: CoroutineScope,
    textStyle: TextStyle,
    state: ScopeRunner
) {
    detectTapGestures(onTap = { offset ->
        scope.launch { snapToNearest(this@tapGesture, textStyle, offset, state) }
    })
}
