/*
 * Effect that carries a UiText message describing an error.
 */
package app.mellera

import app.ui.strings.UiText

data class UnhandledError(
    val errorMessage: UiText,
) : MelleRaEffect
