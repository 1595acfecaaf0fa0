/*
 * Gives each session a random UUID and reports start and end events with it.
 */
package app.session

import app.session2.SessionTracker as BaseSessionTracker
import java.util.UUID

class SessionTracker: BaseSessionTracker() {

    private var id: String? = null

    override fun startSession() {
        id = UUID.randomUUID().toString()
        analyticsManager.track(UserSessionStartEvent(id))
    }
    override fun endSession() {
        // The id is never cleared, so ending twice repeats the last id, and ending before any
        // start sends null.
        analyticsManager.track(EndSessionEvent(id))
    }
}
