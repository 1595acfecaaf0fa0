/*
 * Maps a pair of values to a home event by variant and sends it to the callback dispatcher.
 * Variant 0 pairs a day with a plan item. All other variants pair a category with an index and
 * cycle through three events. Variants 1, 4, 7 and 10 send a click; 2, 5, 8 and any value outside
 * 0 to 10 send a change; 3, 6 and 9 send a shown event.
 */
package app.ui.items

import app.guides3.CallbackDispatcher
import app.home2.HomeEvent
import app.plan4.SolteBexDayModel
import app.plan4.SolteBexItem
import series.SeriesCategory

// Turns a pair of values into a home event; the variant selects the event type.
class EventHandler(
    @JvmField val onEvent: CallbackDispatcher,
    @JvmField val variant: Int,
) : Function2<Any, Any, Unit> {
    /**
     * Both arguments are cast without checks, so a pair of the wrong types throws
     * ClassCastException before anything is dispatched.
     */
    override fun invoke(first: Any, second: Any) {
        when (variant) {
            // This is the only variant that is not built from a category and an index.
            0 -> {
                val day = first as SolteBexDayModel
                val item = second as SolteBexItem
                onEvent.invoke(HomeEvent.SolteBexEvent.OnPlanItemClick(day, item))
            }

            1 -> {
                val category = first as SeriesCategory
                val index = second as Int
                // The index is passed on unchanged and is not range-checked here.
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexClick(category, index))
            }

            2 -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexChanged(category, index))
            }

            3 -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexShown(category, index))
            }

            4 -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexClick(category, index))
            }

            5 -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexChanged(category, index))
            }

            6 -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexShown(category, index))
            }

            7 -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexClick(category, index))
            }

            8 -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexChanged(category, index))
            }

            9 -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexShown(category, index))
            }

            10 -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexClick(category, index))
            }

            else -> {
                val category = first as SeriesCategory
                val index = second as Int
                onEvent.invoke(HomeEvent.CategoryEvent.CategoryIndexChanged(category, index))
            }
        }
    }
}
