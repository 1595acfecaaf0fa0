/*
 * Keeps a set of arguments and replays one of two composables when invoked, with kind choosing
 * which one, so block must have the type that the chosen branch expects.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose2.IconToggleButton

/**
 * Re-invokes [LoadingIndicator] (kind 0) or [IconToggleButton] (any other kind)
 * with the captured arguments.
 */
class IndicatorContentLambda(
    val kind: Int,
    val modifier: Modifier,
    val toggle: Boolean,
    val option: Boolean,
    val block: Function<*>,
) {
    @Composable
    operator fun invoke() {
        if (this.kind == 0) {
            // For kind 0, toggle and option go into LoadingIndicator's darkTheme and largeScreen
            // slots, and block becomes its content.
            @Suppress("UNCHECKED_CAST")
            LoadingIndicator(this.modifier, this.toggle, this.option, this.block as @Composable () -> Unit)
        } else {
            @Suppress("UNCHECKED_CAST")
            IconToggleButton(this.toggle, this.modifier, this.block as (Boolean) -> Unit, this.option)
        }
    }
}
