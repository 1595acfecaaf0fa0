package app.series.state

import app.errors.SeriesTag
import app.series.model.SeriesDetails
import app.series.ui.SeriesWorkoutList
import app.ui.strings.UiText

/** The tabs of the series preview. */
enum class SeriesPreviewTab { WORKOUTS, ABOUT }

/** The tab a series preview opens on (and goes back to when the series is joined anew). */
val DefaultTab: SeriesPreviewTab = SeriesPreviewTab.WORKOUTS

/**
 * The series preview screen's state: the series (null until loaded), its header texts, tags and
 * workouts, the tab shown, and the loading / failed flags.
 */
data class SeriesScreenState(
    val series: SeriesDetails?,
    val workoutCountText: UiText?,
    val benefits: List<String>?,
    val tags: List<SeriesTag>,
    val workouts: List<SeriesWorkoutList.Item>,
    val selectedTab: SeriesPreviewTab,
    val isLoading: Boolean,
    val isLoadingFailed: Boolean,
) {
    companion object {
        val EMPTY = SeriesScreenState(
            series = null,
            workoutCountText = null,
            benefits = null,
            tags = emptyList(),
            workouts = emptyList(),
            selectedTab = DefaultTab,
            isLoading = false,
            isLoadingFailed = false,
        )
    }
}
