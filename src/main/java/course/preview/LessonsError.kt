package course.preview

/** The lessons could not be loaded: the list shows a retry area in their place. */
internal data object LessonsError : CoursePreviewState.LessonsState()
