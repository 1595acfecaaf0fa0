/*
 * Reports each non-empty error list as one WellfunnelError.WebViewError to the listener's current
 * lambda. This happens only while the web view's last loaded URL equals the expected URL. Example:
 * errors 404 "Not Found" and 500 "Error" give httpCode 404 and the message "404 - Not Found | 500
 * - Error".
 */
package com.bralerio.onboarding.ui.wellfunnel

import androidx.compose.runtime.State
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import com.google.accompanist.web.WebViewError
import com.google.accompanist.web.WebViewState

class WebErrorCollector(
    private val webViewState: WebViewState,
    private val url: String,
    private val errorListener: State<(WellfunnelError) -> Unit>
) : FlowCollector<List<WebViewError>> {

    override suspend fun emit(value: List<WebViewError>) {
        // Throws if the collecting coroutine was cancelled, so no error reaches the listener after
        // that.
        currentCoroutineContext().ensureActive()
        if (webViewState.lastLoadedUrl == url && value.isNotEmpty()) {
            errorListener.value.invoke(
                WellfunnelError.WebViewError(
                    httpCode = value.firstOrNull()?.error?.errorCode,
                    message = value.joinToString(separator = " | ", transform = WebErrorFormatter)
                )
            )
        }
    }
}
