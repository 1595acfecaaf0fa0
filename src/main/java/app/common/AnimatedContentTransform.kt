/*
 * Renders quiz content by target state: an active state draws the stored content through
 * StateContent, and an EmptyState draws StatusIcon instead.
 */
package app.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import functions.ComposeSlotTriple

class AnimatedContentTransform(val content: () -> Unit) : ComposeSlotTriple {
    /**
     * The incoming changed value is not forwarded; each branch passes its own fixed flag value,
     * and content is used only in the active branch.
     */
    override fun renderThree(targetState: QuizState, composer: Composer, changed: Int) {
        val modifier = Modifier
        when (targetState) {
            is QuizState.ActiveState -> StateContent(
                targetState,
                content,
                modifier,
                composer,
                384
            )

            is EmptyState -> StatusIcon(
                modifier,
                composer,
                6
            )
        }
    }
}
