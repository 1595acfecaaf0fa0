package duration

import java.time.Duration

/**
 * A span of workout durations, from the shortest to the longest, both included.
 */
typealias DurationRange = ClosedRange<Duration>
