/*
 * Hands the key and value to the remote config controller as a PendingAction built with that
 * controller and 15.
 */
package app.debugmenu

import app.ui.interaction.PendingAction

suspend fun saveKeyValue(owner: DebugMenuViewModel, key: String, value: String) {
    val c = owner.remoteConfigController
    c.execute(PendingAction(key, c, value, 15))
}
