package app.plan4


data class SolteBexDayModel(
    val day: Int,
    val isToday: Boolean,
    val items: List<SolteBexItem>
) {
    /**
     * The cast lets null through, but a non-null value that isn't a SolteBexItem throws
     * ClassCastException.
     */
    fun getFirstItem(): SolteBexItem? = items.firstOrNull() as SolteBexItem?
}
