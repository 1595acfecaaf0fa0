/*
 * Feeds a flow of web view error lists into a WebErrorCollector. With distinct set, consecutive
 * equal lists are dropped first, so a repeated error set is reported once. run suspends until the
 * flow ends or its coroutine is cancelled.
 */
package com.bralerio.onboarding.ui.wellfunnel

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import com.google.accompanist.web.WebViewError
import com.google.accompanist.web.WebViewState

class WebErrorCollectionJob(
    private val flow: Flow<List<WebViewError>>,
    private val distinct: Boolean,
    private val webViewState: WebViewState,
    private val url: String,
    private val errorListener: State<(WellfunnelError) -> Unit>
) {
    suspend fun run() {
        val flow: Flow<List<WebViewError>> = when (distinct) {
            true -> this.flow.distinctUntilChanged()
            false -> this.flow
        }

        flow.collect(
            WebErrorCollector(
                webViewState,
                url,
                errorListener
            )
        )
    }
}
