package app.collection

import androidx.compose.foundation.pager.PagerState

/**
 * Прокручивает пейджер к первой вкладке.
 */
class InitialSeriesLoadCoroutine(
    private val loader: PagerState,
) {

    /**
     * Jumps without animation, so the first tab shows at once.
     */
    suspend fun load() {
        loader.scrollToPage(page = 0)
    }
}
