package app.ui.snackbar

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.gestures.DragDeltaLambda

/**
 * Suspends while horizontal drags are tracked, and returns only when the pointer-input scope is
 * cancelled.
 */
suspend fun SnackbarCoroutine(
    scope: PointerInputScope,
    state: SnackbarState
) {
    // On release the snackbar is either dismissed or moved back into place
    val dismiss =
        SnackbarDismissLambda(
            state = state,
            id = 0
        )

    val drag = DragDeltaLambda(state, 7)

    // onDragEnd applies the 50 px threshold. The drag lambda receives each horizontal delta.
    scope.detectHorizontalDragGestures(
        onDragEnd = dismiss,
        onHorizontalDrag = drag
    )
}
