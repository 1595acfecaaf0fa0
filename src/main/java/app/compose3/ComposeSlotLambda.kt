/*
 * Each call to renderSelectable checks its two arguments against the types for this slot's id and
 * then calls content unchanged. The two companion instances are shared objects for ids 0 and 1.
 */
package app.compose3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.calendar2.CalendarSlot
import sheet.BottomSheetScope
import functions.SelectableComposeSlot

// Slot lambdas that only render their content; id selects the receiver scope they run in.
class ComposeSlotLambda(val id: Int) : SelectableComposeSlot {
    @Composable
    override fun renderSelectable(arg1: Any, arg2: Any, content: @Composable () -> Unit) {
        // Any id other than 0, including negatives, takes the bottom-sheet branch. A wrong
        // argument type throws ClassCastException before content runs.
        when (id) {
            0 -> {
                val scope = arg1 as LazyItemScope
                val slot = arg2 as CalendarSlot
                content()
            }
            else -> {
                val scope = arg1 as BottomSheetScope
                val slot = arg2 as CalendarSlot
                content()
            }
        }
    }

    companion object {
        val CONTENT_SLOT: ComposeSlotLambda = ComposeSlotLambda(0)
        val CONTENT_SLOT_ALT: ComposeSlotLambda = ComposeSlotLambda(1)
    }
}
