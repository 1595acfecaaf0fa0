package eventmodel

import kotlinx.serialization.Serializable

/** An event Reteno records for the contact [externalUserId], with its properties. */
@Serializable
data class ContactRequest(
    val name: String,
    val externalUserId: String,
    val data: List<Property>,
) {
    @Serializable
    data class Property(val name: String, val value: String)
}
