package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.window.DialogProperties

/** The properties of the dialogs drawn inside a [DialogProvider]: whether back or an outside tap dismisses them. */
val LocalDialogProperties = staticCompositionLocalOf { DialogProperties() }

/**
 * Provides [content] the dialog properties of its screen: with [isCancelable] false, a dialog shown
 * there can't be dismissed by the user (back press or a tap outside).
 */
@Composable
fun DialogProvider(
    isCancelable: Boolean,
    content: @Composable () -> Unit,
) {
    val properties = remember(isCancelable) {
        DialogProperties(dismissOnBackPress = isCancelable, dismissOnClickOutside = isCancelable)
    }
    CompositionLocalProvider(LocalDialogProperties provides properties, content = content)
}
