package app.booking.ui

suspend fun ScrollToSelectedIndex(
    timeSlots: List<Int?>,
    selectedTimeSlot: Int,
    guidesListState: G.D_2,
    layoutInfo: Y.A1_2<G.k_2?>
) {
    val offsetIndex = timeSlots.indexOf(selectedTimeSlot)
    val lazyIndex = layoutInfo.value?.index
    // Skipped while layoutInfo is null, or when the slot precedes that index. An absent slot gives
    // -1.
    if (lazyIndex != null && offsetIndex >= lazyIndex) {
        guidesListState.j(offsetIndex)
    }
}
