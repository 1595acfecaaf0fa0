/*
 * Icon, value and description for one plan stat tile; each of the three presets starts with a dash
 * as its value.
 */
package ui.complete

import app.ui.strings.LocalizedStrings
import app.ui.strings.LocalizedStringPartB
import app.ui.strings.ResourceString
import app.ui.strings.UiText

data class PlanInfoItem(
    val icon: Int,
    val value: UiText,
    val description: UiText,
) {
    /**
     * copy keeps icon and description and replaces only value, for example the dash of a preset.
     */
    fun withValue(value: LocalizedStringPartB): PlanInfoItem = copy(value = value)

    companion object {
        val PRESET_FIRST =
            PlanInfoItem(2131231083, LocalizedStrings.text("-"), ResourceString(2131886164))
        val PRESET_SECOND =
            PlanInfoItem(2131231279, LocalizedStrings.text("-"), ResourceString(2131887418))
        val PRESET_THIRD =
            PlanInfoItem(2131231173, LocalizedStrings.text("-"), ResourceString(2131886269))
    }
}
