/*
 * Carries a UiText message as a UnitsListener, compared by value.
 */
package account

import app.ui.strings.UiText

data class PersonalDataDownloaded(val message: UiText) : UnitsListener
