package preferences

import java.time.DayOfWeek
import java.time.LocalTime

/**
 * Stored settings of a reminder strategy. Read back by Gson (InfoSerializer), which may leave a
 * missing field null; the loader treats such records as absent.
 */
sealed class StrategyInfo {
    abstract val isEnabled: Boolean

    /** One reminder a day at [time]. */
    class TimeInfo(val enabled: Boolean, val time: LocalTime) : StrategyInfo() {
        override val isEnabled: Boolean get() = enabled
    }

    /** A reminder at [time] on each of [days]. */
    class DaysTimeInfo(override val isEnabled: Boolean, val time: LocalTime, val days: List<DayOfWeek>) : StrategyInfo()

    /** Reminders every [interval] seconds between [timeStart] and [timeEnd]. */
    class IntervalInfo(
        override val isEnabled: Boolean,
        val timeStart: LocalTime,
        val timeEnd: LocalTime,
        val interval: Long,
    ) : StrategyInfo()
}
