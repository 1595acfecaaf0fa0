/*
 * Wraps a Boolean as a serializable format argument whose toString names its type.
 */
package app.ui.strings

import kotlinx.serialization.Serializable

@Serializable
data class BooleanArgument(override val value: Boolean) : FormatArgument {
    override fun toString(): String {
        return "Boolean(value=$value)"
    }
}
