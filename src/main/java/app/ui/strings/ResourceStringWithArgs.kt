package app.ui.strings

import S0.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui6.createPainter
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
        // The args are spread in list order, so they must match the resource's positional
        // placeholders.
        return stringResource(resId, *formatArgs)
    }

    @Composable
    override fun asPainter(): c_2 {
        return createPainter(this)
    }

    override fun toString(): String {
        return "ResourceStringWithArgs: res: $resId args: $args"
    }
}
