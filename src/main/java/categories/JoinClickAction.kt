/*
 * Turns a click on a series card into a join or a start: a Default card calls onJoinClick and a
 * Joined card calls onStartClick, both with the model's category and the card's seriesId.
 */
package categories

import app.home2.HomeCategoryModel
import app.ui.status2.EmptyCard
import app.ui.status2.SeriesCard
import series.SeriesCategory

internal class JoinClickAction(
    private val kind: Int,
    private val state: SeriesCard,
    private val onJoinClick: (SeriesCategory, Int) -> Unit,
    private val categoryModel: HomeCategoryModel,
    private val onStartClick: (SeriesCategory, Int) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            else -> {
                if (state is SeriesCard.Default) {
                    onJoinClick.invoke(categoryModel.category, state.seriesId)
                } else if (state is SeriesCard.Joined) {
                    onStartClick.invoke(categoryModel.category, state.seriesId)
                } else {
                    // EmptyCard makes no call; any other SeriesCard state throws
                    // NoWhenBranchMatchedException.
                    if (state != EmptyCard) throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
