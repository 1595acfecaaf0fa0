package app.remoteconfig

import app.serialization3.G0
import app.serialization3.L0_2

@Zj.i_2
data class AdTestConfigApiModel(
    val invalidAbTests: List<String>? = null
) {
    // Deserialization constructor; `seen` marks the fields that were read.
    constructor(
        seen: Int,
        invalidAbTests: List<String>?,
        serializationConstructorMarker: G0?
    ) : this(
        if ((seen and 1) == 0) null else invalidAbTests
    )

    companion object {
        // Index 0 matches the single descriptor element; the serializer casts this entry to a
        // List<String> serializer.
        @JvmField
        val childSerializers = arrayOf<Zj.c_2<*>>(dk.e_2(L0_2.a))

        fun serializer(): Zj.c_2<AdTestConfigApiModel> {
            return AdTestConfigApiModelSerializer
        }
    }
}
