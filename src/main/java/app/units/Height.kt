package app.units

/** A height the user set on the onboarding's height wheels, in the units the wheels show. */
@JvmInline
value class Height(val value: Double)
