/*
 * A serializable string resource with format arguments. In composition, the stored FormatArgument
 * list is converted by resolveValues and spread into stringResource.
 */
package app.ui.strings

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui6.resolveValues
import kotlinx.serialization.Serializable

@Serializable
data class ResourceStringWithArgs(
    val resId: Int,
    val args: List<FormatArgument>
) : UiText {

    @Composable
    override fun resolve(): String {
        val formatArgs = resolveValues(args)
        // The arguments are applied in list order to the resource's placeholders. A count or type
        // that does not match follows String.format rules.
        return stringResource(resId, *formatArgs)
    }

    @Composable
    override fun asPainter(): AnnotatedString {
        return AnnotatedString(asString())
    }

    override fun toString(): String {
        return "ResourceStringWithArgs: res: $resId args: $args"
    }
}
