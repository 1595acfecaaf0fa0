/*
 * Wraps an Int as a FormatArgument, printing as Int(value=...) and serialized by
 * IntArgumentSerializer via the companion serializer().
 */
package app.ui.strings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

public data class IntArgument(override val `value`: Int) : FormatArgument {
    override fun toString(): String = "Int(value=$value)"

    public companion object {
        public fun serializer(): KSerializer<IntArgument> = IntArgumentSerializer
    }
}
