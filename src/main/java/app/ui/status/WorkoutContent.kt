@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.status

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors

/**
 * Content of the workout status constraint layout.
 *
 * Places the status indicator next to a column that holds the progress row and, if
 * [WorkoutState.Filled.showExtendedInfo] is set, the extended info. Unless the workout is
 * [WorkoutState.Filled.ProgressState.IN_PROGRESS], the extended info gets extended colors in
 * which two colors are replaced by a third one.
 *
 * The helpers of [scope] are reset before composing; if their hash code changed afterwards,
 * [onChanged] is invoked.
 *
 * @property scope Constraint layout scope the content is placed in.
 * @property onChanged Callback invoked if the constraint helpers changed during composition.
 * @property filledState The workout state data to render.
 * @property isInProgress Flag passed to the status indicator.
 * @property canInteract Flag passed to the progress row and the extended info.
 * @property onItemClick Callback passed to the progress row.
 */
class WorkoutContent(
    private val scope: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
    private val filledState: WorkoutState.Filled,
    private val isInProgress: Boolean,
    private val canInteract: Boolean,
    private val onItemClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The hash is read before reset so a change made during this composition can be detected
        // at the end.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears helpers left from an earlier pass so that only the helpers created below count
        // toward the new hash.
        scope.reset()
        with(scope) {
            val (statusRef, contentRef) = createRefs()
            val workoutState = filledState.state
            // Only workout number 1 counts as the first workout.
            val isBrideLix = filledState.workoutNumber == 1
            StatusComposables.StatusIndicator(
                workoutState,
                isBrideLix,
                isInProgress,
                Modifier.constrainAs(statusRef, ParentConstraints)
            )
            Column(
                modifier = Modifier.constrainAs(contentRef, remember(statusRef) { ConstrainToRef(statusRef) })
            ) {
                StatusComposables.ProgressRow(filledState, canInteract, onItemClick, null)
                if (filledState.showExtendedInfo) {
                    // IN_PROGRESS keeps the provided colors unchanged; every other state replaces
                    // accent and accentVariant with the inactive color.
                    val extendedInfoColors = if (filledState.state == WorkoutState.Filled.ProgressState.IN_PROGRESS) {
                        extendedColors()
                    } else {
                        val baseColors = extendedColors()
                        // The color scheme is read but not used.
                        MaterialTheme.colorScheme
                        val accent = extendedColors().inactive
                        MaterialTheme.colorScheme
                        val accentVariant = extendedColors().inactive
                        baseColors.copy(accent = accent, accentVariant = accentVariant)
                    }
                    // The replaced colors apply only to the extended info list, not to the
                    // progress row above it.
                    CompositionLocalProvider(LocalExtendedColors provides extendedInfoColors) {
                        StatusComposables.ExtendedInfoList(filledState, canInteract)
                    }
                }
            }
        }
        // onChanged is skipped when the helpers produce the same hash as before.
        if (scope.helpersHashCode != previousHelpersHashCode) onChanged()
    }
}

/**
 * Throws IllegalStateException unless an ExtendedColors instance is provided, so callers must sit
 * inside a theme that provides one.
 */
@Composable
private fun extendedColors(): ExtendedColors =
    LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
