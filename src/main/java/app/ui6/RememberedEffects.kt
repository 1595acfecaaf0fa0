package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember

// Runs the effect in composition whenever one of the keys changes.
@Composable
@NonRestartableComposable
fun RememberedEffect(key1: Any?, key2: Any?, effect: () -> Unit) {
    // The effect runs synchronously during composition, on first composition and whenever a key
    // changes. The lambda is returned only to give remember a value to keep.
    remember(key1, key2) {
        effect()
        effect
    }
}

/**
 * Single-key form of RememberedEffect, with the same timing.
 */
@Composable
@NonRestartableComposable
fun RememberedEffectWithKey(key: Any?, effect: () -> Unit) {
    remember(key) {
        effect()
        effect
    }
}
