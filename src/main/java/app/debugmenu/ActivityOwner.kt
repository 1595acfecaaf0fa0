package app.debugmenu

/**
 * Marks the activity component that injects EditRemoteConfigActivity (Hilt's
 * EditRemoteConfigActivity_GeneratedInjector); app.splash.ActivityInjector casts the component to it.
 */
interface ActivityOwner
