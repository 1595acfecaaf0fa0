/*
 * Holds reminder settings decoded with kotlinx.serialization, with JSON keys taken from the
 * SerialName annotations such as reminder_id and push_sender. Each class compares, hashes and
 * prints field by field. parseTime turns an hour:minute string into a LocalTime, or null when the
 * string does not fit that form.
 */
package app.notifications

import app.common.errorHandler
import java.time.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName names the serial descriptor. It is not a JSON key.
 */
@Serializable
@SerialName("com.bralerio.notifications.module_interface.RemoteNotificationConfig")
class RemoteNotificationConfig(
    val reminders: List<Reminder>,
    @SerialName("push_sender")
    val pushSender: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteNotificationConfig) return false
        if (reminders != other.reminders) return false
        if (pushSender != other.pushSender) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reminders.hashCode()
        // A null pushSender adds 0, which stays consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (pushSender?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "RemoteNotificationConfig(reminders=$reminders, pushSender=$pushSender)"

    /**
     * Every field is nullable, so readers must handle absent values. Times stay as strings until
     * parseTime converts them.
     */
    @Serializable
    @SerialName("com.bralerio.notifications.module_interface.RemoteNotificationConfig.Reminder")
    class Reminder(
        @SerialName("reminder_id")
        val reminderId: String?,
        @SerialName("is_enabled")
        val isEnabled: Boolean?,
        @SerialName("random_time")
        val randomTime: RandomTime?,
        val days: List<Int>?,
        @SerialName("start_time")
        val startTime: String?,
        @SerialName("end_time")
        val endTime: String?,
        val interval: Int?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reminder) return false
            if (reminderId != other.reminderId) return false
            if (isEnabled != other.isEnabled) return false
            if (randomTime != other.randomTime) return false
            if (days != other.days) return false
            if (startTime != other.startTime) return false
            if (endTime != other.endTime) return false
            return interval == other.interval
        }

        override fun hashCode(): Int {
            var result = reminderId?.hashCode() ?: 0
            result = 31 * result + (isEnabled?.hashCode() ?: 0)
            result = 31 * result + (randomTime?.hashCode() ?: 0)
            result = 31 * result + (days?.hashCode() ?: 0)
            result = 31 * result + (startTime?.hashCode() ?: 0)
            result = 31 * result + (endTime?.hashCode() ?: 0)
            // The interval value serves as its own hash, and a null interval adds 0 like the other
            // fields.
            result = 31 * result + (interval ?: 0)
            return result
        }

        override fun toString(): String =
            "Reminder(" +
                "reminderId=$reminderId, " +
                "isEnabled=$isEnabled, " +
                "randomTime=$randomTime, " +
                "days=$days, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "interval=$interval" +
                ")"

        companion object {
            /**
             * Example: "07:30" gives 07:30. "7" and "07:30:00" fail the size check and "ab:30"
             * fails toIntOrNull, so each returns null without being reported.
             */
            fun parseTime(timeString: String): LocalTime? {
                // Return null if format doesn't match
                return try {
                    val parts = timeString.split(":")

                    // Exactly one colon is accepted.
                    if (parts.size != 2) return null

                    val hour = parts.first().toIntOrNull()
                    val minute = parts.last().toIntOrNull()

                    if (hour == null || minute == null) return null

                    // For out-of-range values such as "25:00", LocalTime.of throws
                    // DateTimeException, which the catch below reports before returning null.
                    LocalTime.of(hour, minute)
                } catch (t: Throwable) {
                    // Failures are reported when errorHandler is set, and the caller still receives
                    // null.
                    errorHandler?.invoke(t)
                    null
                }
            }
        }

        /**
         * Unlike Reminder's fields, start and end are non-null, so a decoded RandomTime always has
         * both.
         */
        @Serializable
        @SerialName("com.bralerio.notifications.module_interface.RemoteNotificationConfig.Reminder.RandomTime")
        class RandomTime(
            val start: String,
            val end: String,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RandomTime) return false

                if (start != other.start) return false
                if (end != other.end) return false

                return true
            }

            override fun hashCode(): Int {
                var result = start.hashCode()
                result = 31 * result + end.hashCode()
                return result
            }

            override fun toString(): String = "RandomTime(start=$start, end=$end)"
        }
    }
}
