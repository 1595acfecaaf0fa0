/*
 * Binds one category to its explore-all callback so it can run as a no-argument action.
 */
package categories

import series.SeriesCategory

internal class ExploreAllClickAction(
    private val onExploreAllClick: (SeriesCategory) -> Unit,
    private val category: SeriesCategory
) : Function0<Unit> {

    override fun invoke() {
        onExploreAllClick.invoke(category)
    }

}
