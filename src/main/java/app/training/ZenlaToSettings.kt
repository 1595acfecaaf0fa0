/*
 * Holds a yoga workout's chosen settings, turns them into a flat analytics parameter map, and
 * supplies a default set in the companion. Durations are sent as whole seconds and typed values by
 * their key, while an optional error is both categorised and stringified.
 */
package app.training

import app.network.ApiException as BackendException
import app.gender.BodyArea
import app.navigation.WorkoutStyle
import java.net.UnknownHostException
import java.time.Duration

data class ZenlaToSettings(
    val duration: Duration,
    val yogaType: WorkoutStyle,
    val yogaFocus: TrainingFocus,
    val problemZones: Set<BodyArea>,
    val difficulty: Difficulty,
    val savasanaDuration: Duration,
    val warmUpEnabled: Boolean,
    val instructor: InstructorType,
) {
    /**
     * Both error entries are always put, holding null when e is null, so success and failure maps
     * have the same keys.
     */
    fun toAnalyticsParams(
        source: String,
        e: Throwable?,
    ) = buildMap<String, Any?> {
        // Duration.seconds drops any sub-second part; the default 7 minutes gives 420.
        put(
            "workout_duration",
            duration.seconds,
        )
        put(
            "problem_zone",
            problemZones.map { it.key },
        )
        put(
            "level",
            difficulty.key,
        )
        put(
            "savasana_duration",
            savasanaDuration.seconds,
        )
        put(
            "warm_up_enable",
            warmUpEnabled,
        )
        put(
            "source",
            source,
        )
        put(
            "error_type",
            errorCategory(e),
        )
        put(
            "error_msg",
            e?.toString(),
        )
        put("focus", yogaFocus.key)
        put("yoga_type", yogaType.key)
    }

    companion object {
        /**
         * Walks the cause chain until a known type matches; for example, an exception caused by an
         * UnknownHostException yields internet_connection, while a chain with no match ends as
         * other.
         */
        private fun errorCategory(e: Throwable?): String? =
            when {
                e == null -> null
                e is UnknownHostException -> "internet_connection"
                e is BackendException -> "backend_error"
                e.cause != null -> errorCategory(e.cause)
                else -> "other"
            }

        val DEFAULT =
            ZenlaToSettings(
                duration = Duration.ofMinutes(7),
                yogaType = WorkoutStyle.CLASSIC,
                yogaFocus = TrainingFocus.BALANCE,
                problemZones = Tag.TOTAL_BODY.problemZones.toSet(),
                difficulty = Difficulty.EASY,
                savasanaDuration = Duration.ofMinutes(3),
                warmUpEnabled = true,
                instructor = InstructorType.ANKE,
            )
    }
}
