package app.debug.settings

/**
 * What the debug menu's "Personal plan" section (SolteBexScreen) asks of its host.
 */
interface SolteBexActions {
    /** Completes the plan's new days numbered up to [count]. */
    fun completeDays(count: Int)
}
