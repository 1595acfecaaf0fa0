package app.environment

/** What counted an active day for the NPS survey (NpsReminderScheduler.scheduleNextPrompt). */
enum class NpsTriggerType {
    LAST_ACTIVE_DAY,
    PERIOD,
}
