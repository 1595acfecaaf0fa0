/*
 * Serializes info as infoClass and saves it as a string under the strategy's key.
 */
package strategy

import androidx.annotation.WorkerThread
import preferences.InfoSerializer
import preferences.StrategyInfo

@WorkerThread
internal fun StrategyPreferences.storeStrategyInfo(info: StrategyInfo) =
	prefs.prefs.edit().putString(
		key,
		InfoSerializer.serialize(classInfo = infoClass, info = info)
	).apply()
