/*
 * Holds filtered deep-link parameters. getValue returns null when rawData is null or lacks the
 * key.
 */
package app.deeplink

import kotlin.jvm.JvmOverloads

data class SuccessResult(
    val rawData: Map<String, String>?
) : DeepLinkData {

    fun getValue(key: String): String? {
        return rawData?.get(key)
    }

    @JvmOverloads
    constructor(rawData: Map<String, String>?, token: String) : this(buildMap {
        if (rawData != null) {
            putAll(rawData)
        }
        put(DeepLinkKey.DEEP_LINK_VALUE.apiKey, "auth")
        put(DeepLinkKey.DEEP_LINK_SUB_1.apiKey, token)
    })
}
