/*
 * Holds one yoga exercise for playback and derives its play time from the activity value, which is
 * read either as seconds or as repetitions timed by pace.
 */
package app.exercise3

import app.prompt.Audio
import java.io.Serializable
import java.time.Duration

data class ExerciseYogaPlayer(
    override val id: Int,
    override val name: String,
    override val preview: String,
    override val introDuration: Duration,
    val activityType: ActivityType,
    val activityDataType: ActivityDataType,
    val activityDataValue: Float,
    val pace: Double? = null,
    val mets: Double? = null,
    override val mediaUrl: String,
    val audioUrls: List<Audio>,
): Exercise, Serializable {

    val activityDuration: Duration
        get() = when(activityDataType) {
            ActivityDataType.SECONDS -> Duration.ofMillis((activityDataValue * 1000).toLong())
            // REPS requires pace in seconds per repetition; pace 2.5 with value 4 gives 10000 ms.
            ActivityDataType.REPS -> Duration.ofMillis((pace!! * activityDataValue * 1000).toLong())
        }
}
