package state

/** An owner that follows whether its lifecycle is started (compose.effects.LifecycleEventHandler kind 3: ON_START/ON_STOP). */
interface StartStopTracker {
    var started: Boolean
}
