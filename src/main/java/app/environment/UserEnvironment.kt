package app.environment

/** The user interactors' environment under this package's name. */
typealias UserEnvironment = app.user.UserEnvironment
