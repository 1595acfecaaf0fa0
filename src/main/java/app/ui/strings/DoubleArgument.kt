/*
 * Wraps a Double as a FormatArgument, printing as Double(value=...) and serialized by
 * DoubleArgumentSerializer via the companion serializer().
 */
package app.ui.strings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

public data class DoubleArgument(override val `value`: Double) : FormatArgument {
    override fun toString(): String = "Double(value=$value)"

    public companion object {
        public fun serializer(): KSerializer<DoubleArgument> = DoubleArgumentSerializer
    }
}
