/*
 * Updates the stored weekday strategy under the shared mutex, keeping the loaded or default value
 * for each null argument and writing the merged DaysTimeInfo back.
 */
package strategy

import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.sync.withLock
import preferences.StrategyInfo.DaysTimeInfo
import preferences.StrategyStore

abstract class AbstractWeekdayStrategy(prefs: StrategyStore) : StrategyPreferences(prefs, DaysTimeInfo::class.java) {

	suspend fun updateWeekdayStrategy(enabled: Boolean? = null, time: LocalTime? = null, daysAdded: List<DayOfWeek> = emptyList(), daysRemoved: List<DayOfWeek> = emptyList()) =
		mutex.withLock {
			val info = loadOrDefault() as DaysTimeInfo
			val newInfo = DaysTimeInfo(
				isEnabled = enabled ?: info.isEnabled,
				time = time ?: info.time,
				days = daysAdded + info.days - daysRemoved
			)
			writeStrategyInfo(newInfo)
		}
}
