package pelmeto

import android.webkit.WebView

/**
 * Forwards each LoadUrl or PostUrl to the WebView and ignores other event types. WebView calls
 * belong on the main thread.
 */
internal suspend fun stopLoadingCoroutine(navigator: WebViewNavigator, webView: WebView) {
    // Never returns: the navigator's shared flow is collected for as long as the coroutine lives
    navigator.navigationEvents.collect { event ->
        when (event) {
            is LoadUrl -> webView.loadUrl(event.url, event.additionalHttpHeaders)
            is PostUrl -> webView.postUrl(event.url, event.postData)
            else -> Unit
        }
    }
}
