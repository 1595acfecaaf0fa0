package app.ui.strings

import S0.c_2
import androidx.compose.runtime.Composable
import app.ui6.createPainter
import app.ui6.currentResources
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
        // quantity only selects the plural form and is not passed as a format argument, so put the
        // number in args too if the text shows it.
        return currentResources().getQuantityString(resId, quantity, *formatArgs)
    }

    @Composable
    override fun asPainter(): c_2 {
        return createPainter(this)
    }

    override fun toString(): String {
        return "PluralString: res: $resId quantity: $quantity args: $args"
    }
}
