package strategy

import kotlinx.coroutines.sync.withLock
import java.time.LocalTime
import preferences.StrategyInfo
import preferences.StrategyInfo.TimeInfo
import preferences.StrategyStore

/**
 * A once-a-day reminder strategy: its default is a time picked in [reminderWindow].
 */
abstract class Strategy(prefs: StrategyStore) : StrategyPreferences(prefs, TimeInfo::class.java) {

    /** The default reminder, enabled, at a time inside the strategy's window. */
    abstract fun reminderWindow(): TimeInfo

    /** Picked once per instance, so every read of the default gives the same time. */
    override val DEFAULT_VALUE: TimeInfo by lazy { reminderWindow() }

    override val storageVersion: Int = 1

    override val minCount: Int = 1
    override val maxCount: Int = 1

    override fun getDefaultInfo(): StrategyInfo = DEFAULT_VALUE

    /**
     * Stores the reminder with [enabled] and [time] changed (null keeps the stored value), under the
     * shared mutex as the other strategies' updates.
     */
    suspend fun updateTimeStrategy(enabled: Boolean? = null, time: LocalTime? = null) = mutex.withLock {
        val info = loadOrDefault() as TimeInfo
        writeStrategyInfo(TimeInfo(enabled = enabled ?: info.enabled, time = time ?: info.time))
    }
}
