package app.ui.state

import app.course.model.CourseDetailsModel
import app.navigation2.ImageData
import app.ui.strings.UiText

/** The finish screen's state with the finished [course]: its title and picture; loading, error and rating kept. */
fun CourseFinishState.copy(course: CourseDetailsModel): CourseFinishState = copy(
    courseFinishImage = ImageData(null, course.preview, course.name),
    courseTitle = UiText.text(course.name),
)
