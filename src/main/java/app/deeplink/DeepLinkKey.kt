/*
 * Lists the accepted deep-link parameter names. matches walks every entry in order and stops at
 * the first hit.
 */
package app.deeplink

/**
 * apiKey is a literal key name, or a pattern when isRegex is true.
 */
enum class DeepLinkKey(val apiKey: String, private val isRegex: Boolean = false) {
    ADGROUP("adgroup"),
    CAMPAIGN("campaign"),
    MEDIA_SOURCE("media_source"),
    ADSET_ID("adset_id"),
    CAMPAIGN_ID("campaign_id"),
    ADGROUP_ID("adgroup_id"),
    CLICK_TIME("click_time"),
    AF_C_ID("af_c_id"),

    ADSET("adset"),
    AF_ADSET_ID("af_adset_id"),
    AF_AD("af_ad"),
    AF_AD_ID("af_ad_id"),
    AF_CHANNEL("af_channel"),
    AF_ADSET("af_adset"),

    AF_STATUS("af_status"),

    AD_ID("ad_id"),
    INSTALL_TIME("install_time"),

    FBP("fbp"),
    DEEP_LINK_VALUE("deep_link_value"),
    DEEP_LINK_SUB_1("deep_link_sub1"),
    DEEP_LINK_SUB_2("deep_link_sub2"),

    // Matches deep_link_sub3 to deep_link_sub10
    DEEP_LINK_SUB_ANY("deep_link_sub([3-9]|10)", true),


    TOKEN("token");

    companion object {

        fun matches(key: String): Boolean {
            values().forEach {
                if (it.isRegex) {
                    // The pattern is compiled again on every call. It must match the whole key, so
                    // "deep_link_sub10" passes and "deep_link_sub11" fails.
                    val regex = it.apiKey.toRegex()
                    if (regex.matches(key)) {
                        return true
                    }
                } else {
                    // Plain entries need exact, case-sensitive equality.
                    if (key == it.apiKey) {
                        return true
                    }
                }
            }

            // Reached for unlisted keys such as "deep_link_sub0" or an empty string.
            return false
        }
    }
}
