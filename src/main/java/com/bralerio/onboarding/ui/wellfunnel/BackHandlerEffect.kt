/*
 * Disposable effect body that registers backCallback with the dispatcher, scoped to
 * lifecycleOwner, and on disposal only disables the callback.
 */
package com.bralerio.onboarding.ui.wellfunnel

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class BackHandlerEffect(
    private val backDispatcher: OnBackPressedDispatcher,
    private val lifecycleOwner: LifecycleOwner,
    private val backCallback: OnBackPressedCallback,
) : (DisposableEffectScope) -> DisposableEffectResult {
  override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
    backDispatcher.addCallback(lifecycleOwner, backCallback)
    // The callback is not removed here, so it stays attached until lifecycleOwner is destroyed and
    // can be enabled again.
    return it.onDispose { backCallback.isEnabled = false }
  }
}
