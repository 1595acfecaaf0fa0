/*
 * Captures every argument for SeriesList when it is built and forwards them unchanged, in the same
 * positional order, when invoked from composition.
 */
package categories

import app.ui6.SeriesList
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import series.SeriesCategory

internal class CategoryItemsSection(
    private val category: SeriesCategory,
    private val items: List<Any?>,
    private val onExploreAllClick: (SeriesCategory) -> Unit,
    private val isEnabled: Boolean,
    private val width: Float,
    private val titleText: String,
    private val subtitle: String?,
    private val itemCard: @Composable (Any?) -> Unit,
    private val modifier: Modifier,
    private val badgeCount: Int?,
    private val showExploreAll: Boolean,
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional: isEnabled and showExploreAll are both Boolean, as are
        // titleText and subtitle both strings, so swapping either pair would still compile but
        // pass the wrong value.
        SeriesList(category, items, onExploreAllClick, isEnabled, width, titleText, subtitle, itemCard, modifier, badgeCount, showExploreAll, content)
    }

}
