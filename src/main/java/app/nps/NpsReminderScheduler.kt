/*
 * Counts at most one active day per calendar day for ordinary triggers and keeps the NPS counters
 * in step: the active-day count, the promptShown flag read by NpsPromptEligibility, and the prompt
 * trigger count.
 */
package app.nps

import app.datastore2.loadValue
import app.datastore2.readOrDefault
import app.datastore2.writeValue
import app.environment.NpsTriggerType
import app.nps.prefs.NpsPrefsManager
import java.time.LocalDate

class NpsReminderScheduler(
    private val prefsManager: NpsPrefsManager
) {

    /** Counts an active day for [type] (the debug menu's "increase active days"). */
    suspend operator fun invoke(type: NpsTriggerType) = scheduleNextPrompt(type)

    suspend fun scheduleNextPrompt(triggerType: NpsTriggerType) {
        prefsManager.lastActiveDate.loadValue()?.let {
            // A same-day repeat of an ordinary trigger only refreshes the date; LAST_ACTIVE_DAY
            // and PERIOD, or no loaded date, fall through and count a day.
            if (triggerType != NpsTriggerType.LAST_ACTIVE_DAY &&
                    triggerType != NpsTriggerType.PERIOD &&
                    it >= LocalDate.now()
            ) {
                prefsManager.lastActiveDate.writeValue(LocalDate.now())
                return
            }
        }
        prefsManager.activeDaysCount.writeValue(prefsManager.activeDaysCount.readOrDefault() + 1)
        prefsManager.promptShown.writeValue(false)
        // For example, a count going from 6 to 7 hits a milestone, so the trigger count also
        // rises; PERIOD raises it on any count.
        if (triggerType == NpsTriggerType.PERIOD ||
            prefsManager.activeDaysCount.readOrDefault() in listOf(3, 7, 14, 30)
        )
            prefsManager.promptTriggerCount.writeValue(prefsManager.promptTriggerCount.readOrDefault() + 1)
        prefsManager.lastActiveDate.writeValue(LocalDate.now())
    }
}
