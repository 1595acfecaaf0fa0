package app.debug

/**
 * Marks the activity component that injects DebugTempUserActivity (Hilt's
 * DebugTempUserActivity_GeneratedInjector); app.splash.ActivityInjector casts the component to it.
 */
interface DebugComponentOwner
