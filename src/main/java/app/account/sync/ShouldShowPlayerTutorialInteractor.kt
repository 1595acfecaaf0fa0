package app.account.sync

import app.datastore2.readOrDefault
import oblania.cache.OblaNiaPrefs

/** Whether the player tutorial is still to be shown: true until its flag is stored. */
class ShouldShowPlayerTutorialInteractor(
    private val prefs: OblaNiaPrefs,
) {
    @JvmName("execute")
    suspend operator fun invoke(): Boolean = !prefs.playerTutorialCompleted.readOrDefault()
}
