/*
 * Back-press callback that runs a suspend check on the given scope to decide whether the press was
 * consumed. When the check returns false, the callback steps aside for the next handler.
 */
package com.bralerio.onboarding.ui.wellfunnel

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackPressConfirmation(
    private val scope: CoroutineScope,
    private val confirmCheck: suspend () -> Boolean,
    private val backDispatcher: OnBackPressedDispatcher
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        scope.launch {
            when (confirmCheck()) {
                true -> {}
                else -> {
                    // Not consumed: disable this callback and let the dispatcher handle the press
                    isEnabled = false
                    backDispatcher.onBackPressed()
                }
            }
        }
    }
}
