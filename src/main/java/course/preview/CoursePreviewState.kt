/*
 * Holds the immutable course preview screen state as a StateSignal: loading flag, optional error,
 * header, lesson state, audio list and description. Lessons split into an empty branch, where
 * Loading lives, and a loaded branch holding a LessonItem list.
 */
package course.preview

import app.error.ErrorState
import app.mvi.StateSignal
import app.navigation2.ImageData
import app.ui.strings.UiText

data class CoursePreviewState(
    val loading: Boolean,
    val error: ErrorState?,
    val header: Header,
    val lessons: LessonsState,
    val audios: List<String>?,
    val description: UiText,
) : StateSignal {

    data class Header(
        val title: UiText,
        val preview: ImageData,
        val lessons: UiText,
        val totalTime: UiText,
        val progressIndicatorValue: Float,
        val error: Boolean = false,
    ) {
        companion object {
            /**
             * Blank header with zero progress; error keeps its false default.
             */
            val DEFAULT = Header(
                title = UiText.EMPTY,
                preview = ImageData(""),
                lessons = UiText.EMPTY,
                totalTime = UiText.EMPTY,
                progressIndicatorValue = 0F,
            )
        }
    }

    sealed class LessonsState {
        sealed class EmptyLessonsState : LessonsState()
        sealed class LoadedLessonsState : LessonsState()
        data class Lessons(val list: List<LessonItem>) : LoadedLessonsState()
    }

    companion object {
        /**
         * Lessons start as Loading rather than an empty list; audios is empty, not null.
         */
        val DEFAULT = CoursePreviewState(
            loading = false,
            error = null,
            header = Header.DEFAULT,
            lessons = Loading,
            audios = emptyList(),
            description = UiText.EMPTY,
        )
    }
}
