package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** The NavController local of app.navigation.compose, under the name this package's callers use. */
val LocalNavController get() = app.navigation.compose.LocalNavController

/** A text from a resource id, under the name this package's callers use. */
typealias ResText = app.ui.strings.ResourceString

/** The system back handler, called as ComposeBackHandler.handle(enabled, onBack). */
object ComposeBackHandler {
    @Composable
    fun handle(enabled: Boolean, onBack: () -> Unit) {
        BackHandler(enabled, onBack)
    }
}
