/*
 * Holds the inputs for SeriesListWithHeader and forwards them positionally when invoked inside
 * composition; unlike CategoryItemsSection it passes no title, subtitle or enabled flag, only
 * cardWidth next to the shared values.
 */
package categories

import app.ui6.SeriesListWithHeader
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import series.SeriesCategory

internal class CategoryRowSection(
    private val category: SeriesCategory,
    private val items: List<Any?>,
    private val onExploreAllClick: (SeriesCategory) -> Unit,
    private val cardWidth: Float,
    private val itemCard: @Composable (Any?) -> Unit,
    private val modifier: Modifier,
    private val badgeCount: Int?,
    private val showExploreAll: Boolean,
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each invoke reads the constructor values, so showing different items or callbacks needs
        // a new instance.
        SeriesListWithHeader(
            category,
            items,
            onExploreAllClick,
            cardWidth,
            itemCard,
            modifier,
            badgeCount,
            showExploreAll,
            content
        )
    }

}
