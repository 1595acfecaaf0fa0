// The primitive serializers and the plugin descriptor are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package onboarding4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for WellfunnelData.Flow, with two optional elements: flow_name (0) and flow_params
 * (1). flow_params is a nested FlowParams object. Indices must stay aligned across the descriptor,
 * childSerializers, serialize, deserialize and the seen0 bits.
 */
public object FlowSerializer : GeneratedSerializer<WellfunnelData.Flow> {
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.WellfunnelData.Flow", FlowSerializer, 2).apply {
                this.addElement("flow_name", true)
                this.addElement("flow_params", true)
            }


    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
                StringSerializer.nullable,
                FlowParamsSerializer.nullable,
        )
    }


    public override fun serialize(encoder: Encoder, value: WellfunnelData.Flow) {
        val output: CompositeEncoder = encoder.beginStructure(this.descriptor)
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || value.flow_name != null) {
            output.encodeNullableSerializableElement(this.descriptor, 0, StringSerializer, value.flow_name)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || value.flow_params != null) {
            // flow_params is written as a nested structure through FlowParamsSerializer. It is
            // omitted when null unless the format asks for defaults.
            output.encodeNullableSerializableElement(this.descriptor, 1, FlowParamsSerializer, value.flow_params)
        }
        output.endStructure(this.descriptor)
    }


    public override fun deserialize(decoder: Decoder): WellfunnelData.Flow {
        var flow_name: String? = null
        var flow_params: WellfunnelData.FlowParams? = null
        // bit n is set once element n has been read
        var i = 0

        val input: CompositeDecoder = decoder.beginStructure(this.descriptor)
        while (true) {
            val index = input.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> break // END_OF_LOOP
                0 -> {
                    flow_name = input.decodeNullableSerializableElement(this.descriptor, 0, StringSerializer, flow_name)
                    i = i or 1
                }
                1 -> {
                    flow_params = input.decodeNullableSerializableElement(this.descriptor, 1, FlowParamsSerializer, flow_params)
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(this.descriptor)
        // seen0 uses bit 1 for flow_name and bit 2 for flow_params. Input holding only flow_params
        // gives seen0 = 2, and both give 3.
        return WellfunnelData.Flow(
                seen0 = i,
                flow_name = flow_name,
                flow_params = flow_params,
                serializationConstructorMarker = null,
        )
    }

}
