package app.usecase

import oblania.cache.OblaNiaRepository

/**
 * Keeps the player's repository, whose preferences hold whether background music always plays.
 */
class MusicRepositoryHolderOne(
    val musicRepository: OblaNiaRepository,
)
