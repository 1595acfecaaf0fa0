/*
 * Wraps one captured target as a no-argument function whose behaviour depends on mode: read a
 * State, press back, build a UrlFieldController, or read a NavigationSource store.
 */
package com.bralerio.onboarding.ui.wellfunnel

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import pelmeto.NavigationSource

// No-argument callbacks over a captured target, selected by mode.
class LazyAccessor(
    private val target: Any?,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return (target as State<Any?>).value
            }
            1 -> {
                (target as OnBackPressedDispatcher?)?.onBackPressed()
                return Unit
            }
            2 -> {
                return UrlFieldController(target as MutableState<Any?>)
            }
        }
        // Any mode other than 0 to 2 falls through to here and needs target to be a
        // NavigationSource, or the cast throws.
        return (target as NavigationSource).store.current().value
    }
}
