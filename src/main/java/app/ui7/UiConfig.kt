package app.ui7

/** App-wide activity state, shared through ConfigHolder.defaultConfig. */
class UiConfig {
    val activityLifecycleCallbacks = ActivityLifecycleObserver()
    val activityReference get() = activityLifecycleCallbacks.activityReference
}
