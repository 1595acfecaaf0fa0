package app.ui.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** A tappable list item (the item is the tap target, with the ripple). */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** A tap that runs [onClick] at most once per [intervalMillis] (further taps in that time are dropped). */
@Composable
fun Modifier.throttledClickable(intervalMillis: Long, onClick: () -> Unit): Modifier {
    val lastClick = remember { longArrayOf(0L) }
    return clickable {
        val now = System.currentTimeMillis()
        if (lastClick[0] == 0L || now - lastClick[0] >= intervalMillis) {
            lastClick[0] = now
            onClick()
        }
    }
}
