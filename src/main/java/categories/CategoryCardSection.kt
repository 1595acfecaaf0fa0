/*
 * Wraps a set of category-card inputs so the composable CategoryContent can be called later
 * through invoke, passing every stored value to it in constructor order; the class keeps no state
 * of its own, so each invoke recomposes with the same captured values.
 */
package categories

import app.home2.HomeCategoryModel
import app.ui6.CategoryContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import series.SeriesCategory

internal class CategoryCardSection(
    private val categoryModel: HomeCategoryModel,
    private val onSeriesClick: (SeriesCategory, Int) -> Unit,
    private val onJoinClick: (SeriesCategory, Int) -> Unit,
    private val onStartClick: (SeriesCategory, Int) -> Unit,
    private val onExploreAllClick: (SeriesCategory) -> Unit,
    private val isEnabled: Boolean,
    private val showBadge: Boolean,
    private val titleText: String,
    private val subtitle: String?,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        CategoryContent(categoryModel, onSeriesClick, onJoinClick, onStartClick, onExploreAllClick, isEnabled, showBadge, titleText, subtitle, modifier)
    }

}
