package app.ui.strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource as composeStringResource

/*
 * The names callers import from this package for building and reading texts by resource id.
 */

/** A resource text for [resId]; the same as the companion's own member. */
fun UiText.Companion.resource(@StringRes resId: Int): ResourceString = ResourceString(resId)

/** A resource text for [resId]; the same as the companion's own member. */
fun UiText.Companion.fromResource(@StringRes resId: Int): ResourceString = ResourceString(resId)

/** A resource text for [resId]. */
fun UiText.Companion.create(@StringRes resId: Int): ResourceString = ResourceString(resId)

/** The string of [resId] in the current resources. */
@Composable
fun UiText.Companion.stringResource(@StringRes resId: Int): String = composeStringResource(resId)

/** The string of [resId] in the current resources. */
@Composable
fun UiText.Companion.resourceString(@StringRes resId: Int): String = composeStringResource(resId)

/** The string of [resId] in the current resources. */
@Composable
fun UiText.Companion.resolveString(@StringRes resId: Int): String = composeStringResource(resId)

/** The string of [resId] in the current resources. */
@Composable
fun UiText.Companion.resolveResource(@StringRes resId: Int): String = composeStringResource(resId)

/** The string of [resId] in the current resources. */
@Composable
fun UiText.Companion.asString(@StringRes resId: Int): String = composeStringResource(resId)

/** The resolved string of [text]. */
@Composable
fun UiText.Companion.asString(text: UiText): String = text.asString()

/** The string of [resId] in the current resources. */
@Composable
fun string(@StringRes resId: Int): String = composeStringResource(resId)

/** Reads strings by resource id inside composition. */
object ComposeStrings {
    @Composable
    fun string(@StringRes resId: Int): String = composeStringResource(resId)
}

/** A text from a resource id, under the name some callers use. */
typealias ResourceText = ResourceString

/** The UI text type, under the name some callers use. */
typealias TextResource = UiText

/** The string of [resId] in the current resources. */
@Composable
fun UiText.Companion.resolve(@StringRes resId: Int): String = composeStringResource(resId)

/** A text formatted from [resId] with [args] when it is resolved. */
fun formatted(@StringRes resId: Int, vararg args: Any?): FormattedString = UiText.formatted(resId, *args)

/** A text formatted from [resId] with [args] when it is resolved. */
fun formattedResource(@StringRes resId: Int, vararg args: Any?): FormattedString = UiText.formatted(resId, *args)

/** The shared empty text. */
val EMPTY: UiText get() = UiText.EMPTY

/** A resource text for [resId]. */
fun UiText.Companion.fromStringRes(@StringRes resId: Int): ResourceString = ResourceString(resId)

/** A resource text for [resId]. */
fun UiText.Companion.rememberText(@StringRes resId: Int): ResourceString = ResourceString(resId)

/** The text builders of [LocalizedStrings], under the name some callers use. */
typealias UiTexts = LocalizedStrings

/** A text built from [resId] and [args]; the same as the companion's own member. */
fun UiText.Companion.resourceWithArgs(@StringRes resId: Int, vararg args: Any): ResourceStringWithArgs =
    LocalizedStrings.resourceWithArgs(resId, *args)

/** The text of [appError]. */
fun UiText.Companion.error(appError: app.error.ErrorState): ErrorString = LocalizedStrings.error(appError)

/** The UI text type, under the name some callers use. */
typealias DisplayText = UiText

/** A plain text as a UI text (UiText.text). */
fun String.text(): LocalizedStringPartB = UiText.text(this)

// mellera
/** A resource text for [resId], built under the interface's own name (the plan description's cards). */
fun UiText(@StringRes resId: Int): UiText = ResourceString(resId)

/** The message of [appError]; the same as [error]. */
fun UiText.Companion.fromError(appError: app.error.ErrorState): UiText = error(appError)
// mellera end
