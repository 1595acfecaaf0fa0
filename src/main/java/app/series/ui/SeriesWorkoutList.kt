package app.series.ui

import app.ui.strings.UiText

/** The workout list of the series preview: one [Item] per workout of the series. */
object SeriesWorkoutList {

    /**
     * One workout: its 1-based [number], duration and order texts, [status], exercise count text,
     * whether it can be expanded and the [rows] (block headers and exercises) shown expanded.
     */
    data class Item(
        val number: Int,
        val durationText: UiText,
        val orderText: UiText,
        val status: Status,
        val exerciseCountText: UiText,
        val isExpandable: Boolean,
        val rows: List<Row>,
    ) {
        enum class Status { DEFAULT, IN_PROGRESS, COMPLETED }

        sealed class Row {
            /** A block's title and how many rounds it has. */
            data class Header(val title: UiText, val rounds: Int) : Row()

            /** An exercise of the block: its name and amount (time or reps). */
            data class Exercise(val id: Int, val name: UiText, val amount: UiText) : Row()
        }
    }
}
