package contactmodel

/** The kind of a customer's contact sent to Reteno; [apiKey] is the value of the contact's type. */
enum class ContactRequestKind(val apiKey: String) {
    EMAIL("email"),
    PUSH_TOKEN("mobilePush"),
}
