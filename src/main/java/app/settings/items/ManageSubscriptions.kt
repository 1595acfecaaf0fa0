/*
 * Settings item keyed manage_subscription, filed under the Account block, carrying the
 * subscription URL it links to.
 */
package app.settings.items

import app.common.Url
import app.ui.strings.UiText
import app.R

internal data class ManageSubscriptions(
    val subscriptionUrl: Url
) : SettingsItem {
    override val key = "manage_subscription"
    override val title: UiText = UiText.resource(R.string.manage_subscription)
    override val iconRes = R.drawable.arrow_next
    private val block = SettingsBlock.Account
    override val blockId: Int
        get() = block.id
}
