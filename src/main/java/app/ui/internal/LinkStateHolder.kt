/*
 * Each subclass gets its own observable state, starting null, and implements suspending handle.
 */
package app.ui.internal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

sealed class LinkStateHolder {
    val state: MutableState<Any?> = mutableStateOf(null)

    abstract suspend fun handle(): Any?
}
