package app.ui.status

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Slot that switches between placeholder and filled workout content when
 * [androidx.compose.animation.AnimatedContent] changes [WorkoutState].
 *
 * Renders either [StatusComposables.Placeholder] or [StatusComposables.ModalPanel]
 * depending on the current [WorkoutState].
 *
 * @property modifier Modifier applied to the rendered slot content.
 * @property canInteract Flag passed to the filled workout content.
 * @property isInProgress Flag passed to the filled workout content.
 * @property onItemClick Callback passed to the filled workout content.
 */
class AnimatedContentTransition(
    private val modifier: Modifier,
    private val canInteract: Boolean,
    private val isInProgress: Boolean,
    private val onItemClick: (Int) -> Unit
) {

    /**
     * Declared as an AnimatedContentScope extension so it can serve as the content block that
     * receives each target state.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        targetState: WorkoutState
    ) {
        // The when is exhaustive over the sealed WorkoutState, so a new subclass must be handled
        // here. The same modifier reaches whichever branch renders.
        when (targetState) {
            is Empty -> StatusComposables.Placeholder(modifier)

            is WorkoutState.Filled -> StatusComposables.ModalPanel(
                targetState,
                canInteract,
                isInProgress,
                onItemClick,
                modifier
            )
        }
    }
}
