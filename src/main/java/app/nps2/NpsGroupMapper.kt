package app.nps2

import app.marketing.SurveyCategory
import survey.category.SurveyCategoryModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a pair of category data to a list of survey category models.
 *
 * The input consists of:
 * - A list of survey categories
 * - A map from category id to the ids of its selected subcategories
 *
 * The output is a list of [SurveyCategoryModel] with:
 * - Selected state set when the category id is a key of the map
 * - Each subcategory marked with its own selected state
 *
 * @property upstream The collector that receives the mapped models
 * @property owner The owning [NpsViewModel]
 */
class NpsGroupMapper(val upstream: FlowCollector<Any?>, val owner: NpsViewModel) :
    FlowCollector<Any?> {
    /**
     * Maps input to output.
     *
     * @param value The pair of (categories, selected map)
     */
    override suspend fun emit(value: Any?) {
        val pair = value as Pair<*, *>
        val categories = pair.first as List<SurveyCategory>
        val selectedMap = pair.second as Map<String, Set<String>>
        // One model is built per category, in input order. For example, with a map of "a" to
        // {"x"}, category "a" is selected with sub "x" true and sub "y" false, and category "b" is
        // unselected.
        val models = categories.map { category ->
            val subCounts = category.subcategories.map { subcategory ->
                val isSelected = selectedMap[category.id]?.contains(subcategory.id) ?: false
                SurveyCategoryModel.SubCategory(subcategory.id, subcategory.title, isSelected)
            }
            // The category is selected when its id is a key, even if the set is empty, so it can
            // be selected with no selected subcategory.
            val hasSelection = selectedMap.containsKey(category.id)
            SurveyCategoryModel(category.id, category.title, category.description, subCounts, hasSelection)
        }
        upstream.emit(models)
    }
}
