/*
 * Maps the stored video-tutorial answer to a consent decision: no stored value means not yet
 * decided, true means accepted and false means declined.
 */
package app.plan2

import app.consent.state.ConsentDecision
import app.soltebex.SolteBexPreferences
import app.datastore2.loadValue

class DecisionReader (
    private val preferences: SolteBexPreferences
) {

    suspend fun readDecision(): ConsentDecision {
        val accepted = preferences.videoTutorialAccepted.loadValue()

        val decision = when (accepted) {
            null -> ConsentDecision.NOT_DECIDED
            true -> ConsentDecision.ACCEPTED
            false -> ConsentDecision.DECLINED
        }
        return decision
    }
}
