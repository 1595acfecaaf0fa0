/*
 * Base class for persisted notification strategies: it loads and stores one StrategyInfo per key
 * on Dispatchers.IO and exposes a mutex that subclasses hold around read-modify-write updates.
 */
package strategy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import notifications.NotificationStrategy
import preferences.StrategyInfo
import preferences.StrategyInfo.TimeInfo
import preferences.StrategyStore

abstract class StrategyPreferences(
	val prefs: StrategyStore,
	val infoClass: Class<out StrategyInfo?>
) : NotificationStrategy() {
	abstract val DEFAULT_VALUE: TimeInfo

	abstract val storageVersion: Int

	abstract val minCount: Int
	abstract val maxCount: Int

	val mutex = Mutex()

	/**
	 * Substitutes DEFAULT_VALUE whenever loading returns null.
	 */
	suspend fun loadOrDefault(): StrategyInfo =
		fetchStrategyInfo() ?: DEFAULT_VALUE

	/**
	 * Writes only when nothing valid is stored (missing, unparsable or incomplete data), so
	 * existing data is never overwritten.
	 */
	suspend fun saveStrategyInfo(info: StrategyInfo) {
		if (fetchStrategyInfo() == null)
			writeStrategyInfo(info = info)
	}

	suspend fun fetchStrategyInfo(): StrategyInfo? =
		run { withContext(Dispatchers.IO) { loadStrategyInfo() } }

	suspend fun writeStrategyInfo(info: StrategyInfo) =
		run { withContext(Dispatchers.IO) { storeStrategyInfo(info = info) } }

	companion object
}
