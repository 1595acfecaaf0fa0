/*
 * Scrolls a lazy list to the selected time slot, but only when that slot lies at or after the
 * tracked item's index.
 */
package app.booking.ui

suspend fun ScrollToSelectedIndex(
    timeSlots: List<Int?>,
    selectedTimeSlot: Int,
    guidesListState: androidx.compose.foundation.lazy.LazyListState,
    layoutInfo: androidx.compose.runtime.State<androidx.compose.foundation.lazy.LazyListItemInfo?>
) {
    val offsetIndex = timeSlots.indexOf(selectedTimeSlot)
    val lazyIndex = layoutInfo.value?.index
    // With lazyIndex 2, an offset of 5 scrolls and 1 does not; an absent slot gives -1 and never
    // scrolls.
    if (lazyIndex != null && offsetIndex >= lazyIndex) {
        guidesListState.scrollToItem(offsetIndex)
    }
}
