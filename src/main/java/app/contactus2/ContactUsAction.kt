package app.contactus2

/**
 * The contact-us screen's own events; the web view's are [OnWebViewLoading], [OnWebViewIdle] and
 * [OnWebFileChooserCancel].
 */
sealed interface ContactUsAction : WebViewEvent {
    /** Back (close) pressed: the screen is left. */
    object Empty : ContactUsAction

    /** The screen opened: the contact URL is built. */
    object Loading : ContactUsAction

    /** Retry tapped on the error view: the page loads again. */
    object Done : ContactUsAction
}
