/*
 * Turns the view model into a plain callback that forwards every event to handleEvent.
 */
package app.cyvofen.ui

import tutorial.action.TutorialEvent

internal fun screenEventHandler(viewModel: CyvoFenViewModel): (TutorialEvent) -> Unit = { event ->
    viewModel.handleEvent(event)
}
