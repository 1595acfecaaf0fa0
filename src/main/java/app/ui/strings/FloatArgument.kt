/*
 * Wraps a Float as a FormatArgument, printing as Float(value=...) and serialized by
 * FloatArgumentSerializer via the companion serializer().
 */
package app.ui.strings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

public data class FloatArgument(override val `value`: Float) : FormatArgument {
    override fun toString(): String = "Float(value=$value)"

    public companion object {
        public fun serializer(): KSerializer<FloatArgument> = FloatArgumentSerializer
    }
}
