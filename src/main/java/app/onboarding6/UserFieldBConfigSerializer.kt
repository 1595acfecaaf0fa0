/*
 * Converts UserFieldBConfig to and from a structure with one required element, modification, at
 * index 0. Its serializer comes from UserFieldBConfig.childSerializers[0] and is cast to a
 * Modification serializer when encoding. Decoding passes the read value plus a seen bitmask to a
 * UserFieldBConfig constructor that also takes a null marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object UserFieldBConfigSerializer : GeneratedSerializer<UserFieldBConfig> {
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.UserFieldBConfig", this, 1).apply {
        addElement("modification", false)
    }
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UserFieldBConfig.childSerializers[0])
    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: UserFieldBConfig) {
        val struct = encoder.beginStructure(descriptor)
        // The cast is unchecked because the array holds KSerializer<*>; index 0 must stay the
        // Modification serializer.
        struct.encodeSerializableElement(descriptor, 0, UserFieldBConfig.childSerializers[0] as KSerializer<UserFieldBConfig.Modification>, value.modification)
        struct.endStructure(descriptor)
    }
    public override fun deserialize(decoder: Decoder): UserFieldBConfig {
        var seen1 = 0
        val struct = decoder.beginStructure(descriptor)
        val serializers = UserFieldBConfig.childSerializers
        var local0: UserFieldBConfig.Modification? = null
        var readAll = true
        while(readAll) {
            // -1 ends the loop; any index besides 0 throws UnknownFieldException, and a repeated
            // modification keeps the last value.
            when(val index= struct.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    local0 = struct.decodeSerializableElement(descriptor, 0, serializers[0], local0) as UserFieldBConfig.Modification?
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // seen1 is 1 only when modification was read and 0 otherwise, so the constructor can tell
        // an absent element from a decoded one.
        return UserFieldBConfig(seen1, local0, null)
    }
}
