package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/**
 * Runs [onChange] when the composition first sees [key] and again each time [key] changes; the
 * latest [onChange] is called. Callers that must not echo the first value compare it themselves.
 */
@Composable
fun ObserveChange(key: Any?, onChange: () -> Unit) {
    val currentOnChange by rememberUpdatedState(onChange)
    LaunchedEffect(key) { currentOnChange() }
}

/** [ObserveChange] over two keys: runs when either changes. */
@Composable
fun ObserveChanges(key1: Any?, key2: Any?, onChange: () -> Unit) {
    val currentOnChange by rememberUpdatedState(onChange)
    LaunchedEffect(key1, key2) { currentOnChange() }
}
