/*
 * Orders audio options so that those whose code equals the given language come first; with a
 * stable sort such as sortedWith, all other entries keep their relative order.
 */
package app.welbevio

import app.course.model.CourseAudioModel
import kotlin.Comparator

class LanguageComparator(
    private val language: String,
) : Comparator<CourseAudioModel> {
    override fun compare(a: CourseAudioModel, b: CourseAudioModel): Int {
        val c = compareValues(a.code != language, b.code != language)
        return when {
            else -> c
        }
    }
}
