package strategy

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
}
