package workoutstorage

/** The player's folders under the name the dependency graph gives them. */
typealias WorkoutMediaStorage = oblania.cache.OblaNiaFileManager
