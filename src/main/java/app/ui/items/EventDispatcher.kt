/*
 * Maps a single value to a home event by variant and sends it through the callback dispatcher.
 * Variant 0 reads the value as a day index, variant 3 as a list index, and every other variant as
 * a category click.
 */
package app.ui.items

import app.guides3.CallbackDispatcher
import app.home2.HomeEvent
import series.SeriesCategory

// Turns a single value into a home event; the variant selects the event type.
class EventDispatcher(
    @JvmField val onEvent: CallbackDispatcher,
    @JvmField val variant: Int,
) : Function1<Any, Unit> {
    /**
     * A value whose type does not match the variant fails its cast with ClassCastException, and no
     * event is sent.
     */
    override fun invoke(value: Any) {
        when (variant) {
            0 -> {
                val index = value as Int
                onEvent.invoke(HomeEvent.SolteBexEvent.OnDayIndexClick(index))
            }

            1 -> {
                val category = value as SeriesCategory
                onEvent.invoke(HomeEvent.CategoryEvent.OnCategoryClick(category))
            }

            2 -> {
                val category = value as SeriesCategory
                onEvent.invoke(HomeEvent.CategoryEvent.OnCategoryClick(category))
            }

            3 -> {
                val index = value as Int
                onEvent.invoke(HomeEvent.OnIndexChanged(index))
            }

            4 -> {
                val category = value as SeriesCategory
                onEvent.invoke(HomeEvent.CategoryEvent.OnCategoryClick(category))
            }

            else -> {
                val category = value as SeriesCategory
                onEvent.invoke(HomeEvent.CategoryEvent.OnCategoryClick(category))
            }
        }
    }
}
