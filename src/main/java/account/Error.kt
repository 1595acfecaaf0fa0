/*
 * Wraps a single UiText error in a value-compared UnitsListener.
 */
package account

import app.ui.strings.UiText

data class Error(val error: UiText) : UnitsListener
