/*
 * Sealed result whose Result case carries raw data, an attribution flag and a token.
 */
package app.deeplink

sealed class DeepLinkResult2 {

    data class Result(
        val rawData: Map<String, String>?,
        val fromAttribution: Boolean,
        val token: String?
    ) : DeepLinkResult2()
}
