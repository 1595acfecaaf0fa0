/*
 * Composable function object that shows a UiText message with a modifier. It draws an error block
 * when type is 0 and a plain text item for any other type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.strings.UiText
import app.ui6.ComposeHelpers3
import app.ui6.TextItem

internal class MessageLambda(private val message: UiText, private val modifier: Modifier, private val flags: Int, private val type: Int) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The stored flags, with the lowest bit set, force recomposition; the incoming changed
        // value is not used.
        val changedFlags = updateChangedFlags(flags or 1)
        when (type) {
            0 -> ComposeHelpers3.collectErrors(message = message, modifier = modifier, composer = composer, changed = changedFlags)
            else -> TextItem(text = message, modifier = modifier, composer = composer, changed = changedFlags)
        }
    }
}
