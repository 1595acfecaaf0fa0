package app.billing4

import androidx.lifecycle.Lifecycle

/** A view model that hands on the lifecycle of the screen it serves. */
interface LifecycleProvider {
    fun getLifecycle(): Lifecycle
}
