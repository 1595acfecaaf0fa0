package app.ui.profile

import androidx.compose.runtime.Composable
import app.ui6.ClickableIcon

/**
 * app.ui6.ClickableIcon with all its defaults, under a JVM signature Java can call (its own name is
 * mangled because of its Color parameter).
 */
@Composable
fun DefaultClickableIcon() {
    ClickableIcon()
}
