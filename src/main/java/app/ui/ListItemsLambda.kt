/*
 * Keeps the arguments of a list composable and, when invoked with a Composer, calls one of four
 * list composables with them. The kind value chooses the composable: 0, 1 and 2 each name one, and
 * every other value falls to SectionList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui6.SectionList
import app.ui6.WeekDaysRow
import app.ui6.showItemList

/** Recompose callback that redraws one of the list composables, picked by [kind]. */
class ListItemsLambda(
    private val items: List<Any?>,
    private val state: Modifier,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored. Every branch passes the stored changed mask, with its lowest
     * bit set and then run through updateChangedFlags, together with the same items and modifier.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> ItemList(updateChangedFlags(changed or 1), composer, items, state)
            1 -> showItemList(updateChangedFlags(changed or 1), composer, items, state)
            2 -> WeekDaysRow(updateChangedFlags(changed or 1), composer, items, state)
            else -> SectionList(updateChangedFlags(changed or 1), composer, items, state)
        }
    }
}
