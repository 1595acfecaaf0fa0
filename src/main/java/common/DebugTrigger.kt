package common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import debug.DebugMode

/**
 * A screen's hidden debug trigger: only while the app's debug mode is on, a long press on the
 * screen's top-start corner runs [onTrigger]; otherwise it draws nothing.
 */
@Composable
fun DebugTrigger(onTrigger: () -> Unit) {
    val context = LocalContext.current
    if (!remember { DebugMode.isDebugEnabled(context) }) return
    Box(Modifier.size(48.dp).pointerInput(Unit) { detectTapGestures(onLongPress = { onTrigger() }) })
}
