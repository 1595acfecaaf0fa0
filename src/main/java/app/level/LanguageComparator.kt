/*
 * Sorts audio entries whose code equals the given language first, since false sorts before true.
 */
package app.level

import series.api.SeriesAudioApiModel

class LanguageComparator(private val language: String) : Comparator<SeriesAudioApiModel> {
    override fun compare(a: SeriesAudioApiModel, b: SeriesAudioApiModel): Int
    {
        return compareValues(a.code != language, b.code != language)
    }
}
