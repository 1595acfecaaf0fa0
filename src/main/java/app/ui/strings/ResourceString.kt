/*
 * A serializable reference to a plain string resource id that is looked up through stringResource
 * when composed.
 */
package app.ui.strings

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable

@Serializable
data class ResourceString(
    val resId: Int,
) : UiText{

    @Composable
    override fun resolve(): String {
        // Resolves against the current composition's resources, so the text follows the active
        // locale.
        return stringResource(resId)
    }

    @Composable
    override fun asPainter(): AnnotatedString {
        return AnnotatedString(asString())
    }

    override fun toString(): String {
        return "ResourceString: res: $resId"
    }
}
