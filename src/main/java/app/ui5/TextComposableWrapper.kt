/*
 * Restart lambda that runs a text button composable again with its captured text, click handler
 * and Modifier. Kind 0 selects showLabelButton, and any other kind selects SimpleActionButton.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.listitem.SimpleActionButton

// kind selects the composable that is run again with the captured arguments.
class TextComposableWrapper(
    private val kind: Int,
    private val text: String,
    private val onClick: () -> Unit,
    private val state: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, updated: Int) {
        when (kind) {
            // Setting the low bit of the saved flags forces the button to recompose even when its
            // inputs are unchanged.
            0 -> showLabelButton(text, onClick, state, composer, updateChangedFlags(changed or 1))
            else -> SimpleActionButton(text, onClick, state, composer, updateChangedFlags(changed or 1))
        }
    }
}
