package app.ui6

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import app.navigation5.AnimatedAlphaVisibilityContent

/** What a [Sheet] draws while it shows. */
class SheetStyle(val content: @Composable AnimatedVisibilityScope.() -> Unit) {
    companion object {
        /** The half-transparent overlay with the loading indicator in its centre. */
        val Default = SheetStyle(AnimatedAlphaVisibilityContent)
    }
}

/** Covers the screen with [style]'s content while [visible], fading in and out. */
@Composable
fun Sheet(visible: Boolean, style: SheetStyle) {
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut(), content = style.content)
}
