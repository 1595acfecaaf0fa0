package onboarding5

/** The name the onboarding module gives app.environment.Environment2. */
typealias Environment2 = app.environment.Environment2
