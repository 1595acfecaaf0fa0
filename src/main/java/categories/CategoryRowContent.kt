/*
 * Fills a lazy row with one entry per element of items, each drawn by itemCard, and then, only
 * when the category is not NONE and showExploreAll is true, one trailing entry built by
 * ProgressLambda from cardWidth, category and onExploreAllClick.
 */
package categories

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.music.ProgressLambda
import series.SeriesCategory

internal class CategoryRowContent(
    private val items: List<Any?>,
    private val category: SeriesCategory,
    private val showExploreAll: Boolean,
    private val itemCard: @Composable (Any?) -> Unit,
    private val cardWidth: Float,
    private val onExploreAllClick: (SeriesCategory) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(items) { item -> itemCard(item) }
            // Example: three items with a non-NONE category and showExploreAll true give four
            // entries; with NONE they give three.
            if (!(category != SeriesCategory.NONE && showExploreAll)) return
            lazyListScope.item {
                ProgressLambda(cardWidth, category, onExploreAllClick).invoke(this, currentComposer, 0)
            }

    }
}
