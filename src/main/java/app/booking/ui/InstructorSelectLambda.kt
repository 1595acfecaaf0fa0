/*
 * Wraps the instructor UI as a `@Composable () -> Unit` value; switchIndex 0 shows the full
 * InstructorSection with title and back button, and any other value shows only InstructorList.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.training.InstructorType

class InstructorSelectLambda(
    private val selected: InstructorType,
    private val onSelect: (InstructorType) -> Unit,
    private val modifier: Modifier,
    private val switchIndex: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (switchIndex) {
            0 -> InstructorSection(selected, onSelect, modifier)
            else -> InstructorList(selected, onSelect, modifier)
        }
    }
}
