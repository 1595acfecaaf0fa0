package app.screens

/**
 * Marks the activity component that injects AuthActivity (Hilt's
 * AuthActivity_GeneratedInjector); app.splash.ActivityInjector casts the component to it.
 */
interface AuthComponentOwner
