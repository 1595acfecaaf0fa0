package platform

/** An owner whose resources are released when its lifecycle is destroyed (compose.effects.LifecycleEventHandler kind 2). */
interface CleanupHandle {
    fun cleanup()
}
