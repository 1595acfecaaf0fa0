/*
 * Holds an optional list of strings in invalidAbTests and returns AdTestConfigApiModelSerializer
 * as its serializer. AdTestConfigApiModelSerializer's deserialize calls the secondary constructor.
 * When bit 1 of seen is clear, the list becomes null, so an absent key and an explicit null both
 * give null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.SerializationConstructorMarker

data class AdTestConfigApiModel(
    val invalidAbTests: List<String>? = null
) {
    // Deserialization constructor; `seen` marks the fields that were read.
    constructor(
        seen: Int,
        invalidAbTests: List<String>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) == 0) null else invalidAbTests
    )

    companion object {
        @JvmField
        val childSerializers = arrayOf<KSerializer<*>>(ListSerializer(String.serializer()))

        fun serializer(): KSerializer<AdTestConfigApiModel> {
            return AdTestConfigApiModelSerializer
        }
    }
}
