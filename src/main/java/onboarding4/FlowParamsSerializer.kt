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
 * Serializer for WellfunnelData.FlowParams: three optional nullable strings. Its flow_name key is
 * separate from the flow_name of an enclosing Flow, because each object decodes its own elements.
 * Indices 0..2 must match across every member below.
 */
public object FlowParamsSerializer : GeneratedSerializer<WellfunnelData.FlowParams> {
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.WellfunnelData.FlowParams", FlowParamsSerializer, 3).apply {
                this.addElement("branch_name", true)
                this.addElement("flow_name", true)
                this.addElement("link_id", true)
            }


    /**
     * One nullable String serializer per element, in descriptor order: branch_name, flow_name,
     * link_id.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
        )
    }


    public override fun serialize(encoder: Encoder, value: WellfunnelData.FlowParams) {
        val output: CompositeEncoder = encoder.beginStructure(this.descriptor)
        // Each element is skipped when null unless the encoder asks for defaults. A FlowParams
        // with all three fields null is therefore written as an empty structure.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || value.branch_name != null) {
            output.encodeNullableSerializableElement(this.descriptor, 0, StringSerializer, value.branch_name)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || value.flow_name != null) {
            output.encodeNullableSerializableElement(this.descriptor, 1, StringSerializer, value.flow_name)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 2) || value.link_id != null) {
            output.encodeNullableSerializableElement(this.descriptor, 2, StringSerializer, value.link_id)
        }
        output.endStructure(this.descriptor)
    }


    public override fun deserialize(decoder: Decoder): WellfunnelData.FlowParams {
        var branch_name: String? = null
        var flow_name: String? = null
        var link_id: String? = null
        // bit n is set once element n has been read
        var i = 0

        val input: CompositeDecoder = decoder.beginStructure(this.descriptor)
        while (true) {
            // -1 ends the loop. Any index other than 0, 1 or 2 throws UnknownFieldException.
            val index = input.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> break // END_OF_LOOP
                0 -> {
                    branch_name = input.decodeNullableSerializableElement(this.descriptor, 0, StringSerializer, branch_name)
                    i = i or 1
                }
                1 -> {
                    flow_name = input.decodeNullableSerializableElement(this.descriptor, 1, StringSerializer, flow_name)
                    i = i or 2
                }
                2 -> {
                    link_id = input.decodeNullableSerializableElement(this.descriptor, 2, StringSerializer, link_id)
                    i = i or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(this.descriptor)
        // The bits are 1, 2 and 4 for branch_name, flow_name and link_id. Reading all three gives
        // seen0 = 7, and reading only link_id gives 4.
        return WellfunnelData.FlowParams(
                seen0 = i,
                branch_name = branch_name,
                flow_name = flow_name,
                link_id = link_id,
                serializationConstructorMarker = null,
        )
    }

}
