/*
 * Copies each new non-null picker date into updateState, skipping repeats and dates already equal
 * to value; a snapshotFlow never completes, so the collect runs until its coroutine is cancelled.
 */
package datepicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import java.time.LocalDate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun syncPickerState(pickerState: State<LocalDate?>, value: MutableState<LocalDate?>, updateState: MutableState<LocalDate?>) =
	snapshotFlow { pickerState.value }
		.distinctUntilChanged()
		.filterNotNull()
		.filter { it != value.value }
		.collect { updateState.value = it }
