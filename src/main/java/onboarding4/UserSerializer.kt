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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for WellfunnelData.User. Its keys, email and consent_marketing, match elements 28 and
 * 29 of WellfunnelData.Data, with the same String and Boolean types.
 */
public object UserSerializer : GeneratedSerializer<WellfunnelData.User> {
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.WellfunnelData.User", UserSerializer, 2).apply {
                this.addElement("email", true)
                this.addElement("consent_marketing", true)
            }


    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
                StringSerializer.nullable,
                BooleanSerializer.nullable,
        )
    }


    public override fun serialize(encoder: Encoder, value: WellfunnelData.User) {
        val output: CompositeEncoder = encoder.beginStructure(this.descriptor)
        // A null field is left out of the output unless shouldEncodeElementDefault returns true
        // for it.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || value.email != null) {
            output.encodeNullableSerializableElement(this.descriptor, 0, StringSerializer, value.email)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || value.consent_marketing != null) {
            output.encodeNullableSerializableElement(this.descriptor, 1, BooleanSerializer, value.consent_marketing)
        }
        output.endStructure(this.descriptor)
    }


    public override fun deserialize(decoder: Decoder): WellfunnelData.User {
        var email: String? = null
        var consent_marketing: Boolean? = null
        // bit n is set once element n has been read
        var i = 0

        val input: CompositeDecoder = decoder.beginStructure(this.descriptor)
        while (true) {
            // -1 ends the loop. Any index other than 0 or 1 throws UnknownFieldException.
            val index = input.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> break // END_OF_LOOP
                0 -> {
                    // The current value is passed in as the previous one, so a repeated key is
                    // decoded against the earlier read.
                    email = input.decodeNullableSerializableElement(this.descriptor, 0, StringSerializer, email)
                    i = i or 1
                }
                1 -> {
                    consent_marketing = input.decodeNullableSerializableElement(this.descriptor, 1, BooleanSerializer, consent_marketing)
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(this.descriptor)
        // seen0 is 1 when only email was read, 2 when only consent_marketing was read, and 3 for
        // both.
        return WellfunnelData.User(
                seen0 = i,
                email = email,
                consent_marketing = consent_marketing,
                serializationConstructorMarker = null,
        )
    }

}
