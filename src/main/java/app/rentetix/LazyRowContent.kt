/*
 * Supplies the body of a lazy row as a callable object. Each popular card becomes one
 * PopularCardItem, and all items share the same padding, event callback and enabled flag.
 */
package app.rentetix

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.mvi.Event

class LazyRowContent(
  private val popularCards: List<PopularCard>,
  private val padding: Float,
  private val onNewEvent: (Event) -> Unit,
  private val enabled: Boolean,
) : LazyListScope.() -> Unit {
  override operator fun invoke(lazyRow: LazyListScope) {
    with(lazyRow) {
      items(popularCards) { card ->
        PopularCardItem(card, padding = padding, onNewEvent = onNewEvent, enabled = enabled)
      }
    }
  }
}
