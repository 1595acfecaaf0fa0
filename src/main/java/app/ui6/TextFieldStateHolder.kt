package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object TextFieldStateHolder {
    /** A state holding [value] at first, kept across recompositions. */
    @JvmStatic
    @Composable
    fun <T> rememberState(value: T): MutableState<T> = remember { mutableStateOf(value) }
}
