/*
 * WithVideo pairs an optional remote URL with the bundled fallback video resource.
 */
package app.billing.purchase

sealed class VideoSource {
    data class WithVideo(
        val url: String?,
        val defaultVideoRes: Int,
    ) : VideoSource()
}
