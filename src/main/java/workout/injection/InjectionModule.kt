package workout.injection

/** The player's dependency module; what it provides is built in the factories beside it. */
class InjectionModule
