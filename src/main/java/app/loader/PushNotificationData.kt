/*
 * Models a push notification payload with two nested types, each bound to a hand-written
 * serializer rather than a plugin-generated one. The companion array holds prebuilt serializers by
 * field index. PushNotificationDataSerializer reads that array for its descriptor, its child list
 * and the encoding and decoding of analyticsParams.
 */
package app.loader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = PushNotificationDataSerializer::class)
data class PushNotificationData(
    val interactionId: String,
    val pushTitle: String,
    val pushText: String,
    val pushCategory: String,
    val screen: ScreenData?,
    val deeplinkData: DeeplinkData?,
    val analyticsParams: Map<String, String>,
    val externalLink: String?,
) {

    @Serializable(with = ScreenDataSerializer::class)
    data class ScreenData(val screen: String, val version: Int)

    /**
     * The two additional fields default to null, so a decoded deeplink that lacks them still
     * constructs.
     */
    @Serializable(with = DeeplinkDataSerializer::class)
    data class DeeplinkData(
        val screen: String,
        val data: String?,
        val additionalData: String? = null, val additionalData2: String? = null,
    )

    /**
     * Index 6 must stay the String-to-String map serializer, because
     * PushNotificationDataSerializer force-unwraps it and casts it to that type.
     */
    companion object {
        // Serializers by field index; only analyticsParams needs one built ahead
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            MapSerializer(String.serializer(), String.serializer()),
            null,
        )
    }
}
