package workoutlocal

/** The player's settings under the name the dependency graph gives them. */
typealias OblaNiaLocalSource = oblania.cache.OblaNiaPrefs
