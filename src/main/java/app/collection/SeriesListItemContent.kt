/*
 * Renders one row of a paged series list as a full-width sheet, passing the enabled flag through
 * and routing the row's click to the supplied callback.
 */
package app.collection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.serialization3.LambdaDispatcher
import app.ui.status2.SeriesCard
import app.ui.status2.StatusComposables

class SeriesListItemContent(
    private val seriesItems: LazyPagingItems<SeriesCard>,
    private val onItemClick: (SeriesCard) -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(lazy: LazyItemScope, index: Int) {
        // LazyPagingItems returns null for a slot that is not loaded yet, so such a row is drawn
        // with SeriesCard.EmptyCard instead of being skipped.
        with(seriesItems[index] ?: SeriesCard.EmptyCard) {
            StatusComposables.renderSheet(
                series = this,
                modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(vertical = 8.dp)
                        .padding(start = 16.dp, end = 24.dp),
                onClick = remember(onItemClick, this) {
                    // Because remember is keyed on both the callback and this card, the dispatcher
                    // is rebuilt only when one of them changes, not on every recomposition.
                    LambdaDispatcher(onItemClick, 14, this)
                },
                enabled = enabled,
            )
        }
    }
}
