package app.ui.strings

import S0.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui6.createPainter
import kotlinx.serialization.Serializable

/**
 * Holds only the id; the text is looked up at resolve time from the current resources.
 */
@Serializable
data class ResourceString(
    val resId: Int,
) : UiText{

    @Composable
    override fun resolve(): String {
        return stringResource(resId)
    }

    @Composable
    override fun asPainter(): c_2 {
        return createPainter(this)
    }

    override fun toString(): String {
        return "ResourceString: res: $resId"
    }
}
