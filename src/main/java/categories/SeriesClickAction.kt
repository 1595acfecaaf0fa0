/*
 * Maps a click on a series card to onSeriesClick with the model's category and a series id,
 * choosing by kind how the id is found. Kinds 0, 1 and any kind other than 2 or 3 use
 * seriesIdOrNull and skip the call when it is null.
 */
package categories

import app.home2.HomeCategoryModel
import app.ui.status2.SeriesCard
import series.SeriesCategory

internal class SeriesClickAction(
    private val kind: Int,
    private val state: SeriesCard,
    private val onSeriesClick: (SeriesCategory, Int) -> Unit,
    private val categoryModel: HomeCategoryModel,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                state.seriesIdOrNull?.let {
                    onSeriesClick.invoke(categoryModel.category, it)
                }
            }
            1 -> {
                state.seriesIdOrNull?.let { onSeriesClick.invoke(categoryModel.category, it) }
            }
            2 -> {
                // Kinds 2 and 3 react only to Default cards; any other state makes no call.
                if (state is SeriesCard.Default) {
                    onSeriesClick.invoke(categoryModel.category, state.seriesId)
                }
            }
            3 -> {
                if (state is SeriesCard.Default) {
                    onSeriesClick.invoke(categoryModel.category, state.seriesId)
                }
            }
            else -> {
                state.seriesIdOrNull?.let {
                    onSeriesClick.invoke(categoryModel.category, it)
                }
            }
        }
    }
}
