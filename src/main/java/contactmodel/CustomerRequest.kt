package contactmodel

import kotlinx.serialization.Serializable

/** The customer Reteno's contact endpoint saves: its contacts, profile fields and categories. */
@Serializable
data class CustomerRequest(
    val contacts: List<Contact>,
    val fields: List<Field>,
    val categories: List<Category>,
    val languageCode: String?,
    val timeZone: String?,
) {
    /** One contact: [type] is a [ContactRequestKind.apiKey], [value] the e-mail or push token. */
    @Serializable
    data class Contact(val type: String, val value: String, val platform: Platform)

    @Serializable
    data class Platform(val appId: String, val os: String)

    /** A profile field by its numeric Reteno id. */
    @Serializable
    data class Field(val key: Int, val value: String)

    @Serializable
    data class Category(val id: Int)
}
