package composeactions

import androidx.compose.runtime.State
import debugmenu.Screen

/** A debug-menu action whose screen is made by the factory its state holds now. */
interface StateDebugAction {
    val providerState: State<() -> Screen>
}
