/*
 * Encodes and decodes AdTestConfigApiModel as a structure with one element, invalid_ab_tests,
 * which is marked optional. Both directions take the list serializer from
 * AdTestConfigApiModel.childSerializers, so the element's list type is defined in one place.
 * Decoding reads element indices until -1 and notes whether index 0 was seen. It passes that flag
 * to the model's deserialization constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AdTestConfigApiModelSerializer : GeneratedSerializer<AdTestConfigApiModel> {
    /**
     * The count 1 must match the single addElement call. Passing true marks the element optional,
     * so input without the key is not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.remote_config.data.model.AdTestConfigApiModel", this, 1).apply {
        addElement("invalid_ab_tests", true)
    }


    /**
     * The shared list serializer is wrapped in nullable because the property accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (AdTestConfigApiModel.childSerializers[0] as KSerializer<Any>).nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: AdTestConfigApiModel
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A null list is written only when shouldEncodeElementDefault returns true for element 0; a non-null list
        // is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.invalidAbTests != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, AdTestConfigApiModel.childSerializers[0] as KSerializer<List<String>>, value.invalidAbTests)
        }
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AdTestConfigApiModel {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = AdTestConfigApiModel.childSerializers

        var seen0 = 0
        var localInvalidAbTests: List<String>? = null

        var readAllFields = false
        while (!readAllFields) {
            // Index -1 ends the loop; any index other than 0 or -1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // seen0 becomes 1 even when the decoded value is null, and the constructor
                    // then keeps that null.
                    localInvalidAbTests = composite.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], localInvalidAbTests) as List<String>?
                    seen0 = 1
                }
                -1 -> readAllFields = true
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // When seen0 is 0, the result is null whatever localInvalidAbTests holds. For example, an
        // empty object {} yields invalidAbTests = null.
        return AdTestConfigApiModel(
            seen = seen0,
            invalidAbTests = localInvalidAbTests,
            serializationConstructorMarker = null
        )
    }
}
