/*
 * Maps a remote NPS survey config into SurveyCategory objects. It copies each category's id, name
 * and description and each subcategory's id and name, keeping their original order.
 */
package app.consent.convert

import app.marketing.SurveyCategory
import app.remoteconfig.NpsSurvey
import app.util3.Transformer

class ConsentItemMapper : Transformer<Any, Any> {

    fun mapToConsentItems(from: NpsSurvey): List<SurveyCategory> = from.categories.map { category1 ->
            SurveyCategory(
                id = category1.categoryId,
                title = category1.categoryName,
                description = category1.categoryDescription,
                subcategories = category1.subcategories.map { subcategory1 ->
                    SurveyCategory.SubCategory(
                        id = subcategory1.subcategoryId,
                        title = subcategory1.subcategoryName,
                    )
                },
            )
        }

    /**
     * The cast throws ClassCastException for any input that is not an NpsSurvey.
     */
    override fun transform(obj: Any): Any = mapToConsentItems(obj as NpsSurvey)

}
