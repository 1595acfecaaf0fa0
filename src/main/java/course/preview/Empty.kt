/*
 * Content-free lesson item, used as the placeholder entries of Loading.
 */
package course.preview

internal data object Empty : LessonItem()
