/*
 * Survey category carrying its own selection flag plus a list of separately selectable
 * subcategories.
 */
package survey.category

data class SurveyCategoryModel(
    val id: String,
    val title: String,
    val description: String,
    val subcategories: List<SubCategory>,
    val selected: Boolean,
) {
    data class SubCategory(
        val id: String,
        val title: String,
        val selected: Boolean,
    )
}
