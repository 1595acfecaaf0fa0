package app.db

import oblania.cache.OblaNiaRepository

/**
 * Whether the big-screen promotion has been answered: its flag (bigScreenPromoted) is kept in the
 * player's settings, which [repository] holds.
 */
class BigScreenPromotedInteractor(val repository: OblaNiaRepository)
