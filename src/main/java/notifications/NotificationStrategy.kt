package notifications

import app.items.Item
import preferences.StrategyInfo

/**
 * A reminder strategy of the notifications module; its stored info is kept under [key].
 */
abstract class NotificationStrategy : Item {
    abstract val strategyId: String

    /** Preference key of the stored strategy info: the strategy's id. */
    val key: String get() = strategyId

    /** The info stored for a strategy that has none yet. */
    abstract fun getDefaultInfo(): StrategyInfo
}
