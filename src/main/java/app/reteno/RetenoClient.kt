package app.reteno

/** The app's Reteno client under this package's name. */
typealias RetenoClient = reteno.RetenoClient
