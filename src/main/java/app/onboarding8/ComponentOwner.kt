package app.onboarding8

/**
 * Marks the activity component that injects StartActivity (Hilt's
 * StartActivity_GeneratedInjector); app.splash.ActivityInjector casts the component to it.
 */
interface ComponentOwner
