/*
 * Bridge exposed to the funnel page's JavaScript that turns its calls into Kotlin callbacks.
 * WebView invokes the annotated methods off the main thread, so each one reposts its callback
 * through mainHandler onto the main looper, which keeps the callbacks on the UI thread and in call
 * order. trackEvent parses its JSON before posting, while onWellfunnelLoaded parses inside the
 * posted block.
 */
package com.bralerio.onboarding.ui.wellfunnel

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import app.session.AppJson.json as BillingJson
import app.ui6.toNativeValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.jsonObject

class WellfunnelJsInterface(
    val onTrackEvent: (event: String, Map<String, Any?>?)->Unit,
    val onOnboardingFinished: (String)->Unit,
    val onFunnelLoaded: (Color?) -> Unit,
    val returnToGetStarted: ()->Unit,
    val onWellfunnelError: (String?) -> Unit
) {
  private val mainHandler = Handler(Looper.getMainLooper())

  @Serializable
  data class WellfunnelWebConfig(@SerialName("backgroundColor") val color: String?)

  @Keep
  @JavascriptInterface
  fun onWellfunnelLoaded(args: String) {
    mainHandler.post {
      // Parsing runs on the main thread, so malformed JSON or an unparseable color string throws
      // there rather than back to the page.
      val config = BillingJson.decodeFromString<WellfunnelWebConfig>(args)
      val bg = config.color?.let { Color(android.graphics.Color.parseColor(it)) }
      onFunnelLoaded(bg)
    }
  }

  @Keep
  @JavascriptInterface
  fun onWellfunnelError(message: String?) {
    mainHandler.post {
      onWellfunnelError.invoke(message)
    }
  }

  @Keep
  @JavascriptInterface
  fun trackEvent(event: String, jsonData: String?) {
    // Parsed on the calling thread, delivered on the main thread.
    val json = jsonData?.let { BillingJson.parseToJsonElement(it) }
    // A payload that is not a JSON object makes jsonObject throw on the bridge thread, before
    // anything is posted.
    val dict = json?.let { it.jsonObject.toNativeValue() as Map<String, Any?> }
    mainHandler.post {
      onTrackEvent(event, dict)
    }
  }

  @Keep
  @JavascriptInterface
  fun onFunnelFinished(payload: String) {
    mainHandler.post {
      onOnboardingFinished(payload)
    }
  }

  @Keep
  @JavascriptInterface
  fun requestPermission(permission: String, callbackId: String) {
  }

  @Keep
  @JavascriptInterface
  fun returnToGetStarted() {
    mainHandler.post {
      returnToGetStarted.invoke()
    }
  }
}
