package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** A remembered boolean, starting at [initial]. */
@Composable
fun rememberBooleanState(initial: Boolean): MutableState<Boolean> = remember { mutableStateOf(initial) }
