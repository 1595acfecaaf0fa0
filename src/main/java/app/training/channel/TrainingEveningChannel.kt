package app.training.channel

import app.notifications2.ChannelType
import app.analytics.AnalyticsSetup
import strategy.StrategyPreferences
import strategy.Schedule.TimeInfo
import java.time.LocalTime
import timing.TimeUtils

internal class TrainingEveningChannel(
    prefs: StrategyPreferences,
    helper: AnalyticsSetup,
) : TrainingChannel(
    preferences = prefs,
    helper = helper,
    type = ChannelType.TRAINING_EVENING,
) {

    /**
     * Reminders are allowed from 19:00 to 20:00.
     */
    override fun reminderWindow(): TimeInfo = TimeInfo(
        enabled = true,
        duration = TimeUtils.between(LocalTime.of(19, 0), LocalTime.of(20, 0)),
    )

}
