package strategy

import kotlinx.coroutines.sync.withLock
import preferences.StrategyInfo.BasicInfo
import preferences.StrategyStore

/** A reminder strategy that is only on or off (its info is a BasicInfo). */
abstract class BasicStrategy(prefs: StrategyStore) : StrategyPreferences(prefs, BasicInfo::class.java) {

    /** Stores the reminder as [enabled], under the shared mutex. */
    suspend fun updateBasicStrategy(enabled: Boolean) = mutex.withLock {
        writeStrategyInfo(BasicInfo(enabled))
    }
}
