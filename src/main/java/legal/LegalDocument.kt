/*
 * Lists the legal pages offered on the legal screen, each with a display title. The blockId is
 * left at its default of 0 for every entry. LegalActionHandler kind 0 maps each entry to its web
 * address.
 */
package legal

import app.R
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.compose.lists.BlockIdProvider

enum class LegalDocument(val title: UiText, override val blockId: Int = 0) : BlockIdProvider {

    TERMS(
        title = UiText.resource(R.string.settings_terms_title)
    ),
    PRIVACY(
        title = ResourceString(R.string.settings_privacy_title)
    ),
    SUBSCRIPTION_ANDROID(
        title = ResourceString(R.string.settings_legal_subscription_android)
    ),
    SUBSCRIPTION_IOS(
        title = ResourceString(R.string.settings_legal_subscription_android)
    ),
    REFUND_POLICY_URL(
        title = ResourceString(R.string.settings_legal_refund_policy)
    )
}
