package course.preview

import app.course.model.CourseDetailsModel
import app.navigation2.ImageData
import app.ui.strings.UiText

/**
 * The preview state rebuilt from a course's loaded details: the header (title, picture, lessons
 * count, length, progress), the description and the lessons in the details' order; [audios] as given.
 * Progress is completed over total lessons: 3 of 12 gives 0.25 (0 of 0 gives NaN).
 */
fun CoursePreviewState.copy(course: CourseDetailsModel, audios: List<String>?): CoursePreviewState = copy(
    header = header.copy(
        title = UiText.text(course.name),
        preview = ImageData(null, course.preview, course.name),
        lessons = UiText.resource(2131886496, course.lessonsNumber),
        totalTime = UiText.resource(2131886495, course.duration / 60),
        progressIndicatorValue = course.completedLessonsNumber.toFloat() / course.lessonsNumber,
    ),
    lessons = CoursePreviewState.LessonsState.Lessons(
        course.lessons.map { lesson ->
            LessonItem.Filled(
                id = lesson.id,
                title = UiText.text(lesson.name),
                duration = UiText.resource(2131886495, lesson.duration / 60),
                preview = ImageData(null, lesson.preview, lesson.name),
                isCompleted = lesson.completed,
                videoUrl = lesson.videoUrl,
            )
        }
    ),
    audios = audios,
    description = UiText.text(course.description),
)

/** The lesson Continue opens: the first one not completed, else the first one (-1 without lessons). */
val CoursePreviewState.nextLessonId: Int
    get() {
        val list = (lessons as? CoursePreviewState.LessonsState.Lessons)?.list.orEmpty().filterIsInstance<LessonItem.Filled>()
        return (list.firstOrNull { !it.isCompleted } ?: list.firstOrNull())?.id ?: -1
    }
