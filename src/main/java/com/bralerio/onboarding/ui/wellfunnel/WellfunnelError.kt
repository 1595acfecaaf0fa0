/*
 * Closed set of funnel errors, each carrying a short kind code and a readable description built
 * from its data.
 */
package com.bralerio.onboarding.ui.wellfunnel

sealed class WellfunnelError(
    val kind: String,
    val description: String
) {
  data class WebViewError(val httpCode: Int?, val message: String) : WellfunnelError("web_view", "WebView: $message")
  data class Web(val message: String?) : WellfunnelError("web_interface", "Web: $message")
}
