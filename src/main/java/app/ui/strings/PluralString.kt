/*
 * A serializable plural resource reference. It resolves in composition through
 * Resources.getQuantityString, using the stored quantity and its wrapped format arguments.
 */
package app.ui.strings

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui6.resolveValues
import kotlinx.serialization.Serializable

@Serializable
data class PluralString (
    val resId: Int,
    val quantity: Int,
    val args: List<FormatArgument>
) : UiText {

    @Composable
    override fun resolve(): String {
        val formatArgs = resolveValues(args)
        // Quantity only selects the plural form, for example "one" versus "other" in English. A %d
        // in the text must still be supplied through args.
        return LocalContext.current.resources.getQuantityString(resId, quantity, *formatArgs)
    }

    @Composable
    override fun asPainter(): AnnotatedString {
        return AnnotatedString(asString())
    }

    override fun toString(): String {
        return "PluralString: res: $resId quantity: $quantity args: $args"
    }
}
