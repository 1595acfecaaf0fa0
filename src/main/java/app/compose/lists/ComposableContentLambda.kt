/*
 * Implements a slot whose renderFour draws nothing: it casts the third argument to the Composer
 * and the fourth to the changed flags, may skip to the group end, and returns Unit. Two shared
 * instances are built with arity 0 and 1.
 */
package app.compose.lists

import androidx.compose.runtime.Composer
import functions.ItemComposeSlot

class ComposableContentLambda(private val arity: Int) : ItemComposeSlot {

    override fun renderFour(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Empty content: only skip the group when nothing changed
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    companion object {

        val CellContent = ComposableContentLambda(0)
        val PreviewContent = ComposableContentLambda(1)
    }
}
