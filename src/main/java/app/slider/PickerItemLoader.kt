/*
 * Caches each item's formatted text by index. Writes are skipped once the scope is inactive. It
 * then awaits layout when a label is set.
 */
package app.slider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.loadPickerItems(picker: PickerTextLayout) {
    repeat(picker.pickerState.items.size) { index ->
        if (!isActive) {
            return@repeat
        }
        picker.textCache[index] = picker.pickerState.getItem(index)
    }
    picker.label?.let { PickerTextLayout.awaitLayout(picker) }
}
