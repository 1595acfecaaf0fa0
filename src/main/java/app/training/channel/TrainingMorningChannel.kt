package app.training.channel

import app.notifications2.ChannelType
import app.analytics.AnalyticsSetup
import strategy.StrategyPreferences
import strategy.Schedule.TimeInfo
import java.time.LocalTime
import timing.TimeUtils

internal class TrainingMorningChannel(
    prefs: StrategyPreferences,
    helper: AnalyticsSetup,
) : TrainingChannel(
    preferences = prefs,
    helper = helper,
    type = ChannelType.TRAINING_MORNING,
) {

    /**
     * Reminders are allowed from 07:00 to 08:00.
     */
    override fun reminderWindow(): TimeInfo = TimeInfo(
        enabled = true,
        duration = TimeUtils.between(LocalTime.of(7, 0), LocalTime.of(8, 0)),
    )

}
