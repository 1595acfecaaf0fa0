package app.ui.strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/*
 * Texts read by resource id under the names the sign-in screens import.
 */

/** The string of [resId] in the current resources. */
@Composable
fun UiText.Companion.localizedText(@StringRes resId: Int): String = stringResource(resId)

/** The string of [resId] in the current resources. */
@Composable
fun localizedResource(@StringRes resId: Int): String = stringResource(resId)

/** A text formatted from [resId] with [args] when it is resolved. */
fun formattedText(@StringRes resId: Int, vararg args: Any?): FormattedString = UiText.formatted(resId, *args)
