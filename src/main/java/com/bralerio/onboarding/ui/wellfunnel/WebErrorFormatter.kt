/*
 * Formats one web view error as "code - description", e.g. "404 - Not Found".
 */
package com.bralerio.onboarding.ui.wellfunnel

import com.google.accompanist.web.WebViewError

object WebErrorFormatter : Function1<WebViewError, String> {
    override fun invoke(it: WebViewError) = "${it.error.errorCode} - ${it.error.description}"
}
