/*
 * Reads the strategy's JSON from preferences under its key and deserializes it as infoClass on a
 * worker thread. Missing data, a parse failure (which is logged) or a record lacking the fields
 * its subtype needs all yield null, which loadOrDefault treats as absent.
 */
package strategy

import com.google.gson.JsonParseException
import android.util.Log
import androidx.annotation.WorkerThread
import preferences.InfoSerializer
import preferences.StrategyInfo
import preferences.StrategyInfo.DaysTimeInfo
import preferences.StrategyInfo.IntervalInfo
import preferences.StrategyInfo.TimeInfo

@WorkerThread
internal fun StrategyPreferences.loadStrategyInfo(): StrategyInfo? =
	prefs.prefs.getString(key, null)?.let { dataJson ->
		try {
			InfoSerializer.deserialize<StrategyInfo>(
				classInfo = infoClass,
				dataJson = dataJson
			)
		} catch (e: JsonParseException) {
			Log.e("NotificationPreferences", "Cannot deserialize strategy info", e)
			null
		}
	}?.run stateInfo@ {
		// The labelled returns exit only the run block, so the whole expression becomes null.
		when (this) {
			is TimeInfo ->
				if (time == null) return@stateInfo null
			is DaysTimeInfo ->
				if (time == null || days == null) return@stateInfo null
			is IntervalInfo ->
				if (timeStart == null || timeEnd == null) return@stateInfo null
			is StrategyInfo.BasicInfo -> {}
		}
		@Suppress("USELESS_CAST")
		this as StrategyInfo
	}
