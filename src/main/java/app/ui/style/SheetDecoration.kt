package app.ui.style

import androidx.compose.runtime.Composable

/** Draws around the bottom-sheet layout of a NavHost (app.ui.navigation). */
fun interface SheetDecoration {
    @Composable
    fun Decorate(content: @Composable () -> Unit)
}
