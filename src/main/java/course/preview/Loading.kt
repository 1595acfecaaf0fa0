package course.preview

/**
 * 0..5 is inclusive: six placeholders, all the same Empty instance.
 */
internal data object Loading : CoursePreviewState.LessonsState.EmptyLessonsState() {
    // Placeholder items shown while the lessons are loading.
    val placeholders: List<Empty> = (0..5).map { Empty }
}
