package preferences

import java.time.DayOfWeek
import java.time.LocalTime

/**
 * Stored settings of a reminder strategy. Read back by Gson (InfoSerializer), which may leave a
 * missing field null; the loader treats such records as absent. Equal when their fields are, so
 * the reminder settings can tell a changed reminder from the one first loaded.
 */
sealed class StrategyInfo {
    abstract val isEnabled: Boolean

    /**
     * The stored info holds no system flag (the reminder settings read the channel's importance
     * and the app's notification switch instead), so it never counts as disabled in the system.
     */
    fun isDisableInSystem(): Boolean = false

    /** A reminder that is only on or off. */
    data class BasicInfo(override val isEnabled: Boolean) : StrategyInfo()

    /** One reminder a day at [time]. */
    data class TimeInfo(val enabled: Boolean, val time: LocalTime) : StrategyInfo() {
        override val isEnabled: Boolean get() = enabled
    }

    /** A reminder at [time] on each of [days]. */
    data class DaysTimeInfo(override val isEnabled: Boolean, val time: LocalTime, val days: List<DayOfWeek>) : StrategyInfo()

    /** Reminders every [interval] seconds between [timeStart] and [timeEnd]. */
    data class IntervalInfo(
        override val isEnabled: Boolean,
        val timeStart: LocalTime,
        val timeEnd: LocalTime,
        val interval: Long,
    ) : StrategyInfo() {
        /** [timeStart], as the reminder settings name it. */
        val start: LocalTime get() = timeStart

        /** [timeEnd], as the reminder settings name it. */
        val end: LocalTime get() = timeEnd
    }
}
