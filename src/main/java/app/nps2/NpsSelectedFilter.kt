/*
 * Passes downstream only the survey category models whose selected flag is set, keeping their
 * order.
 */
package app.nps2

import survey.category.SurveyCategoryModel
import kotlinx.coroutines.flow.FlowCollector

class NpsSelectedFilter(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val models = value as List<SurveyCategoryModel>
        val selected = models.filter { it.selected }
        upstream.emit(selected)
    }
}
