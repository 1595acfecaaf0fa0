package app.ui

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object DateTimeUtils {
    private val fileNameFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss")

    /** A date-time as it goes into a file name: no spaces or colons. */
    fun formatForFileName(time: LocalDateTime): String = fileNameFormat.format(time)
}
