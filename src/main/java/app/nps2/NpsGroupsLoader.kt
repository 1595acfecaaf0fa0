package app.nps2

import kotlinx.coroutines.CoroutineScope
import survey.category.SurveyCategoryModel

/**
 * Run by NpsFetchFlow on a background dispatcher: the feedback's tags from the received (selected) categories, each
 * category's id followed by its checked subcategories' ids (a null list gives null). nps4: tags, which the survey
 * steps' collectors hand to FeedbackViewModel.updateTags (was: the categories wrapped as an NpsState).
 */
class NpsGroupsLoader(val groups: List<*>?, @Suppress("UNUSED_PARAMETER") unused: Any?) : suspend (CoroutineScope) -> List<String>? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<String>? = (groups as List<SurveyCategoryModel>?)?.flatMap { category ->
        listOf(category.id) + category.subcategories.filter { it.selected }.map { it.id }
    }
}
