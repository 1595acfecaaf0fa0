package app.main.nav

/**
 * Marks the activity component that injects MainActivity (Hilt's
 * MainActivity_GeneratedInjector); app.splash.ActivityInjector casts the component to it.
 */
interface MainComponentOwner
