/*
 * A survey category holding its texts and a list of subcategories.
 */
package app.marketing

data class SurveyCategory(
    val id: String,
    val title: String,
    val description: String,
    val subcategories: List<SubCategory>,
) {
    data class SubCategory(val id: String, val title: String)

}
