/*
 * Updates the stored interval strategy field by field under the shared mutex: null arguments keep
 * the loaded or default value, and the merged IntervalInfo is written back.
 */
package strategy

import java.time.Duration
import java.time.LocalTime
import kotlinx.coroutines.sync.withLock
import preferences.StrategyInfo.IntervalInfo
import preferences.StrategyStore

abstract class AbstractTimeRangeStrategy(prefs: StrategyStore) : StrategyPreferences(prefs, IntervalInfo::class.java) {

	suspend fun updateTimeRangeStrategy(enabled: Boolean? = null, timeStart: LocalTime? = null, timeEnd: LocalTime? = null, interval: Duration? = null)
			= mutex.withLock {
		val info = loadOrDefault() as IntervalInfo
		val newInfo = IntervalInfo(
			isEnabled = enabled ?: info.isEnabled,
			timeStart = timeStart ?: info.timeStart,
			timeEnd = timeEnd ?: info.timeEnd,
			interval = interval?.seconds ?: info.interval
		)
		writeStrategyInfo(newInfo)
	}
}
