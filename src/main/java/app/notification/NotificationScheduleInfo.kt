/*
 * Describes an alarm schedule read from JSON by Gson: a list of exact alarms, each firing at one
 * trigger time, and a list of range alarms, each given a window; both lists default to empty.
 */
package app.notification

import com.google.gson.annotations.SerializedName

data class NotificationScheduleInfo(
    @field:SerializedName("exact") val exact: List<ExactAlarm> = emptyList(),
    @field:SerializedName("range") val range: List<RangeAlarm> = emptyList()
) {
    data class ExactAlarm(
        @field:SerializedName("id")
        val id: String, @field:SerializedName("allow_while_idle")
        val allowWhileIdle: Boolean, @field:SerializedName("trigger_at")
        val triggerAt: Long
    ) {
        /**
         * Prefixes the text with Exact rather than the class name, so logged alarms of both kinds
         * are easy to tell apart.
         */
        override fun toString(): String {
            return "Exact(id=" + id +
                    ", allowWhileIdle=" + allowWhileIdle +
                    ", triggerAt=" + triggerAt +
                    ')'
        }
    }

    /**
     * Unlike ExactAlarm, holds a window bounded by triggerFrom and triggerTo instead of a single
     * triggerAt.
     */
    data class RangeAlarm(
        @field:SerializedName("id")
        val id: String, @field:SerializedName("allow_while_idle")
        val allowWhileIdle: Boolean, @field:SerializedName("trigger_from")
        val triggerFrom: Long, @field:SerializedName("trigger_to")
        val triggerTo: Long
    ) {
        override fun toString(): String {
            return "Range(id=" + id +
                    ", allowWhileIdle=" + allowWhileIdle +
                    ", triggerFrom=" + triggerFrom +
                    ", triggerTo=" + triggerTo +
                    ')'
        }
    }
}
