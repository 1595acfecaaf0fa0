/*
 * Emits a message with the quick-workout flag to the cache events.
 */
package app.debugmenu

internal suspend fun DebugMenuViewModel.quickWorkoutLogCoroutine(isQuickWorkout: Boolean) {
    _cacheEvents.emit("Quick workout is $isQuickWorkout")
}
