/*
 * Wraps one MutableState as a one-argument callback; mode picks whether the argument is stored,
 * cleared, forwarded as an error, or turned into a flag.
 */
package com.bralerio.onboarding.ui.wellfunnel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

// Single-argument callbacks that write into a captured state, selected by mode.
class ValueCallbackLambda(
    private val mode: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(f: Any?) {
        when (mode) {
            0 -> state.value = f as String
            1 -> state.value = null
            // Here the state holds an error handler, which receives the argument wrapped as
            // WellfunnelError.Web.
            2 -> (state.value as (WellfunnelError) -> Unit).invoke(WellfunnelError.Web(f as String?))
            3 -> state.value = (f as LayoutCoordinates).localToWindow(Offset.Zero).y == 0f
            else -> state.value = f as Boolean
        }
    }
}
