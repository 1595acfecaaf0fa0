package app.usecase

import oblania.cache.OblaNiaRepository

/**
 * Keeps the given repository as a private property.
 */
class MusicRepositoryHolderOne(
    private val repository: OblaNiaRepository,
)
