package app.ui6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen's frame: [content] inside the status bar inset (when [withSystemBarsPadding]) and the
 * navigation bar inset (when [applyBottomInset]).
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    withSystemBarsPadding: Boolean = true,
    applyBottomInset: Boolean = true,
    content: @Composable () -> Unit,
) {
    var frame = modifier.fillMaxSize()
    if (withSystemBarsPadding) frame = frame.statusBarsPadding()
    if (applyBottomInset) frame = frame.navigationBarsPadding()
    Box(modifier = frame) {
        content()
    }
}
