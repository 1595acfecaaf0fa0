/*
 * Shared do-nothing layout callback, used as the default onTextLayout for Text.
 */
package app.ui.text

import androidx.compose.ui.text.TextLayoutResult

internal val NoOpUnitLambda: (TextLayoutResult) -> Unit = { }
