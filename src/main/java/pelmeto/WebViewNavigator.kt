package pelmeto

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands [NavigationEvent]s ([LoadUrl], [PostUrl]) to the WebView that collects them
 * (stopLoadingCoroutine).
 */
class WebViewNavigator {
    /** No replay: an event reaches only a WebView that is collecting when it is emitted. */
    val navigationEvents = MutableSharedFlow<NavigationEvent>()
}
