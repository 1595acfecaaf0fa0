package app.notification

/**
 * Both lists default to empty, so an instance built without them holds no alarms.
 */
data class NotificationScheduleInfo(
    @field:G8.b_2("exact") val exact: List<ExactAlarm> = emptyList(),
    @field:G8.b_2("range") val range: List<RangeAlarm> = emptyList()
) {
    data class ExactAlarm(
        @field:G8.b_2("id")
        val id: String, @field:G8.b_2("allow_while_idle")
        val allowWhileIdle: Boolean, @field:G8.b_2("trigger_at")
        val triggerAt: Long
    ) {
        /**
         * Replaces the generated text with the shorter label "Exact".
         */
        override fun toString(): String {
            return "Exact(id=" + id +
                    ", allowWhileIdle=" + allowWhileIdle +
                    ", triggerAt=" + triggerAt +
                    ')'
        }
    }

    data class RangeAlarm(
        @field:G8.b_2("id")
        val id: String, @field:G8.b_2("allow_while_idle")
        val allowWhileIdle: Boolean, @field:G8.b_2("trigger_from")
        val triggerFrom: Long, @field:G8.b_2("trigger_to")
        val triggerTo: Long
    ) {
        /**
         * Replaces the generated text with the shorter label "Range", listing both bounds.
         */
        override fun toString(): String {
            return "Range(id=" + id +
                    ", allowWhileIdle=" + allowWhileIdle +
                    ", triggerFrom=" + triggerFrom +
                    ", triggerTo=" + triggerTo +
                    ')'
        }
    }
}
