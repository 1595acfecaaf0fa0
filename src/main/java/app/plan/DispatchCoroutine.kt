/*
 * Runs one suspend call on a target object and returns its result as Any. Each case casts the
 * target to the type it expects, so a target of another type makes the cast throw
 * ClassCastException. Case 1 flushes the analytics buffer and returns Unit. Cases 7 and 8 return
 * Booleans taken from the fetched analytics branch. Any caseId outside 0 to 8 falls through to the
 * series fetch.
 */
package app.plan

import app.datastore.DataStoreTask
import app.coroutines3.UserRepository
import app.debugmenu3.DebugMenuComponent
import app.function.UserSessionManager
import app.program.ProgramKind
import analytics.AnalyticsManager
import course.CourseRepository
import history.HistoryRepository
import session.SessionComponent
import web.ChipOutlinedDefaults
import web.ConditionalAnalyticsRunner
import series.SeriesRepository

// caseId selects which suspend call is run on the captured target.
class DispatchCoroutine(
    private val caseId: Int,
    private val target: Any,
) {
    suspend operator fun invoke(): Any = when (caseId) {
        0 -> (target as WorkoutPlanSync).apiService.getPersonalisation()
        1 -> {
            val manager = target as AnalyticsManager
            manager.eventBuffer.flush(manager, manager.scope)
            Unit
        }
        2 -> (target as CourseRepository).dataSource.load()
        3 -> (target as HistoryRepository).historyApiService.getActivityStatistics()
        4 -> (target as DataStoreTask)()
        5 -> (target as UserRepository).webAnalyticsApi.getWebAnalytics()
        // The target must be a DebugMenuComponent and a SessionComponent, with a
        // UserSessionManager as its session manager.
        6 -> (((target as DebugMenuComponent) as SessionComponent).sessionManager as UserSessionManager).getFcmToken()
        7 -> {
            val branch = (target as ConditionalAnalyticsRunner).analyticsRepository.fetchAnalytics()?.branch
            // This is true only when some ProgramKind key equals the branch, so an unknown branch
            // gives false.
            ProgramKind.entries.any { it.key == branch }
        }
        // A null fetch result or branch compares as null, so it gives false.
        8 -> (target as ChipOutlinedDefaults).analyticsRepository.fetchAnalytics()?.branch == "summer"
        else -> (target as SeriesRepository).remoteSource.fetch()
    }
}
