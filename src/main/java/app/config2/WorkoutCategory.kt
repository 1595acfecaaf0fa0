/*
 * Fixed set of workout categories, each carrying the string key it exposes through KeyedOption.
 */
package app.config2

import app.options.KeyedOption

enum class WorkoutCategory(override val key: String) : KeyedOption {
    GENERAL("general"),
    FACE("face"),
    FAT_BURN("fatburn"),
    SEVENMIN("sevenmin"),
    BELLY("belly"),
    SOFA("sofa"),
    BREATHING("breathing"),
    MEDITATION("meditation");

    companion object
}
