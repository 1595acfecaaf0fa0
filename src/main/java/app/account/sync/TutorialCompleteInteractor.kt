package app.account.sync

import oblania.cache.OblaNiaPrefs

/** Marks the player tutorial as shown: holds the player preferences where the flag is kept. */
class TutorialCompleteInteractor(
    val prefs: OblaNiaPrefs,
)
