package app.splash

/**
 * Marks the activity component that injects the splash activity (Hilt's
 * SplashActivity_GeneratedInjector); ActivityInjector casts the component to it.
 */
interface SplashActivityInjector
