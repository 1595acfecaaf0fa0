package app.debugmenu.recorder

/**
 * Selection by int index over a list of items, with a selected count and a bulk clear.
 */
sealed interface RecorderSelection {
    fun getItems(): List<String>

    fun isItemSelected(i: Int): Boolean

    fun selectItem(i: Int)

    fun clearSelection()

    fun getSelectedCount(): Int
}
