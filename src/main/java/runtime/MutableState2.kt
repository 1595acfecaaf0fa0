package runtime

import androidx.compose.runtime.MutableState

/** A compose state holder whose value may be of any type (callers store several kinds in one). */
typealias MutableState2 = MutableState<Any?>
