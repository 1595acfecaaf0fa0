/*
 * Coroutine block that fetches the tutorial with the given id from the view model's repository.
 */
package app.ui5

import kotlinx.coroutines.CoroutineScope

class DelayedLoadCoroutine(val viewModel: VideoViewModel, val id: Long) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.tutorialRepository.getTutorial(id)
}
