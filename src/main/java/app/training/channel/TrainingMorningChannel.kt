/*
 * Morning training reminder channel built on the TRAINING_MORNING type. Its reminders are enabled,
 * with the time taken from TimeUtils.between over 07:00 to 08:00.
 */
package app.training.channel

import app.notifications2.ChannelType
import app.analytics.AnalyticsSetup
import preferences.StrategyStore
import preferences.StrategyInfo.TimeInfo
import java.time.LocalTime
import timing.TimeUtils

internal class TrainingMorningChannel(
    prefs: StrategyStore,
    helper: AnalyticsSetup,
) : TrainingChannel(
    preferences = prefs,
    helper = helper,
    type = ChannelType.TRAINING_MORNING,
) {

    /**
     * A new TimeInfo is built on each call, so TimeUtils.between is invoked again every time.
     */
    override fun reminderWindow(): TimeInfo = TimeInfo(
        enabled = true,
        time = TimeUtils.between(LocalTime.of(7, 0), LocalTime.of(8, 0)),
    )

}
