/*
 * Factory object that builds the UiText variants used across the UI. Callers pass a resource id,
 * arguments or plain text and get back a value that is turned into a string later, during
 * composition.
 */
package app.ui.strings

import app.error.ErrorState
import app.ui6.wrapValues

object LocalizedStrings {
    val EMPTY = LocalizedStringPartB("")

    /** The failed-purchase dialog's text (BillingScreens.showRetryDialog). */
    val retryDialogText: UiText = ResourceString(app.R.string.billing_retry_dialog_text)

    /**
     * Accepts nullable varargs and hands the whole array to wrapValues before storing the result
     * in a FormattedString.
     */
    fun formatted(resId : Int, vararg args: Any?): FormattedString {
        val wrappedArgs = wrapValues(args)
        return FormattedString(resId, wrappedArgs)
    }

    fun text(string: String) : LocalizedStringPartB{
        return LocalizedStringPartB(string)
    }

    @JvmStatic
    fun error(appError: ErrorState): ErrorString {
        return ErrorString(appError)
    }

    /**
     * Unlike formatted, arguments here must be non-null. wrapValues turns them into the
     * FormatArgument list that ResourceStringWithArgs serializes.
     */
    fun resourceWithArgs(resId: Int, vararg args : Any) : ResourceStringWithArgs{
        val wrappedArgs = wrapValues(args)
        return ResourceStringWithArgs(resId, wrappedArgs)
    }
}
