package timing

import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlin.random.Random

object TimeUtils {

    /**
     * A random whole-minute time from [start] to [end] (both included); [start] when [end] is not
     * after it.
     */
    fun between(start: LocalTime, end: LocalTime): LocalTime {
        val minutes = ChronoUnit.MINUTES.between(start, end)
        if (minutes <= 0) return start
        return start.plusMinutes(Random.nextLong(minutes + 1))
    }
}
