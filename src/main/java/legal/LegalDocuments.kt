package legal

import core.Platform

/**
 * The documents the legal screen lists for the user's payment [platform] and paid state: terms and
 * privacy always; the subscription terms of the platform the user pays on (iOS ones for iOS, else
 * Android's) and the refund policy while the user is paid.
 */
class LegalDocuments : suspend (Any?, Boolean) -> List<LegalDocument> {
    /** [platform] is the platform the profile flow maps each user to (PaidStatusCollector). */
    override suspend fun invoke(platform: Any?, isPaid: Boolean): List<LegalDocument> = buildList {
        add(LegalDocument.TERMS)
        add(LegalDocument.PRIVACY)
        add(if (platform == Platform.IOS) LegalDocument.SUBSCRIPTION_IOS else LegalDocument.SUBSCRIPTION_ANDROID)
        if (isPaid) add(LegalDocument.REFUND_POLICY_URL)
    }
}
