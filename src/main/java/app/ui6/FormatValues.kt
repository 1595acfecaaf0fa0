package app.ui6

import androidx.compose.runtime.Composable
import app.ui.strings.BooleanArgument
import app.ui.strings.CharArgument
import app.ui.strings.DoubleArgument
import app.ui.strings.FloatArgument
import app.ui.strings.FormatArgument
import app.ui.strings.IntArgument
import app.ui.strings.LocalizedStringArgument
import app.ui.strings.LongArgument
import app.ui.strings.StringArgument
import app.ui.strings.UiText

/**
 * Wraps format arguments for a UiText: other types become their string (null becomes "null"),
 * while UiText is kept whole so it can be resolved later inside composition.
 */
fun wrapValues(args: Array<out Any?>): List<FormatArgument> = args.map {
    when (it) {
        is Int -> IntArgument(it)
        is Long -> LongArgument(it)
        is Float -> FloatArgument(it)
        is Double -> DoubleArgument(it)
        is Boolean -> BooleanArgument(it)
        is String -> StringArgument(it)
        is Char -> CharArgument(it)
        is UiText -> LocalizedStringArgument(it)
        else -> StringArgument(it.toString())
    }
}

/** The values to format with; a UiText argument is resolved to its string. */
@Composable
fun resolveValues(args: List<FormatArgument>): Array<Any> = args.map {
    when (it) {
        is LocalizedStringArgument -> it.value.resolve()
        else -> it.value
    }
}.toTypedArray()
