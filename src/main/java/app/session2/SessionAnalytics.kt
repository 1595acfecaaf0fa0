/*
 * Reports session boundaries to analyticsManager. Each start creates a random session id, and both
 * events carry that id and the current time formatted as an ISO instant.
 */
package app.session2

import app.util2.toUtc
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class SessionAnalytics: SessionTracker(){
    var sessionId: String? = null
    val isoFormatter = DateTimeFormatter.ISO_INSTANT

    /**
     * Reuses the id from the last start, so an end with no earlier start sends a null session_id.
     * The lateinit analyticsManager must be set first.
     */
    override fun endSession() {
        analyticsManager.trackEventWithPairs(
            "end_session",
            *arrayOf("session_id" to sessionId,
                "date" to LocalDateTime.now().toUtc().format(isoFormatter))
        )
    }

    override fun startSession() {
        sessionId = UUID.randomUUID().toString()
        analyticsManager.trackEventWithPairs(
            "user_session_start",
            *arrayOf("session_id" to sessionId,
                "date" to LocalDateTime.now().toUtc().format(isoFormatter))
        )
    }
}
