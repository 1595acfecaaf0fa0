/*
 * Supplies the funnel screen's one-argument callbacks from one class, with mode choosing the
 * behaviour. Mode 0 builds the WebView with JavaScript and DOM storage on and the bridge attached
 * as androidInterface. Mode 1 handles the finish payload. Mode 2 runs another instance and then
 * sets a flag, and other modes copy a string state into captured.
 */
package com.bralerio.onboarding.ui.wellfunnel

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics.AnalyticsManager
import app.session.AppJson.json as BillingJson
import onboarding6.ClearStorage
import app.ui6.toNativeValue
import kotlinx.serialization.json.jsonObject
import onboarding6.OnboardingViewModel

// Single-argument callbacks of the funnel screen, selected by mode.
class WellfunnelLambda(
    private val state: Any?,
    private val mode: Int,
    private val captured: Any?,
) : (Any?) -> Any? {
    /**
     * Shorthand for mode 2: captured is the inner callback, and state is the flag set after it
     * runs.
     */
    constructor(captured: WellfunnelLambda, state: MutableState<Any?>) : this(state, 2, captured)

    override fun invoke(f: Any?): Any? {
        when (mode) {
            0 -> {
                val webView = WebView(f as Context)
                (state as MutableState<Any?>).value = webView
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.addJavascriptInterface(captured as WellfunnelJsInterface, "androidInterface")
                return webView
            }
            1 -> {
                val analyticsManager = state as AnalyticsManager
                val vm = captured as OnboardingViewModel

                val jsonString = f as String
                val jsonElement = BillingJson.parseToJsonElement(jsonString)
                analyticsManager.setUserProperties(jsonElement.jsonObject.toNativeValue() as Map<String, Any?>)

                // Storage clearing runs in the view model's scope after the user properties are
                // set, and it uses the same raw string.
                vm.launch { ClearStorage(vm, jsonString).run() }
            }
            2 -> {
                (captured as WellfunnelLambda).invoke(f as String)
                (state as MutableState<Any?>).value = true
            }
            else -> (captured as MutableState<Any?>).value = (state as State<Any?>).value as String
        }
        return Unit
    }
}
