package app.time

/** A span of workout time, kept in milliseconds ([Millis]) or seconds ([Seconds]). */
interface Progress {
    fun toMillis(): Long

    fun toSeconds(): Long
}

/** A span of [millis] milliseconds. */
fun Progress(millis: Long): Progress = Millis(millis)
