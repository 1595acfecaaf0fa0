/*
 * Holds the whole series screen state: a header, an optional description and audio list, the
 * content, and flags for joined and loading. Content splits into ContentState, such as Loading or
 * Error, and ContentList, so the UI can branch on whether items exist. Meditations groups items
 * into nested lists, while Workouts keeps one flat list. EMPTY is the starting value, with Loading
 * content and a blank header.
 */
package app.feature2

import app.config2.WorkoutCategory
import app.errors.Series.SeriesLevel
import app.mvi.StateSignal
import app.navigation2.ImageData
import app.ui.status.WorkoutState
import app.ui.strings.UiText

data class SeriesScreenState(
    val header: Header,
    val description: String?,
    val audios: List<String>?,
    val workouts: Content,
    val isJoined: Boolean,
    val loading: Boolean
) : StateSignal {
    data class Header(
        val title: String,
        val image: ImageData,
        val usersText: UiText?,
        val tags: List<String>,
        val workoutCount: Int,
        val completedWorkoutCount: Int,
        val level: SeriesLevel?,
        val type: WorkoutCategory?,
    )

    sealed class Content {
        sealed class ContentState : Content()
        sealed class ContentList : Content()

        data class Workouts(val list: List<WorkoutState>) :
            ContentList()

        data class Meditations(val list: List<List<WorkoutState>>) :
            ContentList()
    }

    companion object {
        /**
         * The counts start at zero and the optional header fields at null.
         */
        val EMPTY: SeriesScreenState = SeriesScreenState(
            header = Header(
                title = "",
                image = ImageData(""),
                usersText = null,
                tags = emptyList(),
                workoutCount = 0,
                completedWorkoutCount = 0,
                level = null,
                type = null,
            ),
            description = null,
            audios = null,
            workouts = Loading,
            isJoined = false,
            loading = false,
        )
    }
}
