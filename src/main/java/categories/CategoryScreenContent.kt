/*
 * Chooses one of three composables by kind: 0 draws CategoryBanner, 1 draws CategorySection, and
 * any other value draws InfoCard. Every parameter except the two Booleans is nullable, and only
 * those the chosen branch uses are asserted non-null, so callers must fill exactly that branch's
 * inputs.
 */
package categories

import app.home2.HomeCategoryModel
import app.ui5.InfoCard
import app.ui6.CategoryBanner
import app.ui6.CategorySection
import util.functions.ChannelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import series.SeriesCategory

internal class CategoryScreenContent(
    private val kind: Int,
    private val model: HomeCategoryModel?,
    private val stopwatch: String?,
    private val onExploreAllClick: ((SeriesCategory) -> Unit)?,
    private val onSeriesClick: ((SeriesCategory, Int) -> Unit)?,
    private val onJoinClick: ((SeriesCategory, Int) -> Unit)?,
    private val onStartClick: ((SeriesCategory, Int) -> Unit)?,
    private val isEnabled: Boolean,
    private val showExploreAll: Boolean,
    private val modifier: Modifier?,
    private val onMusicClick: (() -> Unit)?,
    private val onCloseClick: (() -> Unit)?,
    private val onCastClick: (() -> Unit)?,
    private val tutorialController: ChannelScope?
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // For kinds 0 and 1, model, modifier and all four category callbacks must be non-null
            // or !! throws NullPointerException; stopwatch and the InfoCard callbacks may stay
            // null.
            0 -> CategoryBanner(model!!, modifier!!, onExploreAllClick!!, onSeriesClick!!, onJoinClick!!, onStartClick!!, isEnabled, showExploreAll)
            1 -> CategorySection(model!!, modifier!!, onExploreAllClick!!, onSeriesClick!!, onJoinClick!!, onStartClick!!, isEnabled, showExploreAll)
            else -> InfoCard(stopwatch!!, isEnabled, onMusicClick!!, onCloseClick!!, onCastClick!!, tutorialController!!, showExploreAll, modifier!!)
        }
    }
}
