package workoutapi

/** The player's API under the name the dependency graph gives it. */
typealias OblaNiaApi = net.ApiService
