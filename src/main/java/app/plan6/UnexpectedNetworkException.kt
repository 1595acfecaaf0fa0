package app.plan6

/** The plan's unexpected network failure side effect, as app.plan5 holds it. */
typealias UnexpectedNetworkException = app.plan5.UnexpectedNetworkError
