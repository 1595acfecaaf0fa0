/*
 * Lists the series categories, each carrying the string key required by KeyedOption, plus
 * companion arrays that leave out NONE, and also POPULAR.
 */
package series

import options.KeyedOption

enum class SeriesCategory(override val key: String) : KeyedOption {
    IN_PROGRESS(key = "active"),

    RECOMMENDED(key = "recommended"),

    POPULAR(key = "popular"),

    /**
     * Its key is "special", while YOUR_SPECIAL uses "your_special".
     */
    TRENDING(key = "special"),

    YOUR_SPECIAL(key = "your_special"),

    NONE(key = ""),
    ;

    companion object {
        /** All categories except NONE */
        val ALL: Array<SeriesCategory> = entries.filter { it != NONE }.toTypedArray()

        // All categories except NONE and POPULAR
        val WITHOUT_POPULAR: Array<SeriesCategory> = entries.filter { it != NONE && it != POPULAR }.toTypedArray()
    }
}
