/*
 * Wraps a category and its index into a CategoryIndexClick home event and hands it to the event
 * callback.
 */
package app.ui.items

import app.home2.HomeEvent
import series.SeriesCategory

class CategoryIndexEventMapper(@JvmField val onEvent: (HomeEvent) -> Unit) :
    (SeriesCategory, Int) -> Unit {
    override fun invoke(category: SeriesCategory, index: Int) {
        val event = HomeEvent.CategoryEvent.CategoryIndexClick(category, index)
        onEvent.invoke(event)
    }
}
