/*
 * Maps selection indices onto screens, moving to a screen only on positive even indices, and goes
 * back to the first screen when cleared.
 */
package app.debugmenu.recorder

class ScreenshotStepController<T : Any>(
    val screens: List<T>,
    val updateOnBoardingStep: (T) -> Unit,
    val getScreenshotNames: (T) -> String,
) : RecorderSelection {

    override fun getItems() = screens.map { getScreenshotNames(it) }

    override fun isItemSelected(index: Int) = index > getItems().size * 2

    override fun selectItem(index: Int) {
        if (index % 2 != 0 || index == 0) return
        // Index 2k selects screen k-1, so index 4 gives the second screen. A step equal to the
        // last screen triggers no update.
        val step = screens[(index / 2) - 1]
        if (screens.last() != step) updateOnBoardingStep(step)
    }

    override fun clearSelection() {
        val step = screens.first()
        updateOnBoardingStep(step)
    }

    override fun getSelectedCount(): Int = getItems().size
}
