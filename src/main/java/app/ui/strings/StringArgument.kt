/*
 * Holds a String as a format argument for formatted texts.
 */
package app.ui.strings

import kotlinx.serialization.Serializable

@Serializable
data class StringArgument(override val value: String) : FormatArgument {
    override fun toString(): String = "String(value=$value)"
}
