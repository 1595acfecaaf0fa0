/*
 * Wraps a Char as a serializable format argument with a type-tagged toString.
 */
package app.ui.strings

import kotlinx.serialization.Serializable

@Serializable
data class CharArgument(override val value: Char) : FormatArgument {
    override fun toString(): String {
        return "Char(value=$value)"
    }
}
