/*
 * Renders each lazy-list index as a chip for that entry, checked when it matches the selected
 * entry, with clicks passed to the callback.
 */
package app.onboarding.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dates.DayEntry
import app.ui6.ActionChip

internal class OnboardingItemContent(
    private val items: List<DayEntry>,
    private val selectedItem: DayEntry,
    private val onItemClick: (DayEntry) -> Unit
) {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val itemEntry = items[index]
        val isChecked = itemEntry.day == selectedItem.day
        val onClick = remember(onItemClick) { { entry: DayEntry -> onItemClick(entry) } }
        ActionChip(itemEntry, isChecked, onClick, Modifier)
    }
}
