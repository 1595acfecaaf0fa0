package app.debugmenu

import app.datastore2.writeValue

suspend fun applyFlag(owner: DebugMenuViewModel, enabled: Boolean) {
    val session = owner.session
    val interactor = session.tutorialCompleteInteractor
    val prefs = interactor.prefs
    val flagKey = prefs.store.flagKey
    // Stores enabled under the flagKey of the tutorial-complete interactor's prefs store.
    writeValue(flagKey, enabled)
}
