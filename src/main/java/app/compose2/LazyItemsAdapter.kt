/*
 * Maps each lazy-list index onto the current items list and renders that item with itemContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class LazyItemsAdapter(
    private val itemContent: androidx.compose.runtime.internal.ComposableLambda,
    private val items: MutableState<List<Any?>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The state is read on every call, so later changes to the list are picked up. An empty
        // list makes the modulo below throw ArithmeticException.
        val currentItems = items.value
        // The list is shown as an endless loop, so the index wraps around
        val actualIndex = index % currentItems.size
        // With five items, index 12 gives 12 % 5 = 2.
        val item = currentItems[actualIndex]
        itemContent.invoke(item, composer, 0)
    }
}
