package app.rating

import androidx.compose.runtime.MutableIntState
import bk.A_2
import app.serialization3.G_2
import app.ui6.Q_2

class RatingStateCallback(
    private val target: Any,
    private val count: Int,
    private val owner: Any,
    private val kind: Int,
) : () -> Any {
    /**
     * The casts of target and owner depend on kind; a mismatched pair throws ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val onRatingChange = target as (Int) -> Unit
            val rating = owner as MutableIntState
            // The stored rating is one-based: count 0 stores 1, and the callback receives that
            // value.
            rating.intValue = count + 1
            onRatingChange(rating.intValue)
        }
        else -> {
            val name = target as String
            val descriptor = owner as G_2
            // One descriptor per element, named "<name>.<element name>"
            Array(count) { i -> Q_2.g("$name.${descriptor.e[i]}", A_2.a) }
        }
    }
}
