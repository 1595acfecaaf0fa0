/*
 * A cleanup step whose execute clears the stored plan and then migrates preferences, so a throwing
 * clearPlan skips the migration.
 */
package app.plan

import app.soltebex.SolteBexPreferences
import cleanup.DataCleaner

class SolteBexSync(
    val solteBexRepository: WorkoutPlanSync,
    val preferences: SolteBexPreferences,
) : DataCleaner() {
    override suspend fun execute() {
        solteBexRepository.clearPlan()
        preferences.migrate()
    }
}
