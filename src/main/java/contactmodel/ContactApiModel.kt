/*
 * Holds the contact payload and its nested parts. Group, Channel, Field and Device are bound to
 * the hand-written serializers in this package, while Address uses the plugin-generated one.
 * Properties with a null default may be left out when constructing.
 */
package contactmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ContactApiModelSerializer::class)
data class ContactApiModel(
    val id: Long? = null,
    val channels: List<Channel>,
    val fields: List<Field>,
    val groups: List<Group>,
    val address: Address? = null,
    val addressBookId: Int? = null,
    val timeZone: String? = null,
    val languageCode: String? = null
) {
    @Serializable(with = GroupSerializer::class)
    data class Group(
        val id: Int,
        val name: String? = null,
        val type: String? = null
    ) {
    }
    @Serializable
    data class Address(
        val region: String? = null,
        val town: String? = null,
        val address: String? = null,
        val postcode: String? = null
    )

    /**
     * device has no default, so every Channel must be given one, even null, and ChannelSerializer
     * requires its key.
     */
    @Serializable(with = ChannelSerializer::class)
    data class Channel(
        val type: String,
        val value: String,
        val device: Device?,
    ){
    }
    @Serializable(with = FieldSerializer::class)
    data class Field(
        val id: Int,
        val value: String,
    ){
    }
    /**
     * Only os has a default, and DeviceSerializer mirrors this by marking os optional and appId
     * required.
     */
    @Serializable(with = DeviceSerializer::class)
    data class Device(
        val appId: String?,
        val os: String? = null
    ){
    }
}
