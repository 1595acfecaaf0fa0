package app.util

import kotlinx.coroutines.flow.SharedFlow

/** The value the flow replays last, or null when it has none. */
fun <T> SharedFlow<T>.latestValue(): T? = replayCache.lastOrNull()
