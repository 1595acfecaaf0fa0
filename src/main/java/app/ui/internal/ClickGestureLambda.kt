/*
 * Pointer-input block that listens for taps on the text and hands each tap position to an
 * OffsetClickHandler, which resolves it against the latest layout and annotations to a link.
 */
package app.ui.internal

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class ClickGestureLambda(
    private val textState: State<TextLayoutResult?>,
    private val annotated: AnnotatedString,
    private val onClick: (String) -> Unit,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = OffsetClickHandler(textState, annotated, onClick)
        )
    }
}
