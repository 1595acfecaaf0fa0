/*
 * Writes the enabled value into the player-tutorial-completed preference key, reached from the
 * view model's environment through the session's tutorial interactor.
 */
package app.debugmenu

import app.datastore2.writeValue
import app.function.UserSessionManager

suspend fun applyFlag(owner: DebugMenuViewModel, enabled: Boolean) {
    // Any environment that is not a UserSessionManager makes this cast throw ClassCastException.
    val session = owner.environment as UserSessionManager
    val interactor = session.tutorialCompleteInteractor
    val prefs = interactor.prefs
    val flagKey = prefs.playerTutorialCompleted
    // Stores enabled as the tutorial-complete interactor's player-tutorial flag.
    writeValue(flagKey, enabled)
}
