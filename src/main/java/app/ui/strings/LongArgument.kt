/*
 * Holds a Long as a format argument for formatted texts.
 */
package app.ui.strings

import kotlinx.serialization.Serializable

@Serializable
data class LongArgument(override val value: Long) : FormatArgument {
    override fun toString(): String = "Long(value=$value)"
}
