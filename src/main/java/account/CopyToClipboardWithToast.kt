/*
 * Holds a public id and a UiText message, typed as a UnitsListener.
 */
package account

import app.ui.strings.UiText

data class CopyToClipboardWithToast(val publicId: String, val message: UiText) : UnitsListener
