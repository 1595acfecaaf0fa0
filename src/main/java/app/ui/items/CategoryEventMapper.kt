/*
 * Turns a clicked category into an OnCategoryClick home event and passes it to the given event
 * callback.
 */
package app.ui.items

import app.home2.HomeEvent
import series.SeriesCategory

class CategoryEventMapper(@JvmField val onEvent: (HomeEvent) -> Unit) : (SeriesCategory) -> Unit {
    override fun invoke(category: SeriesCategory) {
        val event = HomeEvent.CategoryEvent.OnCategoryClick(category)
        onEvent.invoke(event)
    }
}
