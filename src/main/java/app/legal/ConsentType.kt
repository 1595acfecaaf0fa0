package app.legal

/**
 * Kind of consent a legal-policies update asks for; [key] is the remote config's `consent_type`.
 */
enum class ConsentType(val key: String) {
    TERMS_OF_USE("terms_of_use"),
    PRIVACY_POLICY("privacy_policy"),
    NOTIFICATION("notification"),
}
