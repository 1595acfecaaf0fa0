package app.zenveria

/** What the problem-zones screen asks of its view model: load, tick a zone, save. */
sealed interface ZenveRiaAction

/** The name the problem-zones view model gives the same actions. */
typealias ProblemAreaAction = ZenveRiaAction

data object ZenveRiaLoad : ZenveRiaAction

data object ZenveRiaSave : ZenveRiaAction
