package app.usecase

import oblania.cache.OblaNiaRepository

/**
 * Keeps the player's repository, whose preferences hold the chosen background track.
 */
class MusicRepositoryHolderTwo(
    val musicRepository: OblaNiaRepository,
)
