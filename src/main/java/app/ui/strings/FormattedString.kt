package app.ui.strings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui6.resolveValues
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.Serializable

/** A string resource formatted with its arguments (null arguments are kept as "null"). */
@Serializable
data class FormattedString(
    val resId: Int,
    val args: List<FormatArgument>
) : UiText {

    @Composable
    override fun resolve(): String = stringResource(resId, *resolveValues(args))

    @Composable
    override fun asPainter(): AnnotatedString = AnnotatedString(resolve())

    override fun toString(): String = "FormattedString: res: $resId args: $args"
}
