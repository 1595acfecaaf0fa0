package app.consent.convert

import app.marketing.SurveyCategory
import app.remoteconfig.NpsSurvey
import app.util3.Transformer

class ConsentItemMapper : Transformer {

    /**
     * Copies categories and subcategories one to one, keeping order; an empty categories list
     * gives an empty result.
     */
    fun mapToConsentItems(from: NpsSurvey): List<SurveyCategory> = from.categories.map { category1 ->
            SurveyCategory(
                categoryId = category1.categoryId,
                categoryName = category1.categoryName,
                categoryDescription = category1.categoryDescription,
                subcategories = category1.subcategories.map { subcategory1 ->
                    SurveyCategory.SubCategory(
                        subcategoryId = subcategory1.subcategoryId,
                        subcategoryName = subcategory1.subcategoryName,
                    )
                },
            )
        }

    /**
     * Throws ClassCastException if obj is not an NpsSurvey.
     */
    override fun transform(obj: Any): Any = mapToConsentItems(obj as NpsSurvey)

}
